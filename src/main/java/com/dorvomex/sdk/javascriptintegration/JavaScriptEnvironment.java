/*
 * Hosts the JavaScript SDK in a WebView and bridges calls in both directions. The constructor
 * creates the view and posts its setup and the SDK load to the main thread. The page then calls
 * back through the methods exposed as "android", starting with ready(), which releases the
 * listeners waiting on it. Java sends script through executeJavaScriptString, always on the main
 * thread, and hands strings over by name through javaValues. close() drops the view, and any
 * script queued after that is skipped.
 */
package com.dorvomex.sdk.javascriptintegration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.dorvomex.sdk.configuration.Configuration;
import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.utility.StringUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is the environment responsible for managing the web view running the DorvoMex JavaScript SDK.
 * Perform the initial setup of a web view and provide an interface so that JavaScript can message and run Java code
 * Console messages from JavaScript are forwarded to the log
 */
public class JavaScriptEnvironment {

    /**
     * A listener registered after ready() is called at once on the registering thread. One
     * registered before is run on the main thread 100 ms after ready().
     */
    public interface OnReadyListener {
        void onReady();
    }

    /**
     * All WebView work is posted to the main looper, because WebView methods must be called on the
     * UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    static final String DORVOMEX = "dorvomex";

    // Whether to load a cached version of the SDK or to download fresh for each run
    private boolean cache = false;

    /**
     * Assigned in the constructor before the posted setup runs, so getWebView returns an
     * unconfigured view until then. close() sets it to null, and posted scripts check for that.
     */
    private WebView webView;

    private boolean ready = false;
    /**
     * ready() does not clear this list, so a second ready() call notifies every listener again.
     */
    private final ArrayList<OnReadyListener> onReadyListeners = new ArrayList<OnReadyListener>();
    private String name;
    final Context context;

    // Creates the web view and loads the DorvoMex SDK into it
    JavaScriptEnvironment(Context context, String name) {
        this.name = name;
        this.context = context;
        initializeWebView(context);
    }

