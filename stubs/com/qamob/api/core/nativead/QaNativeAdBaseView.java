// Stand-in for the QaMob ad SDK (not served here).
package com.qamob.api.core.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QaNativeAdBaseView extends FrameLayout {
    public QaNativeAdBaseView(Context context) {
        super(context);
    }

    public QaNativeAdBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
