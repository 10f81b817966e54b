// Stand-in for the Pangle (CSJ) ad SDK (not served here): no ad network is reached; loads answer
// on the main thread, and ad views are a plain placeholder showing the word "Ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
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
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (context.getResources().getDisplayMetrics().density * 60));
        return view;
    }
}
