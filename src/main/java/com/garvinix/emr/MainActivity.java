/*
 * Runs the web app inside one WebView and decides, for each navigation, whether it stays in the
 * WebView, opens in a Custom Tab or browser, or goes to another app. The constructor builds two
 * lowercase host lists, one for in-app navigation and one for camera and microphone grants, and
 * registers three result launchers. onCreate sets up the window, the WebView settings and clients,
 * the message bridge, network watching and the push token fetch. It then either restores saved
 * WebView state or loads a deep link or the home page. Fields and decision methods are public, so
 * objects built with this activity can read and change them.
 */
package com.garvinix.emr;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import unnamed.StringUtils;
import unnamed.MainWebChromeClient;
import unnamed.BackPressCallback;
import unnamed.MainWebViewClient;
import unnamed.InsetsListener;
import unnamed.PermissionUtils;
import unnamed.SavedStateProvider;
import unnamed.ViewUtilsKt;
import unnamed.NetworkStateCallback;
import unnamed.ContextAvailableListener;
import unnamed.BaseActivity;
import unnamed.PushCompanion;
import unnamed.Api31CompatHelper;
import unnamed.CompatHelper;
import unnamed.ResultContract;
import unnamed.MessagePortWrapper;
import unnamed.CollectionFactory;
import unnamed.ViewUtils;
import unnamed.ActivityLauncher;
import unnamed.SystemBarStyle;
import unnamed.SavedStateRegistryHolder;
import unnamed.Completer;
import unnamed.ActivityCallback;
import unnamed.PendingResult;
import unnamed.RetryClickListener;
import unnamed.TokenResultSource;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdge28;
import unnamed.EdgeToEdge29;
import unnamed.EdgeToEdge30;
import unnamed.DefaultAppProvider;
import unnamed.MainThreadExecutors;
import unnamed.TokenFetchRunnable;
import unnamed.ListUtils;
import unnamed.WebFeatureSupport;
import unnamed.WebMessageListenerAdapter;
import unnamed.WebViewGlue;
import unnamed.ProxyUtils;
import unnamed.ListFactory;
import unnamed.WebViewProviderHolder;
import unnamed.UiRunnable;
import unnamed.DownloadListenerImpl;
import unnamed.SuccessListener;

/**
 * Hosts the telehealth web app in a WebView: in-app allow-list, navigation
 * interception, WebView hardening, the web -> native message bridge,
 * download handling, back handling, a network watchdog (native offline page),
 * first-paint fix (hidden until restore succeeds) and state save/restore.
 */
