/*
 * Tests how the Html81375 screen's WebViewClient routes links. Navigation links open the named
 * screen, special schemes are handed to other apps with a toast when none takes them, ordinary and
 * empty links are handled, and downloads go to an app or the browser. They reuse Html81375Test's
 * start, launchIntent, client and PAGES.
 */
package com.qualevel.ejercicios.para.embarazadas;

import static com.qualevel.ejercicios.para.embarazadas.Html81375Test.PAGES;
import static com.qualevel.ejercicios.para.embarazadas.Html81375Test.client;
import static com.qualevel.ejercicios.para.embarazadas.Html81375Test.launchIntent;
import static com.qualevel.ejercicios.para.embarazadas.Html81375Test.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    // link, the action it is handed on with, the data, the toast when no app takes it
    private static final String[][] SPECIAL = {
            {"tel:+1%20(555)%20123-4567", Intent.ACTION_DIAL, "tel:%2B15551234567", "No dialer is available."},
            {"sms:5551234", Intent.ACTION_SENDTO, "sms:5551234", "No app found to open the link."},
            {"smsto:5551234", Intent.ACTION_SENDTO, "smsto:5551234", "No app found to open the link."},
            {"mailto:a@example.com", Intent.ACTION_VIEW, "mailto:a@example.com", "No email client is configured."},
            {"geo:40.4,-3.7", Intent.ACTION_VIEW, "geo:40.4,-3.7", "No app found to open the map location."},
            {"market://details?id=x", Intent.ACTION_VIEW, "market://details?id=x", "No app found to open the market link."},
            {"vnd.youtube:abc", Intent.ACTION_VIEW, "vnd.youtube:abc", "No app found to open the link."},
    };

    @Test
    public void navigationLinkOpensTheNamedScreenOnItsPage() {
        Html81375 activity = start(launchIntent()).get();
        // The host Html81375, prefixed with the package name, matches a class from
        // getActivityClasses, so LinkLauncher starts that screen with /page.html as the page
        // extra.
        assertTrue(client(activity).shouldOverrideUrlLoading(activity.webView, "andromo://Html81375/page.html"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Html81375.class.getName(), opened.getComponent().getClassName());
        // Building a screen from the started intent shows that the extra is loaded as PAGES plus
        // page.html.
        Html81375 screen = Robolectric.buildActivity(Html81375.class, opened).setup().get();
        assertEquals(PAGES + "page.html", shadowOf(screen.webView).getLastLoadedUrl());

        // An unknown screen is still consumed, but nothing starts, and a toast names the failed
        // link.
        assertTrue(client(activity).shouldOverrideUrlLoading(activity.webView, "andromo://Nowhere/page.html"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Failed to open andromo://Nowhere/page.html", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void specialLinksGoToOtherAppsOrTellThatNoneTakesThem() {
        Html81375 activity = start(launchIntent()).get();
        WebViewClient client = client(activity);
        ShadowActivity shadow = shadowOf(activity);
        for (String[] link : SPECIAL) {
            // Every special link is consumed and handed on. For tel, %20 decodes to spaces,
            // normalizing gives +15551234567, and rebuilding the URI encodes the plus as %2B.
            assertTrue(link[0], client.shouldOverrideUrlLoading(activity.webView, link[0]));
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(link[0], link[1], intent.getAction());
            assertEquals(link[0], link[2], intent.getDataString());
        }
        // From here on, starting an activity that nothing resolves throws, so each link falls back
        // to its toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (String[] link : SPECIAL) {
            client.shouldOverrideUrlLoading(activity.webView, link[0]);
            assertEquals(link[0], link[3], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void ordinaryLinksStayAndEmptyOnesLoadNothing() {
        Html81375 activity = start(launchIntent()).get();
        WebViewClient client = client(activity);
        // An https link is left to the web view. An empty link is consumed, loads nothing and
        // starts nothing, so the start page stays the last URL loaded.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://example.com/"));
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, ""));
        assertEquals(PAGES + "index.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadGoesToAnAppForItsTypeElseToTheBrowser() {
        Html81375 activity = start(launchIntent()).get();
        String url = "https://example.com/guide.pdf";
        // Without activity checks, the typed view intent for the PDF is started directly.
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/pdf", intent.getType());

        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A resolver is registered only for the browsable view intent. With checks on, the typed
        // intent finds no app, and the download falls back to the browser intent, which has no
        // type.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(browse, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
        intent = shadowOf(activity).getNextStartedActivity();
        assertNull(intent.getType());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(url, intent.getDataString());
    }
}
