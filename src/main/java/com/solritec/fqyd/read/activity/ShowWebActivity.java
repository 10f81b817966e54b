/*
 * Shows the web page whose URL arrives in the url intent extra, in a CustomWebView created at
 * runtime and added to the fl_web container. When a Sonic session can be created, it serves
 * intercepted resource requests and starts the load itself; otherwise the WebView loads the URL
 * directly. Pages call the JsBridge registered as "android" to close the screen, open the
 * lucky-draw list, request a rewarded ad that reloads the page when it finishes, or ask for user
 * data. The user data is sent back through mHandler, which calls the page's getUserInfomation
 * function with the app's common request headers as JSON. onDestroy releases the session and the
 * WebView.
 */
package com.solritec.fqyd.read.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.lzy.okgo.model.HttpHeaders;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.constant.ADTableType;
import com.solritec.fqyd.read.ui.CustomWebView;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.aldano.library.log.Logger;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

import listener.WebLoadingListener;

import app.support.DeviceInfo;
import util.SonicRuntimeImpl;
import util.SonicWebClient;

import org.jetbrains.annotations.NotNull;

import app.statusbar.JsonParser;
import app.statusbar.StringUtils;

import app.ad.AdIncentiveUtils;

public class ShowWebActivity extends BaseActivity implements WebLoadingListener {
    private static final String TAG = "ShowWebActivity";
    private FrameLayout mFlWeb;
    private CustomWebView mWebView;
    private String url;
    private SonicSession sonicSession;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NotNull Message msg) {
            super.handleMessage(msg);
            // A message with what set to 1 is the only one handled, and it is sent only by
            // JsBridge.userData. It does nothing if the page never loaded or was already
            // destroyed.
            if (msg.what == 1) {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:getUserInfomation(" + addHeaders() + ")");

                }
            }
        }
    };


    /**
     * Fills a fresh header set with the device's common headers and converts its map to a JSON
     * object, which is passed as the JavaScript argument.
     */
    private String addHeaders() {
        HttpHeaders httpHeaders = DeviceInfo.addCommonHeaders(new HttpHeaders());
        return JsonParser.toJson(httpHeaders.headersMap);
    }

    /**
     * Runs only when url is non-empty; it requires mFlWeb to be assigned already and the url field
     * to be set.
     */
    private void initWeb() {

        // 非必需sonic初始化，可在定制化需求时参考
        if (!SonicEngine.isGetInstanceAllowed()) {
            // The engine is created at most once per process; later screens reuse the existing
            // instance.
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }

        // 创建Session
        sonicSession = SonicEngine.getInstance().createSession(url, new SonicSessionConfig.Builder().build());

        // 创建SonicSession与WebView桥接类的实例，用于桥接回调
        SonicWebClient sonicWebClient = null;
        // A session can be null, and then every Sonic path below is skipped.
        if (sonicSession != null) {
            sonicWebClient = new SonicWebClient();
            sonicSession.bindClient(sonicWebClient);
        }

        // Created in code and added to the container, so onDestroy must remove it from mFlWeb
        // itself.
        mWebView = new CustomWebView(getApplicationContext(), true);
        mWebView.setWebLoadListener(this);
        mFlWeb.addView(mWebView);
        // Tells the session when a page finishes and lets it answer resource requests before the
        // network does.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }

            @Override
            @TargetApi(21)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-object variant delegates to the string variant, so both API paths
                // follow the same interception rule.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Returning null lets the WebView fetch the resource normally.
                if (sonicSession != null) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }
        });
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // Clears any interface under that name before this class adds its own bridge as "android".
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.addJavascriptInterface(new JsBridge(this), "android");
        // Download links aren't handled in the WebView; they are handed to an external app as a
        // browsable view intent.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        });

        // Settings are applied before the load starts in either branch below.
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSetting.setDatabaseEnabled(true);   // 开启 database storage API 功能
        webSetting.setDomStorageEnabled(true);   // 使用localStorage则必须打开
        webSetting.setAppCacheEnabled(true); // 应用可以有缓存
        webSetting.setSavePassword(false);  // 保存密码
        webSetting.setSaveFormData(false);
        webSetting.setUseWideViewPort(true);    // 将图片调整到适合webview的大小
        webSetting.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小

        // To bind java object to JavaScript for Sonic ready
        if (sonicWebClient != null) {
            // bind JavaScript to Sonic
            sonicWebClient.bindWebView(mWebView);
            // webview is ready now, just tell session client to go
            sonicWebClient.clientReady();
        } else { // default mode
            // Without a session the WebView loads the URL itself; with one, the clientReady call
            // in the branch above lets the session start the load.
            mWebView.loadUrl(url);
        }

    }


    /**
     * The url extra is read back in getIntentData.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ShowWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // Must run before initView, which checks this value to decide whether to build the
        // WebView.
        url = intent.getStringExtra("url");
    }


    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        mFlWeb = findViewById(R.id.fl_web);
        Logger.log(TAG, "load_url===" + url);
        // With an empty url no WebView is built, so mWebView stays null, which the handler,
        // reloadWeb and onDestroy all check.
        if (StringUtils.isNotEmpty(url)) {
            initWeb();
        }
    }


    @Override
    public void startProgress(int progress) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Session and WebView are nulled after release, so late JavaScript callbacks or handler
        // messages find null and do nothing.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (mWebView != null) {
            // Detached from its parent before destroy.
            mFlWeb.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadFinish() {
    }

    @Override
    public void hindProgressBar() {
    }

    public void onLoadError() {
    }

    /**
     * Inner class so its methods can reach mWebView, mHandler and finish() on the enclosing
     * activity.
     */
    public class JsBridge {
        public final Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * Reloads whatever the code and message are, so the page refreshes after any ad result.
         */
        private void reloadWeb(int code, String msg) {
            if (mWebView != null) {
                mWebView.reload();
            }
        }

        @JavascriptInterface
        public void closePage() {
            finish();
        }

        @JavascriptInterface
        public void userData() {
            // Only signals the main thread; the headers are built and sent to the page in
            // mHandler.
            Message message = mHandler.obtainMessage();
            message.what = 1;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void watchAds() {
            // Requests a rewarded ad under the scene name recreation and the turntable-game type;
            // the callback reloads the page when the request completes.
            AdIncentiveUtils.getInstance().requestDrawCoinBySecond(ShowWebActivity.this, "recreation",
                    ADTableType.INCENTIVE_TURNTABLE_GAME.type, "0", 0, (code, msg) -> reloadWeb(code, msg));
        }

        @JavascriptInterface
        public void winlist() {
            startActivity(new Intent(ShowWebActivity.this, LuckyDrawListActivity.class));
        }
    }
}
