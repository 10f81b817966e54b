// Stand-in for the QaMob ad SDK (not served here): no ad network is reached; loads answer on the
// main thread, and ad views are a plain placeholder showing the word "Ad".
package com.qamob.api.comm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.qamob.api.core.QaAdNative;

public class QaAdSdk {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static QaAdSdk getAdManager() {
        return new QaAdSdk();
    }

    public QaAdNative createAdNative(Context context) {
        return new QaAdNative();
    }

    public static TextView placeholder(Context context) {
        return com.qq.e.comm.util.AdPlaceholder.create(context);
    }
}
