// Stand-in for the GDT (Tencent Ads) SDK (not served here): a banner showing the "Ad" placeholder,
// with a close control at its top end.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdPlaceholder;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean loaded;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Unlike GDT, which calls onNoAD when no ad fills, this stub always reports a received ad.
     */
    public void loadAD() {
        AdPlaceholder.MAIN.post(() -> {
            removeAllViews();
            addView(AdPlaceholder.create(getContext()), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            getChildAt(0).setOnClickListener(v -> listener.onADClicked());
            TextView close = new TextView(getContext());
            close.setText("关闭");
            int pad = (int) (getResources().getDisplayMetrics().density * 8);
            close.setPadding(pad, pad, pad, pad);
            close.setOnClickListener(v -> listener.onADClosed());
            addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            loaded = true;
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public boolean isValid() {
        return loaded;
    }

    /**
     * Empty body: GDT refreshes the banner on this interval in seconds, while this stub never
     * refreshes.
     */
    public void setRefresh(int seconds) {
    }

    public void destroy() {
    }
}