public final class MainActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS;
    public ProgressBar progressBar;
    public View offlineView;
    /**
     * Set to true only when onCreate restores a saved bundle.
     */
    public boolean stateRestored;
    public boolean hadLoadError;
    public ValueCallback filePathCallback;
    public File cameraPhotoFile;
    public Uri cameraPhotoUri;
    /**
     * WebView media request held while the Android runtime permission dialog is open. Only one is
     * kept, and an earlier one is denied when a new one arrives.
     */
    public PermissionRequest pendingPermissionRequest;
    /**
     * Set only after registration succeeds, so onDestroy unregisters only a callback that was
     * actually registered.
     */
    public NetworkStateCallback networkCallback;
    /**
     * When non-null, onResume posts a resumed message to the page through its reply proxy.
     */
    public MessagePortWrapper messagePort;
    public boolean isOffline;
    public boolean inCall;
    public boolean wasPaused;
    public WebView webView;
    /**
     * Taken from elapsedRealtime, a monotonic clock that wall-clock changes do not affect.
     */
    public final long createdAtMillis;
    // Hosts allowed to stay inside the WebView; everything else opens externally.
    public final ArrayList allowedHosts;
    // Hosts whose pages may ask for camera and microphone access.
    public final ArrayList permissionHosts;
    /**
     * All three launchers are registered in the constructor, before onCreate runs, each pairing a
     * contract with a callback.
     */
    public final ActivityLauncher notificationPermissionLauncher;
    public final ActivityLauncher fileChooserLauncher;
    /**
     * Launched by handlePermissionRequest with only the runtime permissions that are still
     * missing.
     */
    public final ActivityLauncher permissionLauncher;

    static {
        DEFAULT_FLAGS = 0;
    }

    public MainActivity() {
        super();
        SavedStateRegistryHolder registry = savedStateController.registry;
        SavedStateProvider provider = new SavedStateProvider(this);
        registry.registerProvider("androidx:appcompat", provider);
        ContextAvailableListener listener = new ContextAvailableListener(this);
        this.addOnContextAvailableListener(listener);
        this.createdAtMillis = SystemClock.elapsedRealtime();
        // Each comma-separated entry is trimmed and lowercased. hostMatches also lowercases the
        // URI host, so comparisons ignore case.
        Iterable hostsResult = StringUtils.split("clinic-portal.example,script.google.com,googleusercontent.com", new String[]{","});
        ArrayList trimmedHosts = new ArrayList(ListFactory.toArrayList(hostsResult));
        for (String raw : (Iterable<String>) hostsResult) {
            CharSequence trimmed = StringUtils.trim(raw);
            String lower = trimmed.toString().toLowerCase(Locale.ROOT);
            trimmedHosts.add(lower);
        }
        // Drops empty entries, so a doubled or trailing comma never produces an empty pattern for
        // hostMatches.
        ArrayList filtered = new ArrayList();
        int nHosts = trimmedHosts.size();
        int hi = 0;
        while (hi < nHosts) {
            String h = (String) trimmedHosts.get(hi);
            hi = hi + 1;
            int len = h.length();
            if (len > 0) filtered.add(h);
        }
        this.allowedHosts = filtered;
        // Holds the same hosts as the in-app list plus one more. That extra host may use camera
        // and microphone, but its pages still open outside the app because it is absent from
        // allowedHosts.
        Iterable permIterable = StringUtils.split("clinic-portal.example,script.google.com,googleusercontent.com,mirotalk.com", new String[]{","});
        ArrayList permArr = new ArrayList(ListFactory.toArrayList(permIterable));
        for (String raw2 : (Iterable<String>) permIterable) {
            CharSequence trimmed2 = StringUtils.trim(raw2);
            String lower2 = trimmed2.toString().toLowerCase(Locale.ROOT);
            permArr.add(lower2);
        }
        ArrayList permFiltered = new ArrayList();
        int nPerm = permArr.size();
        int pi = 0;
        while (pi < nPerm) {
            String ph = (String) permArr.get(pi);
            pi = pi + 1;
            int plen = ph.length();
            if (plen > 0) {
                permFiltered.add(ph);
            }
        }
        this.permissionHosts = permFiltered;
        ResultContract notificationContract = new ResultContract((byte) 1);
        InsetsListener notificationCb = new InsetsListener((byte) 23);
        this.notificationPermissionLauncher = this.registerResultLauncher(notificationCb, notificationContract);
        ResultContract fileContract = new ResultContract((byte) 2);
        ActivityCallback fileCb = new ActivityCallback(this, (byte) 1);
        this.fileChooserLauncher = this.registerResultLauncher(fileCb, fileContract);
        ResultContract permContract = new ResultContract((byte) 0);
        ActivityCallback permCb = new ActivityCallback(this, (byte) 2);
        this.permissionLauncher = this.registerResultLauncher(permCb, permContract);
    }

    /**
     * Applies the fixed WebView configuration. JavaScript and DOM storage are on, media may play
     * without a user gesture, and popups are allowed. File and content URL access are off and page
     * zoom is disabled. An app marker is appended to the existing user agent, where the site can
     * see it in request headers.
     */
    public static void configureSettings(WebSettings s) {
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setMediaPlaybackRequiresUserGesture(false);
        s.setSupportMultipleWindows(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setAllowFileAccess(false);
        s.setAllowContentAccess(false);
        // An https page that loads http subresources has them blocked, not loaded.
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        s.setLoadWithOverviewMode(false);
        s.setUseWideViewPort(false);
        // Pins text size at 100%, so the system font-scale setting does not resize page text.
        s.setTextZoom(100);
        s.setBuiltInZoomControls(false);
        s.setSupportZoom(false);
        String currentUa = s.getUserAgentString();
        StringBuilder uaSb = new StringBuilder();
        uaSb.append(currentUa);
        // Appends the marker rather than replacing the user agent, so the standard browser tokens
        // are kept.
        uaSb.append(" GTMDApp/1.3.0");
        s.setUserAgentString(uaSb.toString());
    }

    /**
     * Maps an incoming intent to a URL to load, or returns null. It qualifies only an https link
     * whose host is the site or its www form, compared case-insensitively. A null intent, missing
     * data, another scheme, another host or any other path all give null.
     */
    public static String resolveDeepLink(Intent intent) {
        Uri data = null;
        if (intent != null) {
            data = intent.getData();
        }
        if (data != null) {
            String schemeObj = data.getScheme();
            boolean matchesHttps = ViewUtilsKt.areEqual(schemeObj, "https");
            if (matchesHttps) {
                String rawHost = data.getHost();
                String hostSeq;
                if (rawHost != null) {
                    hostSeq = rawHost;
                } else {
                    hostSeq = "";
                }
                String host = hostSeq.toLowerCase(Locale.ROOT);
                boolean matchesMain = host.equals("clinic-portal.example");
                if (!matchesMain) {
                    matchesMain = host.equals("www.clinic-portal.example");
                }
                if (matchesMain) {
                    String rawPath = data.getPath();
                    String pathSeq;
                    if (rawPath != null) {
                        pathSeq = rawPath;
                    } else {
                        pathSeq = "";
                    }
                    // The /book check runs first and is a prefix test, so /booking also qualifies
                    // and is loaded exactly as received.
                    boolean isBook = pathSeq.startsWith("/book");
                    if (!isBook) {
                        boolean isTele = pathSeq.startsWith("/telehealth");
                        if (isTele) {
                            String rawQuery = data.getEncodedQuery();
                            String queryStart;
                            // Paths under /telehealth are rewritten to the web-app entry page, and
                            // only the encoded query is kept. For example, /telehealth/join?room=7
                            // becomes the entry page plus ?room=7. With no query, nothing is
                            // appended, not even a bare ?.
                            if (rawQuery != null && rawQuery.length() != 0) {
                                queryStart = "?".concat(rawQuery);
                            } else {
                                queryStart = "";
                            }
                            return "https://clinic-portal.example/telehealth-app/".concat(queryStart);
                        }
                    } else {
                        return data.toString();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns true when the URI host equals a pattern or ends with a dot followed by that pattern.
     * For pattern p, "p" and "a.b.p" match, but "xp" does not, because the dot is required. A
     * missing host is treated as an empty string, and an empty list returns false.
     */
    public static boolean hostMatches(Uri uri, ArrayList hosts) {
        String raw = uri.getHost();
        String hostSeq;
        if (raw != null) hostSeq = raw;
        else hostSeq = "";
        String host = hostSeq.toLowerCase(Locale.ROOT);
        if (hosts == null || !hosts.isEmpty()) {
            int n = hosts.size();
            int i = 0;
            while (i < n) {
                Object pattern = hosts.get(i);
                i = i + 1;
                String p = (String) pattern;
                if (host.equals(p)) {
                    return true;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(".");
                sb.append(p);
                String dotPattern = sb.toString();
                if (host.endsWith(dotPattern)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only http and https URIs can stay in the app. Any other scheme, including a null one,
     * returns false before hosts are checked.
     */
    public final boolean isAllowedInApp(Uri uri) {
        String scheme2 = uri.getScheme();
        boolean matchesHttps = ViewUtilsKt.areEqual(scheme2, "https");
        if (!matchesHttps) {
            boolean matchesHttp = ViewUtilsKt.areEqual(scheme2, "http");
            if (!matchesHttp) return false;
        }
        return MainActivity.hostMatches(uri, this.allowedHosts);
    }

    /**
     * Tries a Custom Tab with the page title shown first, then a plain VIEW intent, then a toast.
     * Only ActivityNotFoundException from the Custom Tab attempt triggers the fallback.
     */
    public final void openInCustomTab(Uri url) {
        try {
            CompatHelper builder = new CompatHelper((byte) 7);
            ((Intent) builder.first).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            CompatHelper tabBuilder = builder.build();
            Intent tabIntent = (Intent) tabBuilder.first;
            tabIntent.setData(url);
            this.startActivity(tabIntent, (Bundle) tabBuilder.second);
            return;
        } catch (ActivityNotFoundException nf) {
            try {
                Intent viewIntent = new Intent("android.intent.action.VIEW", url);
                this.startActivity(viewIntent);
            } catch (Exception fb) {
                Toast.makeText(this, "No browser available.", Toast.LENGTH_SHORT).show();
            }
            return;
        }
    }

    /**
     * Prints the WebView's current content as a job titled with the app name followed by "
     * document", using default print attributes. Any exception, including a missing print service,
     * ends in a toast instead of a crash.
     */
    public final void printPage(WebView view) {
        try {
            PrintManager printService = this.getSystemService(PrintManager.class);
            String appName = this.getString(R.string.app_name);
            StringBuilder titleSb = new StringBuilder();
            titleSb.append(appName);
            titleSb.append(" document");
            String title = titleSb.toString();
            PrintAttributes attr = new PrintAttributes.Builder().build();
            printService.print(title, view.createPrintDocumentAdapter(title), attr);
            return;
        } catch (Exception e) {
            Toast.makeText(this, "Printing is not available on this device.", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Hides the offline page, then reloads the current page if the WebView has a non-empty URL.
     * Otherwise it loads the home page, for example when nothing has committed yet. It throws
     * through throwUninitialized if called before onCreate has assigned the views.
     */
    public final void reloadOrLoadHome() {
        View offlineViewLocal = this.offlineView;
        if (offlineViewLocal == null) {
            ViewUtilsKt.throwUninitialized("offlineView");
            throw null;
        }
        offlineViewLocal.setVisibility(View.GONE);
        WebView wvPeek = this.webView;
        if (wvPeek == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        String currentUrl = wvPeek.getUrl();
        if (currentUrl != null) {
            int urlLen = currentUrl.length();
            if (urlLen != 0) {
                WebView wvReload = this.webView;
                if (wvReload != null) {
                    wvReload.reload();
                    return;
                } else {
                    ViewUtilsKt.throwUninitialized("webView");
                    throw null;
                }
            }
        }
        WebView wvLoad = this.webView;
        if (wvLoad != null) {
            wvLoad.loadUrl("https://clinic-portal.example/telehealth-app/");
        } else {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int sdkVersion = Build.VERSION.SDK_INT;

        CompatHelper compatFactory;
        // The helper is chosen by API level, and its edge-to-edge setup runs before
        // super.onCreate.
        if (sdkVersion >= Build.VERSION_CODES.S) {
            compatFactory = new Api31CompatHelper(this);
        } else {
            compatFactory = new CompatHelper(this);
        }
        compatFactory.setupEdgeToEdge();
        super.onCreate(savedInstanceState);
        compatFactory.addMultiWindowListener(new ActivityCallback(this, (byte) 3));
        SystemBarStyle statusBarStyle = new SystemBarStyle();
        SystemBarStyle navigationBarStyle = new SystemBarStyle();
        View rootView = this.getWindow().getDecorView();
        EdgeToEdgeBase edgeHelper;
        // Picks the newest system-bar helper the running API level supports, falling back to the
        // base helper below API 28.
        if (sdkVersion >= Build.VERSION_CODES.R) {
            edgeHelper = new EdgeToEdge30();
        } else if (sdkVersion >= Build.VERSION_CODES.Q) {
            edgeHelper = new EdgeToEdge29();
        } else if (sdkVersion >= Build.VERSION_CODES.P) {
            edgeHelper = new EdgeToEdge28();
        } else {
            edgeHelper = new EdgeToEdgeBase();
        }
        Window styleWindow = this.getWindow();
        styleWindow.getClass();
        edgeHelper.applySystemBars(statusBarStyle, navigationBarStyle, styleWindow, rootView, true, true);
        Window edgeWindow = this.getWindow();
        edgeWindow.getClass();
        edgeHelper.adjustCutoutMode(edgeWindow);
        // keep the content out of screenshots and recordings
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        this.setContentView(R.layout.activity_main);
        View rootLayoutView = findViewById(R.id.root);
        InsetsListener rootInsets = new InsetsListener((byte) 25);
        ViewUtils.setOnApplyWindowInsetsListener(rootLayoutView, rootInsets);
        View progressRaw = findViewById(R.id.progress);
        progressRaw.getClass();
        this.progressBar = (ProgressBar) progressRaw;
        View offlineRaw = findViewById(R.id.offline);
        offlineRaw.getClass();
        this.offlineView = offlineRaw;
        Button retryRaw = (Button) findViewById(R.id.retry);
        RetryClickListener retryListener = new RetryClickListener(this, (byte) 1);
        retryRaw.setOnClickListener(retryListener);
        View wvRaw = findViewById(R.id.webview);
        wvRaw.getClass();
        this.webView = (WebView) wvRaw;
        // Turns off remote debugging of WebView contents for every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        WebView wvForCookies = this.webView;
        if (wvForCookies == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        // Third-party cookies are needed when pages embed content from other hosts that relies on
        // its own cookies.
        cm.setAcceptThirdPartyCookies(wvForCookies, true);
        WebView wvForSettings = this.webView;
        if (wvForSettings == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        WebSettings ws = wvForSettings.getSettings();
        ws.getClass();
        MainActivity.configureSettings(ws);
        WebView wvOverScroll = this.webView;
        if (wvOverScroll == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        wvOverScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebView wvScroll = this.webView;
        if (wvScroll != null) {
            wvScroll.setVerticalScrollBarEnabled(false);
        } else {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        WebView wvHScroll = this.webView;
        if (wvHScroll == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        wvHScroll.setHorizontalScrollBarEnabled(false);
        WebView wvAlpha = this.webView;
        if (wvAlpha == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        // The WebView starts fully transparent. Only the restore branch at the end of onCreate
        // sets it back to 1.
        wvAlpha.setAlpha(0.0f);
        // The darkening call throws UnsupportedOperationException on WebView builds without the
        // feature, so it is guarded by the feature check. When supported, darkening is turned off
        // so page colours stay unchanged in a dark system theme.
        boolean darkeningSupported = WebFeatureSupport.isFeatureSupported("ALGORITHMIC_DARKENING");
        if (darkeningSupported) {
            WebView wvDark = this.webView;
            if (wvDark == null) {
                ViewUtilsKt.throwUninitialized("webView");
                throw null;
            }
            WebSettings ds = wvDark.getSettings();
            if (!WebFeatureSupport.algorithmicDarkening.isSupported()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            Object boundary = ((WebkitToCompatConverterBoundaryInterface) WebViewGlue.instance.converter).convertSettings(ds);
            WebSettingsBoundaryInterface iface = (WebSettingsBoundaryInterface) ProxyUtils.createProxy(WebSettingsBoundaryInterface.class, boundary);
            iface.setAlgorithmicDarkeningAllowed(false);
        }
        WebView wvClient = this.webView;
        if (wvClient == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        MainWebViewClient webViewClient = new MainWebViewClient(this);
        wvClient.setWebViewClient(webViewClient);
        WebView wvChrome = this.webView;
        if (wvChrome == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        MainWebChromeClient chromeClient = new MainWebChromeClient(this);
        wvChrome.setWebChromeClient(chromeClient);
        WebView wvDownload = this.webView;
        if (wvDownload == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        DownloadListenerImpl downloadListener = new DownloadListenerImpl(this);
        wvDownload.setDownloadListener(downloadListener);
        boolean bridgeSupported = WebFeatureSupport.isFeatureSupported("WEB_MESSAGE_LISTENER");
        if (bridgeSupported) {
            // The bridge object is exposed only to pages whose origin matches one of these two
            // patterns, and the wildcard covers subdomains of one host. The LinkedHashSet removes
            // duplicates while keeping order.
            String[] allowedOrigins = new String[]{"https://*.googleusercontent.com", "https://clinic-portal.example"};
            LinkedHashSet originSet = new LinkedHashSet(CollectionFactory.newList(2));
            for (int oi = 0; oi < 2; oi = oi + 1) {
                originSet.add(allowedOrigins[oi]);
            }
            WebView wvBridge = this.webView;
            if (wvBridge == null) {
                ViewUtilsKt.throwUninitialized("webView");
                throw null;
            }
            ActivityCallback bridgeCb = new ActivityCallback(this, (byte) 0);
            if (!WebFeatureSupport.webMessageListener.isSupported()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            WebViewProviderBoundaryInterface wrapperObj = WebViewProviderHolder.instance.createWebView(wvBridge);
            String[] originsArr = (String[]) originSet.toArray(new String[0]);
            Completer listenerAdapter = new Completer(bridgeCb, (byte) 0);
            // Pages from the allowed origins see a JavaScript object with this name, and messages
            // they post reach the callback built here.
            wrapperObj.addWebMessageListener("GTMDApp", originsArr, new WebMessageListenerAdapter(listenerAdapter));
        }
        BackPressCallback backCb = new BackPressCallback(this);
        this.getOnBackPressedDispatcher().addCallback(this, backCb);
        // If registration throws, networkCallback stays null and the app runs without network
        // watching.
        ConnectivityManager cmSys = this.getSystemService(ConnectivityManager.class);
        if (cmSys != null) {
            NetworkStateCallback netCb = new NetworkStateCallback(this);
            try {
                cmSys.registerDefaultNetworkCallback(netCb);
                this.networkCallback = netCb;
            } catch (Exception exc) {}
        }
        // Notification channels are created at every launch, before any token or push arrives.
        PushCompanion.ensureChannels(this);
        // The token fetch runs on the messaging library's executor, and success is delivered on
        // the main thread. Any exception during this setup is swallowed so the activity still
        // starts.
        try {
            FirebaseMessaging fcm;
            synchronized (FirebaseMessaging.class) {
                fcm = FirebaseMessaging.getInstance(DefaultAppProvider.getDefault());
            }
            fcm.getClass();
            TokenResultSource tcs = new TokenResultSource();
            TokenFetchRunnable fetchJob = new TokenFetchRunnable(fcm, tcs, (byte) 6);
            fcm.taskExecutor.execute(fetchJob);
            PendingResult tokenTask = tcs.task;
            ActivityCallback tokenCb = new ActivityCallback(this, (byte) 4);
            SuccessListener tokenListener = new SuccessListener(tokenCb, (byte) 4);
            tokenTask.addOnSuccessListener(MainThreadExecutors.mainThread, tokenListener);
        } catch (Exception sdkGuard) {}
        WebView wvRestore = this.webView;
        // With saved state, the WebView restores its history and becomes visible at once.
        // Returning here skips deep-link loading, so a recreated activity does not reload the
        // intent's link over the restored page.
        if (savedInstanceState != null) {
            if (wvRestore == null) {
                ViewUtilsKt.throwUninitialized("webView");
                throw null;
            }
            wvRestore.restoreState(savedInstanceState);
            WebView alphaView = this.webView;
            if (alphaView != null) {
                alphaView.setAlpha(1.0f);
            } else {
                ViewUtilsKt.throwUninitialized("webView");
                throw null;
            }
            this.stateRestored = true;
            return;
        }
        if (wvRestore == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        // A fresh start loads the resolved deep link if there is one, otherwise the home page.
        String deepLink = MainActivity.resolveDeepLink(this.getIntent());
        if (deepLink != null) {
            wvRestore.loadUrl(deepLink);
        } else {
            wvRestore.loadUrl("https://clinic-portal.example/telehealth-app/");
        }
    }

    /**
     * Replaces the stored intent so getIntent returns the newest one. A notification tap from
     * PushService has no data URI, so resolveDeepLink returns null and the current page stays as
     * it is.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        this.setIntent(intent);
        String openUrl = MainActivity.resolveDeepLink(intent);
        if (openUrl != null) {
            WebView wvOpen = this.webView;
            if (wvOpen != null) {
                wvOpen.loadUrl(openUrl);
                return;
            } else {
                ViewUtilsKt.throwUninitialized("webView");
                throw null;
            }
        }
    }

    @Override
    public final void onPause() {
        WebView wvPause = this.webView;
        if (wvPause == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        // Pauses WebView processing, then flushes cookies to storage so the session survives if
        // the process is killed while in the background.
        wvPause.onPause();
        CookieManager cm = CookieManager.getInstance();
        cm.flush();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Posts a resumed message to the page when a message port exists. Any failure while
        // posting is ignored.
        super.onResume();
        WebView wvResume = this.webView;
        if (wvResume == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        wvResume.onResume();
        try {
            MessagePortWrapper port = this.messagePort;
            if (port != null) {
                if (!WebFeatureSupport.webMessageListener.isSupported()) {
                    throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                }
                port.replyProxy.postMessage("{\"type\":\"resumed\"}");
            }
        } catch (Exception port2) {}
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        super.onSaveInstanceState(outState);
        WebView wvSave = this.webView;
        if (wvSave == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        // Stores the WebView back/forward list in the bundle, which onCreate passes to
        // restoreState.
        wvSave.saveState(outState);
    }

    @Override
    public final void onDestroy() {
        this.runOnUiThread(new UiRunnable(false, this));
        // Unregisters only a callback that registered successfully, and ignores failures during
        // unregistering.
        NetworkStateCallback nc = this.networkCallback;
        if (nc != null) {
            try {
                ConnectivityManager cmDestroy = this.getSystemService(ConnectivityManager.class);
                cmDestroy.unregisterNetworkCallback(nc);
            } catch (Exception unr) {}
        }
        WebView wvParent = this.webView;
        if (wvParent == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        // The WebView is detached from its parent before destroy is called, and super.onDestroy
        // runs last.
        ViewParent parent = wvParent.getParent();
        ViewGroup parentVG = null;
        if (parent instanceof ViewGroup) {
            parentVG = (ViewGroup) parent;
        }
        if (parentVG != null) {
            WebView wvToRemove = this.webView;
            if (wvToRemove != null) {
                parentVG.removeView(wvToRemove);
            } else {
                ViewUtilsKt.throwUninitialized("webView");
                throw null;
            }
        }
        WebView wvDestroy = this.webView;
        if (wvDestroy == null) {
            ViewUtilsKt.throwUninitialized("webView");
            throw null;
        }
        wvDestroy.destroy();
        super.onDestroy();
    }

    /**
     * The result is truncated, not rounded. For example, 10 dp at density 2.625 gives 26.25, which
     * becomes 26.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Grants only the requested resources whose runtime permission is already held. For example,
     * if camera and microphone are requested but only CAMERA is granted, only video capture is
     * granted. Resource types other than video and audio capture are never granted. If nothing
     * qualifies, the whole request is denied.
     */
    public final void grantMediaPermissions(PermissionRequest request) {
        String[] resources = request.getResources();
        resources.getClass();
        ArrayList grantList = new ArrayList();
        for (String resource : resources) {
            boolean addVideo = false;
            boolean addAudio = false;
            if (ViewUtilsKt.areEqual(resource, "android.webkit.resource.VIDEO_CAPTURE")) {
                boolean hasCamera = PermissionUtils.checkSelf(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                addVideo = hasCamera;
            }
            if (ViewUtilsKt.areEqual(resource, "android.webkit.resource.AUDIO_CAPTURE")) {
                boolean hasMic = PermissionUtils.checkSelf(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
                addAudio = hasMic;
            }
            if (addVideo || addAudio) {
                grantList.add(resource);
            }
        }
        if (grantList.isEmpty()) {
            request.deny();
        } else {
            request.grant((String[]) grantList.toArray(new String[0]));
        }
    }

    /**
     * Denies requests with no origin or with an origin outside permissionHosts. Otherwise it
     * collects the missing runtime permissions for video and audio capture. If none are missing,
     * it grants at once. If some are missing, it denies any earlier pending request, stores this
     * one, and launches the permission dialog.
     */
    public final void handlePermissionRequest(PermissionRequest request) {
        Uri origin = request.getOrigin();
        if (origin != null) {
            boolean matched = MainActivity.hostMatches(origin, this.permissionHosts);
            if (matched) {
                ArrayList needed = new ArrayList();
                String[] resources = request.getResources();
                resources.getClass();
                for (String resource : resources) {
                    boolean needsCamera = false;
                    boolean micDenied = false;
                    if (ViewUtilsKt.areEqual(resource, "android.webkit.resource.VIDEO_CAPTURE")) {
                        int camResult = PermissionUtils.checkSelf(this, "android.permission.CAMERA");
                        needsCamera = (camResult != PackageManager.PERMISSION_GRANTED);
                    }
                    if (needsCamera) {
                        needed.add("android.permission.CAMERA");
                    }
                    if (ViewUtilsKt.areEqual(resource, "android.webkit.resource.AUDIO_CAPTURE")) {
                        int micResult = PermissionUtils.checkSelf(this, "android.permission.RECORD_AUDIO");
                        micDenied = (micResult != PackageManager.PERMISSION_GRANTED);
                    }
                    if (micDenied) {
                        needed.add("android.permission.RECORD_AUDIO");
                    }
                }
                if (needed.isEmpty()) {
                    this.grantMediaPermissions(request);
                } else {
                    PermissionRequest prevPending = this.pendingPermissionRequest;
                    if (prevPending != null) {
                        prevPending.deny();
                    }
                    this.pendingPermissionRequest = request;
                    Object[] neededArr = ListUtils.copyOf(needed).toArray(new String[0]);
                    this.permissionLauncher.launch(neededArr);
                }
                return;
            }
        }
        request.deny();
    }

    /**
     * Returns true when the URL was handled outside the WebView and must not load there. Returns
     * false when the WebView should load it.
     */
    public final boolean handleExternalUrl(Uri url) {
        String scheme = url.getScheme();
        String lowercase = (scheme == null ? "" : scheme).toLowerCase(Locale.ROOT);
        if (!lowercase.equals("http")) {
            if (!lowercase.equals("https")) {
                // These schemes are left to the WebView's own handling rather than sent to another
                // app.
                switch (lowercase) {
                    case "javascript": return false;
                    case "data": return false;
                    case "about": return false;
                    case "blob": return false;
                    default:
                        break;
                }
                try {
                    Intent targetIntent;
                    // intent: URIs are parsed into the intent they describe, and any other scheme,
                    // such as tel or mailto, becomes a VIEW intent.
                    if (lowercase.equals("intent")) {
                        String urlStr = url.toString();
                        targetIntent = Intent.parseUri(urlStr, Intent.URI_INTENT_SCHEME);
                    } else {
                        targetIntent = new Intent("android.intent.action.VIEW", url);
                    }
                    // only let browsable, non-explicit targets handle the link
                    targetIntent.addCategory("android.intent.category.BROWSABLE");
                    // Clearing the component and selector means an intent: URI cannot name a
                    // specific component, so the target is resolved only through the browsable
                    // category.
                    targetIntent.setComponent(null);
                    targetIntent.setSelector(null);
                    this.startActivity(targetIntent);
                } catch (Exception ex) {
                    Toast.makeText(this, "No app found to open this link.", Toast.LENGTH_SHORT).show();
                }
                // Returns true even when no app was found, so the WebView never tries to load an
                // unknown scheme itself.
                return true;
            }
        }
        // http and https URLs outside allowedHosts open in a Custom Tab; allowed hosts return
        // false and load in the WebView.
        boolean allowedInApp = this.isAllowedInApp(url);
        if (!allowedInApp) {
            this.openInCustomTab(url);
            return true;
        }
        return false;
    }
}
