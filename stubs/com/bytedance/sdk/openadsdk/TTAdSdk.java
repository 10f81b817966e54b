// Stand-in for the Pangle (CSJ) ad SDK (not served here): no ad network is reached; loads answer
// on the main thread, and ad views are a plain placeholder showing the word "Ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class TTAdSdk {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final long SPLASH_MS = 2000;

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    static TextView placeholder(Context context) {
        return com.qq.e.comm.util.AdPlaceholder.create(context);
    }
}