    public void setName(String name) {
        this.name = name;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Initialize web view to be ready to run the DorvoMex SDK JavaScript code
     * Load the DorvoMex SDK from the configured SDK url
     */
    private void initializeWebView(final Context context) {
        webView = new WebView(context);

        // Setup runs after the constructor returns, so the interface and the SDK load come only
        // after this runnable reaches the main thread.
        HANDLER.post(new Runnable() {
            @Override
            @SuppressLint("SetJavaScriptEnabled")
            public void run() {
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setGeolocationEnabled(true);
                webSettings.setAllowFileAccess(true);
                if (Build.VERSION.SDK_INT >= 16) {
                    webSettings.setAllowUniversalAccessFromFileURLs(true);
                }

                webSettings.setAllowContentAccess(true);
                webSettings.setMinimumFontSize(1);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setSupportMultipleWindows(false);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setDisplayZoomControls(false);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                // Allowing the wide viewport above but the following will disable the ability to zoom
                webSettings.setSupportZoom(false); // disable the ability to zoom
                webView.setScrollContainer(false);
                webView.setHorizontalScrollBarEnabled(false);
                webView.setHorizontalScrollbarOverlay(false);
                webView.setVerticalScrollBarEnabled(false);
                webView.setVerticalScrollbarOverlay(false);
                webView.setInitialScale(100);

                addJellyBeanSettings(webSettings);
                addKitKatSettings(context);

                // LOAD_NO_CACHE makes every resource load from the network whenever caching is
                // off.
                webSettings.setCacheMode(cache ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_NO_CACHE);
                webSettings.setAppCacheEnabled(false);

                // Forward JavaScript console messages to the log
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                        // Matches SDK log lines of the form "time LEVEL - text". For example,
                        // "12:30:01 INFO - loaded" is logged at info as "loaded" under this
                        // environment's name. The pattern is recompiled for every message.
                        Pattern pattern = Pattern.compile("^([0-9:]+) (DEBUG|INFO|WARNING|ERROR) +- (.*)$");
                        Matcher matcher = pattern.matcher(consoleMessage.message());
                        if (matcher.find()) {
                            final String logLevel = matcher.group(2);
                            final String message = matcher.group(3);
                            if (logLevel.equalsIgnoreCase("DEBUG")) {
                                Logger.debug(getName(), message);
                            } else if (logLevel.equalsIgnoreCase("INFO")) {
                                Logger.info(getName(), message);
                            } else if (logLevel.equalsIgnoreCase("WARNING")) {
                                Logger.warning(getName(), message);
                            } else {
                                Logger.error(getName(), message);
                            }
                        } else {
                            // Unformatted messages fall back to the console level. DEBUG, LOG and
                            // TIP go to debug, WARNING goes to warning, and everything else goes
                            // to error with the source and line.
                            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
                                Logger.debug(getName(), consoleMessage.message());
                            } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG) {
                                Logger.debug(getName(), consoleMessage.message());
                            } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.TIP) {
                                Logger.debug(getName(), consoleMessage.message());
                            } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
                                Logger.warning(getName(), consoleMessage.message());
                            } else {
                                Logger.error(getName(), consoleMessage.message() + " " + consoleMessage.sourceId() + ": " + consoleMessage.lineNumber());
                            }
                        }
                        // Returning true marks the message as handled, so the WebView does not log
                        // it itself.
                        return true;
                    }
                });

                // Page script reaches this object as window.android, and only methods annotated
                // with @JavascriptInterface are callable from it.
                webView.addJavascriptInterface(JavaScriptEnvironment.this, "android");

                // Without caching, a random query parameter forces a fresh download
                String url = cache ? Configuration.shared.getSdkUrl() :
                        String.format("%s?s=%s", Configuration.shared.getSdkUrl(), java.util.UUID.randomUUID());

                webView.loadUrl(url);
            }
        });
    }

    private void addJellyBeanSettings(final WebSettings webSettings) {
        // File URLs get file access only on API 17 and above.
        if (Build.VERSION.SDK_INT > 16) {
            webSettings.setAllowFileAccessFromFileURLs(true);
        }
    }

    private void addKitKatSettings(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // Remote debugging of WebView content is switched on only when the app is built
            // debuggable. The switch applies to all WebViews in the process.
            if (0 != (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    // constants
    static final boolean reduceStringUsage = true;
    /**
     * Calls from JavaScript arrive on a WebView background thread, not the main thread, so the map
     * is synchronized.
     */
    Map<String,String> javaValues = Collections.synchronizedMap(new HashMap<String,String>());

    public String postJavaValue(String value) {
        // Replacing the dashes lets the name serve as a JavaScript identifier. The value stays in
        // the map until deleteJavaValue removes it.
        String javaValueName = "javaValue" + "_" + UUID.randomUUID().toString().replace("-","_");
        javaValues.put(javaValueName, value);
        return javaValueName;
    }

    @JavascriptInterface
    public void deleteJavaValue(String javaValueName) {
        javaValues.remove(javaValueName);
    }

    @JavascriptInterface
    public String javaValue(String name) {
        // Returns null for an unknown or already deleted name.
        return (String)javaValues.get(name);
    }

    /**
     * A simple class that contains values to be made accessible in JavaScript so we do not need to construct the statements each time
     */
    public static class JavaValue {
        public String name;
        public String value;

        public JavaValue(String value) {
            this.name = "javaValue" + "_" + UUID.randomUUID().toString().replace("-","_");
            this.value = value;
        }

        @Override
        @JavascriptInterface
        public String toString() {
            return value;
        }
    }

    /**
     * Send a string containing JavaScript to be executed in the web view.
     */
    public void executeJavaScriptString(String javaScriptFunction) {
        Date startTime = new Date();

        String immutableStr = javaScriptFunction;
        // The description is cut to 1000 characters and its whitespace collapsed. For
        // callForNativeApp calls, the text after the first comma is put in front of it.
        immutableStr = StringUtilities.ellipse(immutableStr,1000);
        executeJavaScriptString(javaScriptFunction,
                "calling: " + (javaScriptFunction.startsWith("dorvomex.android.callForNativeApp") ? javaScriptFunction.split(",")[1] + ": " + immutableStr : immutableStr).trim().replaceAll("\\s+", " "));
    }

    /**
     * Executes the JavaScript on the main thread, if the web view is still open.
     * @param fullJavaScript This is the actual string to be executed
     * @param description A short description of the call
     */
    private void executeJavaScriptString(final String fullJavaScript, String description) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // A null view means close() has run, so a script queued after close is dropped.
                if (webView != null) {
                    // evaluateJavascript is used from API 19 and its result is ignored. Older
                    // versions run the script as a javascript: URL.
                    if (Build.VERSION.SDK_INT >= 19) {
                        webView.evaluateJavascript(fullJavaScript, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
                    } else {
                        webView.loadUrl("javascript:" + fullJavaScript);
                    }
                }
            }
        });
    }

    private void setLogLevel(long level) {
        executeJavaScriptString(String.format("dorvomex.log.setNativeLogLevel(%d)", level));
    }

    /**
     * The ready flag is set on the JavaScript thread, while this method may run on any thread.
     */
    public void registerOnReadyListener(OnReadyListener listener) {
        if (ready) {
            listener.onReady();
        } else {
            onReadyListeners.add(listener);
        }
    }

    /**
     * Callback method from JavaScript to indicate that it has been initialized
     */
    @JavascriptInterface
    public void ready() {
        // Called by the page once the SDK has started. It first pushes the current native log
        // level, then schedules each waiting listener.
        ready = true;
        setLogLevel(Logger.shared.getLogLevel());

        for (final OnReadyListener readyListener : onReadyListeners) {

            HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    readyListener.onReady();
                }
            }, 100L);
        }
    }

    @JavascriptInterface
    public String configurationParameters() {
        // Serializes the shared configuration to JSON so the SDK can read its settings.
        Gson gson = new Gson();
        return gson.toJson(Configuration.shared);
    }

    @JavascriptInterface
    public void dispatchCallback(final String objectUuid, final String callbackUuid, final String... args) {
        // Moves to the main thread before handing the callback and its arguments to
        // JavaScriptProxyObject.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                JavaScriptProxyObject.dispatchCallback(objectUuid, callbackUuid, args);
            }
        });
    }

    /**
     * Not supported; calling it from JavaScript only logs an error.
     * @param functionUuid
     * @param argumentsJson
     */
    @JavascriptInterface
    public void callFunction(String functionUuid, String argumentsJson) {
        Logger.error("JavaScript called dorvomex.android.callFunction");
    }

    @JavascriptInterface
    public void callMethodOnNativeObject(final String uuid, final String methodName, final String pendingResultUuid, final String json) {
        // Like dispatchCallback, it leaves the JavaScript thread before the proxy object handles
        // the call. pendingResultUuid is passed through unchanged.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                JavaScriptProxyObject.callMethodOnNativeObject(uuid, methodName, pendingResultUuid, json);
            }
        });
    }

    public String getName() {
        return name;
    }

    /**
     * These helpers log under the current name, so setName changes the tag for later messages,
     * including forwarded console output.
     */
    void debug(String message) {
        Logger.debug(getName(), message);
    }

    void info(String message) {
        Logger.info(getName(), message);
    }

    void warning(String message) {
        Logger.warning(getName(), message);
    }

    void error(String message) {
        Logger.error(getName(), message);
    }

    void close() {
        if (webView != null) {
            // A local copy is kept for the posted destroy while the field is cleared at once.
            // Scripts posted afterwards see null, and a second close() does nothing.
            final WebView webView = this.webView;
            this.webView = null;
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    webView.destroy();
                }
            });
        }
    }
}
