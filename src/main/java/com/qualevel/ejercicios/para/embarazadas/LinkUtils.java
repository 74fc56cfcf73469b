package com.qualevel.ejercicios.para.embarazadas;

import android.net.Uri;
import android.telephony.PhoneNumberUtils;

public final class LinkUtils {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private LinkUtils() {
    }

    // A link to another screen or page of this app: andromo://<screen>/<page>.
    public static boolean isNavigationLink(Uri uri) {
        return "andromo".equals(uri.getScheme());
    }

    public static String displayString(Uri uri) {
        return uri.toString();
    }

    // tel:+1 (555) 123-4567 becomes tel:+15551234567.
    public static Uri normalizeTelUri(Uri uri) {
        return Uri.fromParts("tel", PhoneNumberUtils.normalizeNumber(uri.getSchemeSpecificPart()), null);
    }

    // A link to the app's bundled pages.
    public static boolean isLocalLink(Uri uri) {
        return uri.toString().startsWith(ASSET_PREFIX);
    }

    // A bundled page's link as a person reads it: its decoded path under the assets.
    public static String readableLink(String link) {
        return Uri.decode(link.startsWith(ASSET_PREFIX) ? link.substring(ASSET_PREFIX.length()) : link);
    }
}
