/*
 * Reports page loading to a single listener. The constructor's WebViewClient reads the listener
 * field at callback time, so a listener set after construction still gets start and finish events.
 * setWebLoadListener stores the listener and builds a CommWebChromeClient around the same one.
 */
package com.solritec.fqyd.read.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import listener.WebLoadingListener;

/**
 * A WebView that reports loading to a {@link WebLoadingListener}: progress through
 * {@link CommWebChromeClient}, start and finish through its own WebViewClient until a caller
 * sets another one.
 */
public class CustomWebView extends WebView {
    private WebLoadingListener loadListener;

    public CustomWebView(Context context, boolean javaScriptEnabled) {
        super(context);
        getSettings().setJavaScriptEnabled(javaScriptEnabled);
        // If a caller later sets another WebViewClient, start and finish stop reaching the
        // listener.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // With no listener set, load events are dropped.
                if (loadListener != null) {
                    loadListener.onLoadStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadListener != null) {
                    loadListener.onLoadFinish();
                    // After a page finishes, the listener is also told to hide its progress bar.
                    loadListener.hindProgressBar();
                }
            }
        });
    }

    public void setWebLoadListener(WebLoadingListener listener) {
        this.loadListener = listener;
        // Replaces any chrome client set before, so calling this again swaps both the stored
        // listener and the chrome client.
        setWebChromeClient(new CommWebChromeClient(listener));
    }
}
