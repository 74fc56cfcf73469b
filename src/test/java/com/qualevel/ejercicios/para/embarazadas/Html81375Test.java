/*
 * Robolectric tests that drive the Html81375 screen and check what it does: its start page, deep
 * links, restoring the page after a restart, the offline dialog, refresh, the back key, its web
 * chrome answers and lifecycle forwarding. Each test starts the screen through the static helpers
 * here, which LinksTest also imports. It then plays page and key events by calling the registered
 * WebViewClient and the shadow WebView directly, with no real engine involved.
 */
package com.qualevel.ejercicios.para.embarazadas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Html81375Test {
    /**
     * Prefix of the bundled pages' URLs. It begins with the asset prefix that
     * LinkUtils.isLocalLink checks, so these pages count as local links.
     */
    static final String PAGES = "file:///android_asset/Html81375/";

    /**
     * setup() carries the activity through create, start and resume. Idling the main looper then
     * runs any work queued during startup, so page loads made there show up in getLastLoadedUrl
     * before a test asserts.
     */
    static ActivityController<Html81375> start(Intent intent) {
        ActivityController<Html81375> controller = Robolectric.buildActivity(Html81375.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The intent comes from the package manager, so a test that uses it also relies on the
     * manifest naming this screen as the launcher; the first test asserts that.
     */
    static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Tests fire page events by calling this client's callbacks themselves, since the shadow
     * WebView loads nothing.
     */
    static WebViewClient client(Html81375 activity) {
        return shadowOf(activity.webView).getWebViewClient();
    }

    @Test
    public void launcherOpensTheScreenOnItsStartPageWithoutAnAd() {
        Intent launch = launchIntent();
        assertEquals(Html81375.class.getName(), launch.getComponent().getClassName());
        Html81375 activity = start(launch).get();
        String title = activity.getSupportActionBar().getTitle().toString();
        String page = shadowOf(activity.webView).getLastLoadedUrl();
        System.out.println("Html81375 opened: title \"" + title + "\", page " + page);
        assertEquals("Ejercicios para embarazadas", title);
        assertEquals(PAGES + "index.html", page);
        // No child views in the ad container means no ad view was added on launch.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.contentAdLayout)).getChildCount());
    }

    @Test
    public void deepLinkedPageIsLoaded() {
        // This is the extra key that LinkLauncher.openLink sets. The expected URL has a single
        // slash between PAGES and the page name, so the leading slash of the path is not doubled.
        Intent intent = launchIntent().putExtra("com.qualevel.ejercicios.para.embarazadas.NAVIGATION_PAGE", "/page.html");
        ActivityController<Html81375> controller = start(intent);
        assertEquals(PAGES + "page.html", shadowOf(controller.get().webView).getLastLoadedUrl());
        // A restart restores the page browsed to since, not the deep link.
        shadowOf(controller.get().webView).pushEntryToHistory(PAGES + "index.html");
        // recreate() destroys and rebuilds the activity with its saved state, so the current item
        // read below comes from the restored back-forward list.
        controller.recreate();
        assertEquals(PAGES + "index.html", controller.get().webView.copyBackForwardList().getCurrentItem().getUrl());
    }

    @Test
    public void pageSurvivesARestart() {
        ActivityController<Html81375> controller = start(launchIntent());
        shadowOf(controller.get().webView).pushEntryToHistory(PAGES + "page.html");
        controller.recreate();
        WebView webView = controller.get().webView;
        assertEquals(PAGES + "page.html", webView.copyBackForwardList().getCurrentItem().getUrl());
    }

    @Test
    public void failedPageShowsTheOfflineDialogAndRetries() {
        Html81375 activity = start(launchIntent()).get();
        WebView webView = activity.webView;
        WebViewClient client = client(activity);
        // Marks this URL as the page being loaded; the errors below are judged against it.
        client.onPageStarted(webView, "https://example.com/a", null);

        // An error for another resource, here a stylesheet, shows no dialog. Only an error for the
        // page being loaded blanks the view and asks the user.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://example.com/other.css");
        assertNull(ShadowDialog.getLatestDialog());

        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://example.com/a");
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button retries: once the looper runs, the failed page is loaded again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/a", shadowOf(webView).getLastLoadedUrl());

        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://example.com/a");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // When the blank page finishes loading, the web view's history is cleared.
        client.onPageFinished(webView, "about:blank");
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
    }

    @Test
    public void aboutBlankReturnsToTheLastLink() {
        Html81375 activity = start(launchIntent()).get();
        WebViewClient client = client(activity);
        // False leaves the web view to load the link itself, and the screen remembers it. A later
        // about:blank is intercepted, and that remembered link is loaded in its place.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://example.com/b"));
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "about:blank"));
        assertEquals("https://example.com/b", shadowOf(activity.webView).getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "mailto:a@example.com"));
        // Drains the intent that the mailto link started, so the next read returns the one re-sent
        // for about:blank.
        shadowOf(activity).getNextStartedActivity();
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "about:blank"));
        assertEquals("mailto:a@example.com", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void refreshReloadsAndShowsTheLoadingState() {
        Html81375 activity = start(launchIntent()).get();
        ShadowWebView webView = shadowOf(activity.webView);
        // Selecting refresh is handled and reloads the web view once.
        assertTrue(activity.onOptionsItemSelected(activity.refreshItem));
        assertEquals(1, webView.getReloadInvocations());

        // While a page loads, the refresh item shows a progress bar. Rebuilding the menu and
        // idling checks that the loading state is kept.
        client(activity).onPageStarted(activity.webView, PAGES + "index.html", null);
        assertTrue(activity.refreshItem.getActionView() instanceof ProgressBar);
        activity.supportInvalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.refreshItem.getActionView() instanceof ProgressBar);

        // A second refresh while loading still leaves the start page as the last URL loaded.
        activity.onOptionsItemSelected(activity.refreshItem);
        assertEquals(PAGES + "index.html", webView.getLastLoadedUrl());
        client(activity).onPageFinished(activity.webView, PAGES + "index.html");
        // When the page finishes, the progress view is removed from the item.
        assertNull(activity.refreshItem.getActionView());
    }

    @Test
    public void backWalksTheHistoryThenLeaves() {
        Html81375 activity = start(launchIntent()).get();
        shadowOf(activity.webView).pushEntryToHistory(PAGES + "index.html");
        shadowOf(activity.webView).pushEntryToHistory(PAGES + "page.html");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With two history entries, the back key goes back one page, is consumed and leaves the
        // activity open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // With one entry left there is nothing to go back to, so a full down and up back pair
        // makes the activity finish.
        activity.dispatchKeyEvent(back);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationIsDeniedAndQuotaIsTwiceTheEstimate() {
        Html81375 activity = start(launchIntent()).get();
        // Array slots capture the callback's arguments, since the lambda cannot assign to local
        // variables.
        final Object[] answer = new Object[2];
        shadowOf(activity.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
                (origin, allow, retain) -> { answer[0] = origin; answer[1] = allow; });
        assertEquals("https://example.com", answer[0]);
        // Location is always refused for the asking origin.
        assertEquals(false, answer[1]);

        long[] quota = new long[1];
        shadowOf(activity.webView).getWebChromeClient().onExceededDatabaseQuota("https://example.com", "db",
                0, 5_000_000, 0, newQuota -> quota[0] = newQuota);
        // An estimated 5,000,000 bytes leads to a new quota of 10,000,000.
        assertEquals(10_000_000, quota[0]);
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        ActivityController<Html81375> controller = start(launchIntent());
        ShadowWebView webView = shadowOf(controller.get().webView);
        // Setup forwards resume to the web view; pause reaches it only when the controller pauses.
        assertTrue(webView.wasOnResumeCalled());
        assertFalse(webView.wasOnPauseCalled());
        controller.pause();
        assertTrue(webView.wasOnPauseCalled());
    }
}
