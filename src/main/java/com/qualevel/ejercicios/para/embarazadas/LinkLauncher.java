package com.qualevel.ejercicios.para.embarazadas;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LinkLauncher {
    private LinkLauncher() {
    }

    // Opens the screen that a navigation link names, andromo://<screen>/<page>, with the page as
    // the NAVIGATION_PAGE extra. False when the link names none of the app's screens.
    public static boolean openLink(AndromoActivity activity, Uri uri) {
        for (String className : activity.getActivityClasses()) {
            if (className.equals(activity.getPackageName() + "." + uri.getHost())) {
                Intent intent = new Intent().setClassName(activity, className);
                intent.putExtra("com.qualevel.ejercicios.para.embarazadas.NAVIGATION_PAGE", uri.getPath());
                activity.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    // The scheme is sms or smsto, which SMS apps take with ACTION_SENDTO.
    public static Intent createSmsIntent(Uri uri, String scheme) {
        return new Intent(Intent.ACTION_SENDTO, uri);
    }

    // Throws ActivityNotFoundException when no browser takes the link.
    public static void openInBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE));
    }
}
