package com.solritec.fqyd.ireader.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

/**
 * An on/off switch: a track (the back drawable, or a grey/green pill) with a white knob at the
 * left when off and at the right when on. A tap toggles it and tells the checked-change listener.
 */
public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private Drawable backDrawable;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** Track drawable; a state list may differ for the checked state. */
    public void setBackDrawableRes(int resId) {
        backDrawable = ContextCompat.getDrawable(getContext(), resId);
        if (backDrawable != null) {
            backDrawable.setState(getDrawableState());
        }
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (backDrawable != null && backDrawable.isStateful()) {
            backDrawable.setState(getDrawableState());
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (46 * density), widthMeasureSpec), resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = height / 2f;
        if (backDrawable != null) {
            backDrawable.setBounds((int) track.left, (int) track.top, (int) track.right, (int) track.bottom);
            backDrawable.draw(canvas);
        } else {
            paint.setColor(isChecked() ? 0xFF4CD964 : 0xFFDDDDDD);
            canvas.drawRoundRect(track, radius, radius, paint);
        }
        float inset = 2 * getResources().getDisplayMetrics().density;
        float cx = isChecked() ? track.right - radius : track.left + radius;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, track.centerY(), radius - inset, paint);
    }
}
