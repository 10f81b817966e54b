// Stand-in for the VasSonic SDK (not served here): once the client is ready, the client's WebView
// loads the URL itself.
package com.tencent.sonic.sdk;

public class SonicSession {
    private final String url;
    private SonicSessionClient client;

    SonicSession(String url) {
        this.url = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        this.client = client;
        client.session = this;
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    public void destroy() {
        if (client != null) client.session = null;
        client = null;
    }

    void onClientReady() {
        client.loadUrl(url, null);
    }
}
