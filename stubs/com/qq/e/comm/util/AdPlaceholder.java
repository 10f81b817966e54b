// Stand-in for the GDT (Tencent Ads) SDK (not served here): no ad network is reached; ads answer
// on the main thread and their view is a plain placeholder showing the word "Ad".
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdPlaceholder {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final long SPLASH_MS = 2000;

    public static TextView create(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (context.getResources().getDisplayMetrics().density * 60));
        return view;
    }
}
