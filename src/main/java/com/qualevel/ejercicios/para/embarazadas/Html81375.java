/*
 * Hosts a WebView that shows bundled or remote pages inside an ad-capable activity, and decides
 * for each link whether it loads in the view or goes to another app through an intent. onCreate
 * configures the view and picks the first page from a deep-link extra, the saved state or a string
 * resource. PageClient tracks loading for the refresh menu item, records the last handled URL so a
 * blank placeholder can be recovered, and shows a retry dialog when the current page fails.
 * ChromeClient answers geolocation prompts, parking the callback and origin in fields until
 * onRequestPermissionsResult resolves them under request code 1. Pause and resume are forwarded to
 * the WebView by reflection, alongside starting and stopping cookie sync.
 */
package com.qualevel.ejercicios.para.embarazadas;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

public class Html81375 extends AndromoActivity {
    /**
     * Both location permissions are asked for in one request, and ChromeClient's prompt handler
     * requires both to be granted before allowing an origin.
     */
    private static String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static AndromoActivity.ActivityHelper activityHelper = new AndromoActivity.ActivityHelper();
    WebView webView;
    MenuItem refreshItem;
    /**
     * -1 means the variant has not been fetched yet, so onCreate calls AdVariants only while it
     * still holds -1.
     */
    int adVariant = -1;

    /**
     * The last non-blank URL that started loading; showOfflineDialog, its Retry button and the
     * refresh menu item all rely on it.
     */
    private String currentUrl;
    private int lastCode = -1;
    /**
     * While false, sms/smsto links go through launchUriIntent and ordinary links load in the
     * WebView; when true, non-local links are sent to the device browser instead.
     */
    private boolean openExternally = false;
    /**
     * Set on page start and cleared on finish, so a menu built in the middle of a load can still
     * show the progress view.
     */
    private boolean loading = false;
    /**
     * While false, onCreate leaves WebView geolocation off and ChromeClient denies every prompt.
     */
    private boolean geolocationEnabled = false;
    /**
     * One flag drives built-in zoom, zoom support, overview mode and wide viewport together in
     * onCreate.
     */
    private boolean zoomEnabled = true;
    /**
     * Only one geolocation request can be pending at a time; a second prompt before the permission
     * result arrives overwrites this callback and the origin below.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    private final class ChromeClient extends WebChromeClient {
        private ChromeClient() {
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size the page estimated, e.g. an estimate of 5 MB gives a 10 MB
            // quota.
            quotaUpdater.updateQuota(2 * estimatedSize);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // Fine and coarse location must both already be granted for the origin to be
                // allowed without asking.
                boolean hasLocationPermission =
                        ContextCompat.checkSelfPermission(Html81375.this,
                                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(Html81375.this,
                                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

                if (hasLocationPermission) {
                    // Location permission is granted to the app
                    callback.invoke(origin, true, false);
                } else {
                    // Request location permission from the user
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;
                    // If the system says either permission warrants an explanation, a dialog is
                    // shown first; otherwise the system request goes out directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Html81375.this,
                            Manifest.permission.ACCESS_FINE_LOCATION) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(Html81375.this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // Show an explanation to the user *asynchronously*
                        String body = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Request permission from the user
                                        ActivityCompat.requestPermissions(Html81375.this, locationPermissions, 1);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // Declining denies the origin without asking the system;
                                        // the false retain flag means the WebView will prompt
                                        // again on a later request.
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog without a button is treated the same as
                                // declining.
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };
                        // Only the positive button leads to the system request, whose result
                        // arrives in onRequestPermissionsResult.
                        new AlertDialog.Builder(Html81375.this)
                                .setMessage(body)
                                .setPositiveButton(android.R.string.ok, buttonListener)
                                .setNegativeButton(android.R.string.cancel, buttonListener)
                                .setOnCancelListener(cancelListener)
                                .create()
                                .show();
                    } else {
                        // No explanation needed, we can request the permission.
                        // Request permission from the user
                        ActivityCompat.requestPermissions(Html81375.this, locationPermissions, 1);
                    }
                }
            } else {
                // geolocation not enabled
                callback.invoke(origin, false, false);
            }
        }
    }

    private final class PageClient extends WebViewClient {
        /**
         * Starts empty and holds the last URL handleUrl dealt with, so a later navigation to
         * about:blank can return to it or relaunch its app.
         */
        String lastUrl = "";

