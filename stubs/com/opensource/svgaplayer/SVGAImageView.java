// Stand-in for SVGAPlayer (not served here): an ImageView showing a plain placeholder; it plays
// no animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    public enum FillMode { Backward, Forward, Clear }

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }

    public void setLoops(int loops) {
    }

    public void setClearsAfterStop(boolean clears) {
    }

    public void setClearsAfterDetached(boolean clears) {
    }

    public void setFillMode(FillMode fillMode) {
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
    }

    public void setCallback(SVGACallback callback) {
    }

    /**
     * Empty body: SVGAPlayer plays the set video item here, while this stub plays nothing and
     * never calls the SVGACallback.
     */
    public void startAnimation() {
    }
}
