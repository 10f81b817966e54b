package app.support;

import android.view.animation.Interpolator;

/** Springs past the end and settles: factor is the period of the swing (smaller swings faster). */
public class ElasticInterpolator implements Interpolator {
    private final float factor;

    public ElasticInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
