/*
 * Draws a rounded progress bar behind a TextView's text. onDraw first fills the whole view with a
 * faint rounded rect. It then draws a second rounded rect clipped to the progress share of the
 * width, and lets the TextView draw its text on top. progress holds a percentage. updateProgress
 * and updateProgressLong derive it from a value/max pair, while setProgress stores it as given.
 * Each setter calls postInvalidate, so callers need not be on the UI thread. The paints are built
 * by initPaints from both constructors, and it reads the starting progress from the styleable
 * attributes.
 */
package com.solritec.fqyd.ireader.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.solritec.fqyd.R;

import app.support.ScreenUtils2;

public class ProgressTextView extends androidx.appcompat.widget.AppCompatTextView {
    public final int minProgress = 0;
    /**
     * Field initializers run after the super constructor, so getContext is already valid here.
     */
    public final int unreachedColor = ContextCompat.getColor(getContext(), R.color.nb_read_font_1);
    public int reachedColor = ContextCompat.getColor(getContext(), R.color.nb_read_font_1);
    /**
     * Radius in dp, passed through ScreenUtils2.dpToPx before use as both corner radii.
     */
    public final int cornerRadius = 11;
    public Paint unreachedPaint;
    public Paint reachedPaint;
    /**
     * Percentage of the width to fill. For example, 40 on a 300 px view fills 120 px.
     */
    public int progress = 0;

    public ProgressTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs);
    }

    public ProgressTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawIcon(canvas);
        drawProgress(canvas);
        // super.onDraw runs last so the text sits above both bar layers.
        super.onDraw(canvas);
    }

    // 进度渐变
    public final int[] gradientColors = {0x242F3031, 0x242F3031};

    public final void drawBackground(Canvas canvas) {
        // 增加一个超出背景的距离
        float semicircle = 0;
        int sideLength = getMeasuredWidth() + 0;
        int height = getMeasuredHeight() + 0;
        // semicircle is 0, so the rect is exactly the measured size.
        RectF rectF = new RectF(0f, 0f, semicircle + sideLength, semicircle + height);
        canvas.drawRoundRect(rectF, ScreenUtils2.dpToPx(cornerRadius), ScreenUtils2.dpToPx(cornerRadius), unreachedPaint);
    }

    public final void drawIcon(Canvas canvas) {
        // 获取drawableLeft
        Drawable leftIcon = getCompoundDrawables()[0]; // 获取drawableLeft（索引0）
        if (leftIcon != null) {
            // 计算文字实际宽度
            String text = getText().toString();
            float textWidth = getPaint().measureText(text);
            int drawablePadding = getCompoundDrawablePadding();
            int iconWidth = leftIcon.getIntrinsicWidth();
            float startX = 0f;
            float startY = 0f;
            canvas.translate(startX, startY);
        }
    }

    public final void drawProgress(Canvas canvas) {
        // save/restore keeps the progress clip from applying to the text drawn afterwards.
        canvas.save();
        reachedPaint.setColor(reachedColor);
        // setColor resets alpha from the colour value, so the alpha of 63/255 must be applied
        // after it.
        reachedPaint.setAlpha(63);
        int sideLength = getMeasuredWidth() + 0;
        int height = getMeasuredHeight() + 0;
        RectF rectF = new RectF(0f, 0f, sideLength, height);
        // Example: width 300 and progress 40 give a 120 px clip. The full rounded rect is drawn,
        // but only its rounded left end and straight cut show until 100.
        RectF progressRectF = new RectF(0f, 0f, sideLength * (progress / 100f), height);
        // 先裁剪Canvas为进度宽度
        canvas.clipRect(progressRectF);
        // 绘制圆角矩形
        canvas.drawRoundRect(rectF, ScreenUtils2.dpToPx(cornerRadius), ScreenUtils2.dpToPx(cornerRadius), reachedPaint);
        canvas.restore();
    }

    public void initPaints(AttributeSet attrs) {
        // 获取自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressTextView);
        // progress的默认值是0
        progress = typedArray.getInteger(0, 0);
        // 释放资源
        typedArray.recycle();
        unreachedPaint = new Paint();
        // reachedPaint keeps Paint defaults (fill, no anti-alias). Its colour and alpha are set on
        // each drawProgress.
        reachedPaint = new Paint();
        unreachedPaint.setAntiAlias(true);
        unreachedPaint.setDither(true); // 防抖动
        unreachedPaint.setStrokeWidth(0);
        unreachedPaint.setStyle(Paint.Style.FILL);
        // 未完成进度的颜色
        unreachedPaint.setColor(unreachedColor);
        unreachedPaint.setAlpha(22);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate(); //在非主线程使用
    }

    public void setComplete() {
        updateProgress(100, 100);
    }


    public int getProgress() {
        return progress;
    }

    public void updateProgress(int progress, int max) {
        // Float division, then truncation: 3 of 8 gives 37. With max 0, a positive value gives
        // Integer.MAX_VALUE and 0/0 gives 0, since NaN casts to 0.
        this.progress = (int) (((float) progress / max) * 100f);
        this.postInvalidate();
    }

    public void updateProgressLong(long progress, long max) {
        // The longs are cast to float, so very large values lose precision but the ratio stays
        // close.
        this.progress = (int) (((float) progress / max) * 100f);
        this.postInvalidate();
    }

    // 设置进度条颜色
    public void setReachedBarColor(@ColorInt int color) {
        // Only stored here. drawProgress applies it with its fixed alpha on the next draw.
        this.reachedColor = color;
        this.postInvalidate();
    }


    // 设置进度条颜色
    public void setUnreachedBarColor(@ColorInt int color) {
        this.unreachedPaint.setColor(color);
        // Re-applied because setColor replaces the alpha with the colour's own.
        unreachedPaint.setAlpha(22);
        this.postInvalidate();
    }


}
