// Stand-in for the VasSonic sample session client (not served here): loads the page in the bound
// WebView.
package util;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

public class SonicWebClient extends SonicSessionClient {
    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        if (webView != null) webView.loadUrl(url);
    }
}