        private PageClient() {
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Clearing the action view puts the refresh icon back in place of the progress view
            // set by showLoadingState.
            loading = false;
            if (refreshItem != null)
                MenuItemCompat.setActionView(refreshItem, null);

            // Flushes cookies gathered during the page load to persistent storage.
            CookieSyncManager.getInstance().sync();

            // about:blank is the placeholder loaded by showOfflineDialog; wiping history once it
            // finishes keeps back presses from stepping onto it or onto pages before the failure.
            if (url.equals("about:blank"))
                view.clearHistory();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Blank is skipped so currentUrl keeps naming the failed page for Retry and refresh.
            if (!url.equals("about:blank"))
                currentUrl = url;

            loading = true;
            showLoadingState();
        }

        /**
         * Both error overloads funnel into showOfflineDialog, which decides whether the failure
         * concerns the page being shown.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showOfflineDialog(view, failingUrl);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            // This overload can fire for subresources too; showOfflineDialog ignores any URL that
            // does not equal currentUrl.
            showOfflineDialog(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            // Both overrides route through handleUrl; returning true means the app consumed the
            // link and the WebView does not load it.
            return handleUrl(view, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Null or empty URLs are swallowed: returning true cancels the load.
            if (url == null || url.equals(""))
            {
                lastUrl = url;
                return true;
            }

            return handleUrl(view, Uri.parse(url));
        }

        private void showOfflineDialog(final WebView view, String url) {
            // Only react to errors of the page currently being shown
            if (currentUrl != null && currentUrl.equals(url)) {
                // Replacing the failed page with the blank placeholder hides the WebView's own
                // error page; onPageStarted leaves currentUrl pointing at the failed URL.
                view.loadUrl("about:blank");

                final AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Html81375.this);
                dlgAlert.setTitle("No Internet connection");
                dlgAlert.setMessage("Please check your connection and try again.");
                dlgAlert.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Retry reloads the page that failed, whose URL showOfflineDialog left in
                        // currentUrl.
                        if (currentUrl != null)
                            view.loadUrl(currentUrl);
                    }
                });
                dlgAlert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                dlgAlert.create().show();
            }
        }

        /**
         * Checks run in order and the first match wins; true means the link was consumed, false
         * lets the WebView load it. For example, "tel:123" opens the dialer and returns true,
         * while an https link with openExternally false is recorded in lastUrl and returns false.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();
            // Navigation links are opened through LinkLauncher and always count as consumed; a
            // failed open only shows a toast.
            if(LinkUtils.isNavigationLink(uri)){
                if (!LinkLauncher.openLink(Html81375.this, uri))
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, LinkUtils.displayString(uri)), Toast.LENGTH_SHORT).show();

                lastUrl = uri.toString();
                return true;
            }
            else if ("tel".equals(scheme)){ // Launch the dialer.
                // The tel URI is normalized, then rewritten, before being handed to the dialer.
                launchActionIntent(Intent.ACTION_DIAL, UriRewriter.rewrite(LinkUtils.normalizeTelUri(uri), 5432), R.string.dialer_not_available);
                return true;
            }
            else if(!openExternally && ("sms".equals(scheme) || "smsto".equals(scheme))){
                launchUriIntent(UriRewriter.rewrite(uri, 5432), scheme);
                return true;
            }
            else if ("mailto".equals(scheme)){ // Launch the mail client.
                launchActionIntent(Intent.ACTION_VIEW, UriRewriter.rewrite(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }
            else if ("geo".equals(scheme)) {
                launchActionIntent(Intent.ACTION_VIEW, UriRewriter.rewrite(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }
            else if ("market".equals(scheme)) { // Launch the Market.
                launchActionIntent(Intent.ACTION_VIEW, UriRewriter.rewrite(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }
            else if("vnd.youtube".equals(scheme)) { // Launch the Youtube app.
                launchActionIntent(Intent.ACTION_VIEW, UriRewriter.rewrite(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }
            // Local links return false so they stay in the WebView; everything else is rewritten
            // and handed to the browser.
            if(openExternally)
            {
                Uri browserUri = null;

                // Open the link on the device browser or link clients.
                try {
                    // Local links stay in the web view
                    if (LinkUtils.isLocalLink(uri)) {
                        lastUrl = url;
                        return false;
                    }

                    browserUri = UriRewriter.rewriteForBrowser(uri);

                    url = browserUri.toString();
                    // A missing browser app only produces a toast; the link still counts as
                    // handled.
                    try {
                        LinkLauncher.openInBrowser(view.getContext(), url);
                    }
                    catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = url;

                    return true;
                }
                catch (Exception e) {}

                // Picks which form of the link the failure toast shows: the readable local link,
                // the rewritten browser URI or the original URI.
                if (LinkUtils.isLocalLink(uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, LinkUtils.readableLink(LinkUtils.displayString(uri))), Toast.LENGTH_SHORT).show();
                } else if(browserUri != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, LinkUtils.displayString(browserUri)), Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                    return true;
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, LinkUtils.displayString(uri)), Toast.LENGTH_SHORT).show();
                }

                lastUrl = url;
                return true;
            }

            // The asset webkit root is always left for the WebView to load as is.
            if("file:///android_asset/webkit/".equals(url))
            {
                return false;
            }
            else if("about:blank".equalsIgnoreCase(url))
            {
                // On a navigation to about:blank the app goes back to lastUrl: app-launching
                // schemes are dispatched again through handleUrl, anything else is loaded in the
                // WebView.
                uri = Uri.parse(lastUrl);

                boolean reload = false;

                if(uri != null) {
                    scheme = uri.getScheme();

                    if ("andromo".equals(scheme) ||
                            "tel".equals(scheme) ||
                            "mailto".equals(scheme) ||
                            "geo".equals(scheme) ||
                            "market".equals(scheme) ||
                            "vnd.youtube".equals(scheme) ||
                            "sms".equals(scheme) ||
                            "smsto".equals(scheme)) {
                        reload = true;
                    }
                }

                // The re-dispatched URI carries one of the listed schemes rather than about:blank,
                // so this recursion does not come back to this branch.
                if(reload) {
                    this.handleUrl(view, uri);
                }
                else {
                    view.loadUrl(lastUrl);
                }

                return true;
            }

            // An ordinary link is recorded and handed back to the WebView to load.
            lastUrl = url;
            return false;
        }

        /**
         * Records the intent data as lastUrl before launching, so an about:blank recovery can
         * relaunch it; an errorMsg of 0 suppresses the failure toast. The callers in handleUrl
         * return true whatever this returns.
         */
        private boolean launchActionIntent(String action, Uri data, int errorMsg) {
            lastUrl = data.toString();

            try {
                Intent intent = new Intent(action, data);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if(errorMsg != 0)
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }

            return false;
        }

