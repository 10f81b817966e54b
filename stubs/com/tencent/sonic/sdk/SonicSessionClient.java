// Stand-in for the VasSonic SDK (not served here): serves no resource from a cache, so the
// WebView fetches everything.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {
    SonicSession session;

    public abstract void loadUrl(String url, Bundle extraData);

    public void clientReady() {
        if (session != null) session.onClientReady();
    }

    public void pageFinish(String url) {
    }

    public Object requestResource(String url) {
        return null;
    }
}
