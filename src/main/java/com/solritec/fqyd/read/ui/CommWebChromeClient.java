/*
 * Forwards each WebView load progress update, from 0 to 100, to an optional loading listener after
 * the base class has handled it.
 */
package com.solritec.fqyd.read.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import listener.WebLoadingListener;

public class CommWebChromeClient extends WebChromeClient {
    private final WebLoadingListener loadingListener;

    public CommWebChromeClient(WebLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The listener may be null, in which case only the base class sees the progress.
        if (loadingListener != null) {
            loadingListener.startProgress(newProgress);
        }
    }
}
