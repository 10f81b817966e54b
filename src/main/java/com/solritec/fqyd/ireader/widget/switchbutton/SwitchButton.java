/*
 * Draws an on/off switch itself instead of using the platform button drawable: a track drawable
 * stretched over the padded area and a white circle whose side follows the checked state.
 * CompoundButton's click handling flips the state, setChecked redraws, and drawableStateChanged
 * keeps the track's state in step so a state-list drawable can change with it. Without an exact
 * size from the parent it measures 44 by 24 dp.
 */
package com.solritec.fqyd.ireader.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

/**
 * An on/off switch: a track drawable (whose checked state the drawable may show) with a round
 * thumb at the left when off and at the right when on. A tap toggles it.
 */
public class SwitchButton extends CompoundButton {
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable backDrawable;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque white thumb; the paint's anti-alias flag keeps its round edge smooth.
        thumbPaint.setColor(0xFFFFFFFF);
        setClickable(true);
        // Clearing the background and the button drawable leaves onDraw as the only painting.
        setBackground(null);
        setButtonDrawable(null);
    }

    /** The track, drawn under the thumb. */
    public void setBackDrawableRes(int resId) {
        setBackDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setBackDrawable(Drawable drawable) {
        backDrawable = drawable;
        if (backDrawable != null) {
            // Copies the current state at once, because drawableStateChanged only updates the
            // track on later changes.
            backDrawable.setState(getDrawableState());
        }
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (backDrawable != null) {
            backDrawable.setState(getDrawableState());
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps 44 by 24 dp unless the parent sets an exact size or a smaller limit;
        // at density 2 that is 88 by 48 px.
        int w = resolveSize((int) (44 * density), widthMeasureSpec);
        int h = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no room inside the padding nothing is drawn.
        if (w <= 0 || h <= 0) {
            return;
        }
        canvas.save();
        // Shifting the canvas by the padding lets the track and thumb be drawn from 0,0 in the
        // inner area.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (backDrawable != null) {
            backDrawable.setBounds(0, 0, w, h);
            backDrawable.draw(canvas);
        }
        // The radius is 40% of the height: for h = 48 it is 24 − 4.8 = 19.2, leaving a 4.8 px gap
        // above and below. The centre sits half a height in from the chosen end, so at w = 88 it
        // is 24 when off and 64 when on.
        float radius = h / 2f - h / 10f;
        float cx = isChecked() ? w - h / 2f : h / 2f;
        canvas.drawCircle(cx, h / 2f, radius, thumbPaint);
        canvas.restore();
    }
}