        /**
         * Same pattern as launchActionIntent, but LinkLauncher builds the SMS intent from the URI
         * and its scheme, and failures always show the generic toast.
         */
        private boolean launchUriIntent(Uri uri, String scheme) {
            lastUrl = uri.toString();

            try {
                Intent intent = LinkLauncher.createSmsIntent(uri, scheme);
                startActivity(intent);
                return true;
            }
            catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }

            return false;
        }
    }

    @Override
    public final String[] getActivityClasses() {
        // The list of activity classes comes from a string-array resource.
        return this.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getActivityTitle() {
        return this.getString(R.string.Html81375_activity_title);
    }

    @Override
    protected final boolean shouldShowAd()
    {
        // The ad decision is delegated to the shared helper, keyed by "none".
        return activityHelper.shouldShow(this, "none");
    }

    @Override
    protected final void inflateLayout() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public final void loadAd() {
        super.loadAd();
        // Adds the content-placement ad in contentAdLayout on top of whatever the base loadAd
        // shows.
        AdLoader.load(this, findViewById(R.id.contentAdLayout), AdOptions.Placement.CONTENT);
    }

    /**
     * Swaps the refresh item for a progress layout; onPageFinished swaps it back.
     */
    protected final void showLoadingState()
    {
        if (refreshItem != null)
            MenuItemCompat.setActionView(refreshItem, R.layout.refresh_progress);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard keeps an already set variant from being fetched again.
        if(adVariant == -1)
            adVariant = AdVariants.get(this);

        setActivityTitle(R.string.Html81375_activity_title);

        // The sync manager must exist before onPageFinished, onPause and onResume call
        // getInstance.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient());
        if(geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);

        webView.setWebViewClient(new PageClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Web database files go under the app's own data directory, built from its package name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Mixed-content mode and third-party cookies are set only from Lollipop on, the API level
        // where these calls exist.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Plugin state is set only on versions newer than ECLAIR_MR1.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads are offered to any app that views the URL with its MIME type; if none exists,
        // the URL goes to the browser instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimeType);

                try {
                    startActivity(i);
                }
                catch(ActivityNotFoundException e)
                {
                    LinkLauncher.openInBrowser(webView.getContext(), url);
                }
            }
        });

        String deepLink = "";

        Intent intent = getIntent();
        if(intent != null)
        {
            // The extra may be absent, giving null, which the check below tolerates.
            deepLink = intent.getStringExtra("com.qualevel.ejercicios.para.embarazadas.NAVIGATION_PAGE");
        }

        if (savedInstanceState == null && deepLink != null && !deepLink.equals(""))
        {
            String url = "file:///android_asset/Html81375" + deepLink;
            webView.loadUrl(url);
        }
        else if (savedInstanceState != null)
            webView.restoreState(savedInstanceState);
        else {
            webView.loadUrl(getString(R.string.Html81375_webview_content));
        }

        AdLoader.load(this, findViewById(R.id.contentAdLayout), AdOptions.Placement.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        // The item is kept for the loading indicator; if a page is already loading when the menu
        // is built, the progress view is shown at once.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading)
            showLoadingState();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back first walks the WebView history and only falls to the default handling when there
        // is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {// Handle item selection
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // Refresh prefers currentUrl, so after an error left the blank placeholder
                    // showing, it reloads the failed page rather than the blank one.
                    if(currentUrl != null)
                        webView.loadUrl(currentUrl);
                    else
                        webView.reload();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView by reflection, stopping its work while the activity is in the
        // background.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Make sure it's our original location permission request
        if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
            boolean hasPermission = false;

            // An empty result array counts as denied; otherwise every entry must be granted, e.g.
            // granted plus denied gives false.
            if (grantResults.length > 0) {
                hasPermission = true;
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                        break;
                    }
                }
            }

            pendingGeoCallback.invoke(pendingGeoOrigin, hasPermission, false);
            // Clearing the pending pair means a later result for code 1 falls through to the
            // superclass.
            pendingGeoCallback = null;
            pendingGeoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's state is written into the same bundle that onCreate later passes to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void invokeWebViewMethod(String methodName) {
        if(webView != null) {
            try {
                // Looks up a public no-argument WebView method by name and calls it; a missing
                // method or a failure inside the call is silently ignored.
                WebView.class.getMethod(methodName).invoke(webView);
            }
            catch(NoSuchMethodException ex) {}
            catch(IllegalAccessException ex) {}
            catch(InvocationTargetException ex) {}
        }
    }
}
