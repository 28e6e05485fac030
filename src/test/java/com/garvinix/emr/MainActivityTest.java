/*
 * Robolectric tests that drive MainActivity through its lifecycle and feed its WebView clients
 * fake requests. They check loading, navigation routing, offline handling, popups, page
 * permissions, file choosing, downloads and the web message bridge. Helpers build the activity
 * from a launch intent, read the last URL the shadow WebView loaded, and supply stub
 * WebResourceRequest, PermissionRequest and FileChooserParams objects. The bridge tests read
 * SupportLibReflectionUtil's static listeners and replies collections, which record what the
 * activity registers and sends back, so replies is cleared before a test reads it.
 */
package com.garvinix.emr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.JsBridge;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is the page that a plain launch loads, and it is also where links outside the accepted
     * paths fall back to.
     */
    static final String HOME = "https://clinic-portal.example/telehealth-app/";

    /**
     * setup runs create, start, postCreate, resume and visible, so the controller holds a resumed
     * activity; a null link gives a MAIN launch, and any other link a VIEW intent.
     */
    static ActivityController<MainActivity> start(String link) {
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static String loaded(MainActivity activity) {
        // This returns null when the WebView has loaded no URL, which the recreate test relies on.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    static WebResourceRequest request(String url) {
        // A main-frame GET with a gesture and no headers, so the client sees an ordinary
        // user-started navigation.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /**
     * Records the activity's answer: granted holds the resources passed to grant, and denied turns
     * true on deny.
     */
    static final class Request extends PermissionRequest {
        final String origin;
        final String[] resources;
        String[] granted;
        boolean denied;

        Request(String origin, String... resources) {
            this.origin = origin;
            this.resources = resources;
        }

        public Uri getOrigin() { return Uri.parse(origin); }
        public String[] getResources() { return resources; }
        public void grant(String[] granted) { this.granted = granted; }
        public void deny() { denied = true; }
    }

    @Test
    public void startsAndLoadsHomeInHardenedWebView() {
        MainActivity activity = start(null).get();
        assertEquals(HOME, loaded(activity));
        WebSettings settings = activity.webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertFalse(settings.getAllowFileAccess());
        // The user-agent string must keep the platform default and end with the app's own suffix.
        assertTrue(settings.getUserAgentString().endsWith(" GTMDApp/1.3.0"));
    }

    @Test
    public void deepLinksOpenTheirPageOnStartAndOnNewIntent() {
        // A telehealth link carries its query over onto the home page, and a booking path on
        // either host loads as given. Other paths, and plain http, fall back to home.
        assertEquals(HOME + "?x=1", loaded(start("https://clinic-portal.example/telehealth?x=1").get()));
        assertEquals("https://www.clinic-portal.example/book/42", loaded(start("https://www.clinic-portal.example/book/42").get()));
        assertEquals(HOME, loaded(start("https://clinic-portal.example/account").get()));
        assertEquals(HOME, loaded(start("http://clinic-portal.example/book").get()));
        ActivityController<MainActivity> running = start(null);
        // onNewIntent applies the same mapping to an already running activity.
        running.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.clinic-portal.example/telehealth")));
        assertEquals(HOME, loaded(running.get()));
        running.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://clinic-portal.example/book/1")));
        assertEquals("https://clinic-portal.example/book/1", loaded(running.get()));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.clinic-portal.example/book/7")).addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest must route a browsable link on the app host to MainActivity.
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    @Test
    public void navigationKeepsAllowedHostsAndRoutesTheRest() {
        MainActivity activity = start(null).get();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        ShadowActivity shadow = shadowOf(activity);
        // Subdomains of the home host, the two script and content hosts, and the javascript, data,
        // about and blob schemes all stay in the WebView, and no activity is started for them.
        for (String inApp : new String[]{"https://clinic-portal.example/x", "https://app.clinic-portal.example/", "http://script.google.com/a",
                "https://doc-0.googleusercontent.com/f", "javascript:void(0)", "data:text/plain,hi", "about:blank", "blob:https://clinic-portal.example/1"}) {
            assertFalse(inApp, client.shouldOverrideUrlLoading(activity.webView, request(inApp)));
            assertNull(inApp, shadow.getNextStartedActivity());
        }
        // A host that only ends with the home host's name is not a subdomain, so it is opened in a
        // Custom Tab; the session extra marks the intent as a Custom Tabs launch.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, request("https://evilclinic-portal.example/")));
        Intent tab = shadow.getNextStartedActivity();
        assertEquals(Uri.parse("https://evilclinic-portal.example/"), tab.getData());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // A host that merely begins with the home host's name is external too, and the launched
        // intent names no component.
        assertTrue(activity.handleExternalUrl(Uri.parse("https://clinic-portal.example.evil.com/")));
        assertNull(shadow.getNextStartedActivity().getComponent());
        // An intent URI that names another app's component is launched without that component and
        // with the browsable category added.
        assertTrue(activity.handleExternalUrl(Uri.parse("intent://x#Intent;scheme=https;component=com.other/.Evil;end")));
        Intent other = shadow.getNextStartedActivity();
        assertNull(other.getComponent());
        assertTrue(other.hasCategory(Intent.CATEGORY_BROWSABLE));
        // checkActivities(true) makes a start fail when nothing resolves, so the next two calls
        // produce the no-handler toasts: one for a non-web scheme and one for a web URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(activity.handleExternalUrl(Uri.parse("tel:123")));
        assertEquals("No app found to open this link.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.handleExternalUrl(Uri.parse("https://example.org/")));
        assertEquals("No browser available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webViewShowsOnlyAfterAPageLoadsWithoutError() {
        MainActivity activity = start(null).get();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        assertEquals(0f, activity.webView.getAlpha(), 0f);
        client.onPageStarted(activity.webView, HOME, null);
        // A load error is remembered until onPageFinished, which then keeps the WebView
        // transparent and shows the offline view.
        client.onReceivedError(activity.webView, request(HOME), null);
        client.onPageFinished(activity.webView, HOME);
        assertEquals(0f, activity.webView.getAlpha(), 0f);
        assertEquals(View.VISIBLE, activity.offlineView.getVisibility());
        // A later load without an error sets alpha to 1.
        client.onPageStarted(activity.webView, HOME, null);
        client.onPageFinished(activity.webView, HOME);
        assertEquals(1f, activity.webView.getAlpha(), 0f);
    }

    @Test
    public void offlineViewFollowsTheNetworkAndRetryReloads() {
        MainActivity activity = start(null).get();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // The activity registers a network callback at startup; the test drives the first one
        // directly.
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        callback.onLost(null);
        // The activity's reaction is posted to the main looper, so the looper must idle before the
        // view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.offlineView.getVisibility());
        callback.onAvailable(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.offlineView.getVisibility());
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        // A second onAvailable while the offline view is already gone leaves the reload count at
        // 1.
        callback.onAvailable(null);
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        activity.offlineView.setVisibility(View.VISIBLE);
        // The retry button hides the offline view and reloads, taking the count to 2.
        activity.findViewById(R.id.retry).performClick();
        assertEquals(View.GONE, activity.offlineView.getVisibility());
        assertEquals(2, shadowOf(activity.webView).getReloadInvocations());
    }

    @Test
    public void backGoesBackInHistoryElseLeaves() {
        MainActivity activity = start(null).get();
        // With history to go back to, back navigates the WebView and the activity stays; without
        // history, the activity finishes.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreateRestoresStateWithoutLoadingAgain() {
        ActivityController<MainActivity> controller = start(null);
        // recreate saves and restores the activity, so the new instance reports stateRestored,
        // loads no URL and shows the WebView at once.
        controller.recreate();
        MainActivity activity = controller.get();
        assertTrue(activity.stateRestored);
        assertNull(loaded(activity));
        assertEquals(1f, activity.webView.getAlpha(), 0f);
    }

    static WebView openPopup(MainActivity activity) {
        // onCreateWindow must place the new WebView in the transport and return true; the popup is
        // then read back from the transport.
        WebView.WebViewTransport transport = activity.webView.new WebViewTransport();
        // The message targets a main-looper handler so that sending it can deliver the transport.
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(activity.webView).getWebChromeClient().onCreateWindow(activity.webView, false, true, message));
        return transport.getWebView();
    }

    @Test
    public void popupOpensHandsBackClosesAndDestroys() {
        MainActivity activity = start(null).get();
        WebView popup = openPopup(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(popup.getSettings().getJavaScriptEnabled());
        // The popup sits in a container whose first child is the toolbar, and the toolbar's first
        // child closes the popup.
        ViewGroup toolbar = (ViewGroup) ((ViewGroup) popup.getParent()).getChildAt(0);
        // Inside the popup any https page stays put, while a mailto link goes to another app.
        assertFalse(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, request("https://example.org/")));
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, request("mailto:a@b.c")));
        assertEquals(Uri.parse("mailto:a@b.c"), shadowOf(activity).getNextStartedActivity().getData());
        toolbar.getChildAt(0).performClick();
        // The close is finished on the main looper, so it must idle before the dialog and destroy
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(popup).wasDestroyCalled());
        WebView second = openPopup(activity);
        // The page closing its own window also dismisses the popup dialog.
        shadowOf(second).getWebChromeClient().onCloseWindow(second);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void popupPageBridgePrintsOnTheUiThread() throws InterruptedException {
        MainActivity activity = start(null).get();
        WebView popup = openPopup(activity);
        // The bridge is called from a non-UI thread, as page JavaScript would call it; no print
        // log appears until the main looper runs, which shows the print is posted rather than run
        // in place.
        Thread page = new Thread(((JsBridge) shadowOf(popup).getJavascriptInterface("GTMDAndroid"))::print);
        page.start();
        page.join();
        assertTrue(ShadowLog.getLogsForTag("PrintManager").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric has no print service: the PrintManager logs that the request reached it.
        assertFalse(ShadowLog.getLogsForTag("PrintManager").isEmpty());
    }

    static WebChromeClient.FileChooserParams params(int mode, String... types) {
        // Only the mode and accept types vary; createIntent returns null.
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return mode; }
            public String[] getAcceptTypes() { return types; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    // Answers the activity's runtime permission request the way the system does.
    static void answer(MainActivity activity, int... grants) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        for (int i = 0; i < grants.length; i++) {
            // Only granted entries are granted in the shadow app, so later permission checks agree
            // with the answer.
            if (grants[i] == 0) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names[i]);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grants));
    }

    @Test
    public void pagePermissionRequestsFollowOriginsAndAnswers() {
        MainActivity activity = start(null).get();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        String video = PermissionRequest.RESOURCE_VIDEO_CAPTURE, audio = PermissionRequest.RESOURCE_AUDIO_CAPTURE;
        Request outside = new Request("https://clinic-portal.example.evil.com", video);
        // An origin that merely begins with the home host's name is denied without a system
        // prompt.
        chrome.onPermissionRequest(outside);
        assertTrue(outside.denied);
        Request first = new Request("https://clinic-portal.example", video, audio);
        chrome.onPermissionRequest(first);
        // A video and audio request asks for CAMERA and RECORD_AUDIO, in that order.
        assertArrayEquals(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Granting only the camera grants only the video resource and clears the pending request.
        answer(activity, 0, -1);
        assertArrayEquals(new String[]{video}, first.granted);
        assertNull(activity.pendingPermissionRequest);
        // Once the camera permission is held, a video request from this allowed origin is granted
        // without a prompt.
        Request now = new Request("https://meet.mirotalk.com", video);
        chrome.onPermissionRequest(now);
        assertArrayEquals(new String[]{video}, now.granted);
        Request mic = new Request("https://clinic-portal.example", audio);
        chrome.onPermissionRequest(mic);
        answer(activity, -1);
        assertTrue(mic.denied);
        // A new request while another is still pending denies the earlier one.
        Request earlier = new Request("https://clinic-portal.example", audio);
        chrome.onPermissionRequest(earlier);
        chrome.onPermissionRequest(new Request("https://clinic-portal.example", audio));
        assertTrue(earlier.denied);
    }

    @Test
    public void fileChooserFiltersTypesOffersCameraAndAnswersThePage() throws Exception {
        MainActivity activity = start(null).get();
        ShadowActivity shadow = shadowOf(activity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        ArrayList<Object> first = new ArrayList<>(), second = new ArrayList<>(), third = new ArrayList<>();
        // Mode 1 allows several files. ".pdf", the padded and repeated entries and the empty
        // string reduce to a single "image/png", which is set directly as the content type. The
        // granted camera permission adds a camera intent that writes to cameraPhotoUri.
        assertTrue(chrome.onShowFileChooser(activity.webView, first::add, params(1, ".pdf", " image/png", "image/png", "")));
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", content.getType());
        assertTrue(content.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(activity.cameraPhotoUri, camera.getParcelableExtra("output"));
        // Opening a second chooser while the first is pending answers the first with null.
        chrome.onShowFileChooser(activity.webView, second::add, params(0, "image/png", "application/pdf"));
        assertEquals(1, first.size());
        assertNull(first.get(0));
        chooser = shadow.getNextStartedActivityForResult().intent;
        content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("*/*", content.getType());
        assertArrayEquals(new String[]{"image/png", "application/pdf"}, content.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        Uri picked = Uri.parse("content://docs/1");
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, (Uri[]) second.get(0));
        // A delivered result answers the page and clears the stored callback.
        assertNull(activity.filePathCallback);
        chrome.onShowFileChooser(activity.webView, third::add, params(0));
        // The photo file gets one byte so that it is non-empty; an OK result without data then
        // answers with the camera photo URI.
        java.nio.file.Files.write(activity.cameraPhotoFile.toPath(), new byte[]{1});
        Uri photo = activity.cameraPhotoUri;
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{photo}, (Uri[]) third.get(0));
        chrome.onShowFileChooser(activity.webView, third::add, params(0));
        // A cancelled chooser answers the page with null.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(third.get(1));
    }

    @Test
    public void downloadsGoToDownloadManagerAndRefusedUrlsToast() {
        MainActivity activity = start(null).get();
        // The download request must carry the page cookie for its origin along with the page's
        // user agent.
        CookieManager.getInstance().setCookie("https://clinic-portal.example", "sid=1");
        shadowOf(activity.webView).getDownloadListener().onDownloadStart("https://clinic-portal.example/f/report.pdf", "UA/1", null, "application/pdf", 10);
        DownloadManager dm = activity.getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(dm).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(0));
        assertEquals("application/pdf", request.getMimeType());
        assertTrue(request.getRequestHeaders().contains(new Pair<>("Cookie", "sid=1")));
        assertTrue(request.getRequestHeaders().contains(new Pair<>("User-Agent", "UA/1")));
        // The file name comes from the URL's last path segment and is saved under the public
        // Download folder.
        assertTrue(request.getDestination().toString().endsWith("/Download/report.pdf"));
        // A blob URL is not enqueued, and the user gets a toast instead.
        shadowOf(activity.webView).getDownloadListener().onDownloadStart("blob:https://clinic-portal.example/1", "UA/1", null, "application/pdf", 10);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals("This file can't be downloaded.", ShadowToast.getTextOfLatestToast());
    }

    static MainActivity bridged() {
        MainActivity activity = start(null).get();
        // Clearing replies drops whatever the startup sent, so each test sees only its own
        // replies.
        SupportLibReflectionUtil.replies.clear();
        return activity;
    }

    static void post(MainActivity activity, String message) {
        // Posts the text as if it came from the page on the home origin.
        SupportLibReflectionUtil.postMessage(activity.webView, "https://clinic-portal.example", message);
    }

    @Test
    public void bridgeIsRegisteredForTheAppOriginsAndCallKeepsScreenOn() {
        ActivityController<MainActivity> controller = start(null);
        MainActivity activity = controller.get();
        // The recorded entry holds the bridge name the activity registered and its array of
        // allowed origins.
        Object[] added = (Object[]) SupportLibReflectionUtil.listeners.get(activity.webView);
        assertEquals("GTMDApp", added[0]);
        assertArrayEquals(new String[]{"https://*.googleusercontent.com", "https://clinic-portal.example"}, (String[]) added[1]);
        post(activity, "{\"type\":\"call\",\"active\":true}");
        assertTrue(activity.inCall);
        // The call message must set flag bit 128 in the window attributes, and destroying the
        // activity must clear it again.
        assertEquals(128, activity.getWindow().getAttributes().flags & 128);
        controller.pause().stop().destroy();
        assertEquals(0, activity.getWindow().getAttributes().flags & 128);
    }

    @Test
    public void bridgeNotificationsMessageAsksForThePermission() {
        MainActivity activity = bridged();
        post(activity, "{\"type\":\"notifications\"}");
        // A notifications message makes the activity request the notification permission.
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void bridgeTokenMessageRepliesAndOthersAreIgnored() {
        MainActivity activity = bridged();
        // Idling first lets the startup work queued on the main looper finish before any message
        // is posted.
        shadowOf(Looper.getMainLooper()).idle();
        post(activity, "not json");
        post(activity, "{\"type\":\"other\"}");
        // Text that is not JSON, and JSON with an unknown type, both get no reply.
        assertTrue(SupportLibReflectionUtil.replies.isEmpty());
        post(activity, "{\"type\":\"token\"}");
        String token = activity.getSharedPreferences("gtmd_push", 0).getString("fcm_token", null);
        // The reply echoes the type and carries the token the activity stored in its push
        // preferences.
        assertEquals("{\"type\":\"token\",\"token\":\"" + token + "\"}", SupportLibReflectionUtil.replies.get(0));
    }

    @Test
    public void resumeRepliesThroughTheLastMessagePort() {
        ActivityController<MainActivity> controller = start(null);
        SupportLibReflectionUtil.replies.clear();
        post(controller.get(), "{\"type\":\"hello\"}");
        // Pausing and resuming sends a single resumed message through the reply port of the last
        // message received, here the hello message.
        controller.pause().resume();
        assertEquals(Arrays.asList("{\"type\":\"resumed\"}"), SupportLibReflectionUtil.replies);
    }
}
