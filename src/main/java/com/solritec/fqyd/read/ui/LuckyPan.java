/*
 * Draws a prize wheel on a SurfaceView from a background thread at roughly 20 frames a second.
 * surfaceCreated builds the paints, rectangles and bitmaps from the sizes onMeasure computed and
 * starts the thread; surfaceDestroyed ends its loop. Each frame paints a backing circle, the
 * sectors with their labels and icons, then the arrow and the centre button, and advances rotation
 * by speed. A spin is set up by setTargetSector, which picks a starting speed, followed by reset,
 * which zeroes the angle and starts slowing the wheel by one degree per frame until it stops and
 * the listener is called.
 */
package com.solritec.fqyd.read.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.support.DensityUtils;

import com.solritec.fqyd.R;

public class LuckyPan extends SurfaceView implements SurfaceHolder.Callback,
        Runnable {

    /**
     * One colour per sector, read by index up to sectorCount, so it needs at least sectorCount
     * entries.
     */
    public final int[] sectorColors = new int[]{0xffffedd2, 0xffffedd2, 0xffffedd2,
            0xffffedd2, 0xffffedd2, 0xffffedd2, 0xffffedd2, 0xffffedd2};

    /**
     * 10sp converted to pixels for the current display.
     */
    public final float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
            getResources().getDisplayMetrics());

    public Canvas canvas;

    /**
     * 与文字交替绘制的图片
     */
    public int[] iconIds = new int[]{R.mipmap.icon_luck_pan_cion,
            R.mipmap.icon_luck_pan_cion, R.mipmap.icon_luck_pan_cion,
            R.mipmap.icon_luck_pan_cion, R.mipmap.icon_luck_pan_cion,
            R.mipmap.icon_luck_pan_cion, R.mipmap.icon_luck_pan_cion,
            R.mipmap.icon_luck_pan_cion};

    /**
     * 各个扇形区域的文字
     */
    public String[] labels = new String[]{"金币", "金币", "金币", "金币", "金币", "金币", "金币",
            "金币"};

    /**
     * 扇形区域个数
     */
    public int sectorCount = 8;

    public final SurfaceHolder holder = getHolder();

    public Thread thread;
    /**
     * Written by the surface callbacks and read by the drawing thread, hence volatile.
     */
    public volatile boolean running;

    public Paint fillPaint, textPaint, borderPaint, circlePaint, outlinePaint;
    public Bitmap[] sectorBitmaps;
    public Bitmap centerButton;
    public Bitmap arrowBitmap;
    public RectF pieRect, textArcRect, strokeRect;

    public OnSpanRollListener rollListener;

    /**
     * 顺时针旋转角度
     */
    public volatile float rotation = 0;


    /**
     * 旋转速度（每帧增加的角度）
     */
    public double speed;

    //起始偏移
    public int paddingLeft;

    //转盘直径
    public int diameter;

    //中心坐标
    public int center;

    /**
     * 是否减速中
     */
    public boolean decelerating;
    /**
     * Angles follow Canvas conventions: degrees, 0 at three o'clock, increasing clockwise.
     */
    public static final float FULL_CIRCLE_DEGREES = 360;
    public static final float HALF_CIRCLE_DEGREES = 180;

    public interface OnSpanRollListener {
        /**
         * drawSectors calls this with 0 rather than the final angle.
         */
        void onRollFinished(double rotation);
    }

    public LuckyPan(Context context) {
        this(context, null);
    }

    public LuckyPan(Context context, AttributeSet attribute) {
        super(context, attribute);
        holder.addCallback(this);

        setFocusable(true);
        setFocusableInTouchMode(true);
        setKeepScreenOn(true);
    }

    public void setSpeed(int v) {
        // Spins at a constant v degrees per frame; clearing decelerating stops the per-frame
        // slowdown.
        this.speed = v;
        decelerating = false;
    }

    public final void drawFrame() {
        canvas = null;
        try {
            // lockCanvas returns null while the surface is unavailable, in which case the frame is
            // skipped.
            canvas = holder.lockCanvas();
            if (null != canvas) {
                onPreDraw();
                // The backing circle is slightly larger than the wheel, by a twentieth of the
                // padding in integer division, e.g. 1 px for 20 px padding.
                canvas.drawCircle(center, center, diameter / 2 + paddingLeft / 20, circlePaint);
                drawSectors();
                // Drawn after the sectors so the arrow and centre button stay on top and, unlike
                // the sectors, do not rotate.
                canvas.drawBitmap(arrowBitmap, center - DensityUtils.dp2px(getContext(), 27.5f), center - DensityUtils.dp2px(getContext(), 77), textPaint);
                canvas.drawBitmap(centerButton, center - DensityUtils.dp2px(getContext(), 53), center - DensityUtils.dp2px(getContext(), 53), textPaint);
            }
        } catch (Exception e) {
            // 绘制失败时跳过该帧，画布在下面释放
        } finally {
            // Posting in finally unlocks the surface even after a frame that threw.
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }

    }

    public final void onPreDraw() {

    }

    /**
     * 绘制扇形与其中的图片
     */
    public final void drawSectors() {
        // rotation offsets every sector, which is how the wheel turns; sweep is 45 degrees for the
        // default eight sectors.
        float startAngle = rotation;
        float sweep = FULL_CIRCLE_DEGREES / sectorCount;


        for (int i = 0; i < sectorCount; i++) {
            fillPaint.setColor(sectorColors[i]);
            canvas.drawArc(pieRect, startAngle, sweep, true, fillPaint);
            canvas.drawArc(strokeRect, startAngle, sweep, true, borderPaint);
            canvas.drawArc(strokeRect, startAngle, sweep, false, outlinePaint);

            drawLabel(startAngle, sweep, labels[i]);
            drawIcon(startAngle, sectorBitmaps[i]);
            startAngle += sweep;
        }
        synchronized (this) {
            // Guarded together with reset, which zeroes rotation from another thread.
            rotation += speed;
        }
        if (decelerating) {
            // The speed drops only after reset has set decelerating, by one degree per frame.
            speed -= 1;
        }
        // speed starts at 0 and this check runs on every frame, so the listener is called again on
        // each frame while the wheel rests; rollListener must be set before the first frame.
        if (speed <= 0) {
            speed = 0;
            decelerating = false;
            rollListener.onRollFinished(0);
        }
    }

    /**
     * 通过递进45度（360/8）的方式计算图片的位置
     *
     * @param startAngle 起始角度
     * @param src        图片
     */
    public final void drawIcon(float startAngle, Bitmap src) {
        //图片之宽
        int imgWidth = diameter / 12;

        // Middle of the sector in radians; e.g. start 0 with 45-degree sectors gives 22.5 degrees.
        double angle = (startAngle + FULL_CIRCLE_DEGREES / sectorCount / 2f) * Math.PI / 180;

        //计算图片的坐标，要放到合适的位置，做的是直角三角形，根据斜边算对应直角边
        int x = (int) (center + diameter / 3.1f * Math.cos(angle));
        // The icon centre sits diameter/3.1 from the centre, inside the rim: for diameter 600 and
        // centre 300 at 22.5 degrees that is about (478, 374).
        int y = (int) (center + diameter / 3.1f * Math.sin(angle));

        // The icon is scaled into a 32dp square centred on that point.
        RectF rect = new RectF(x - DensityUtils.dp2px(getContext(), 16), y - DensityUtils.dp2px(getContext(), 16), x + DensityUtils.dp2px(getContext(), 16),
                y + DensityUtils.dp2px(getContext(), 16));

        canvas.drawBitmap(src, null, rect, null);

    }

    public final void drawCenterText() {
        Path path = new Path();
        canvas.drawTextOnPath("200金币", path, center - DensityUtils.dp2px(getContext(), 53),
                center - DensityUtils.dp2px(getContext(), 53), textPaint);
    }

    /**
     * 绘制旋转文字
     */
    public final void drawLabel(float startAngle, float sweep, String string) {
        Path path = new Path();
        // The text follows the sector's arc on textArcRect, running clockwise from startAngle.
        path.addArc(textArcRect, startAngle, sweep);
        //测量文本宽度
        float textWidth = textPaint.measureText(string);
        //计算内容块放置文字的偏移量，让文字处于居中位置
        float hOffset = (float) (diameter * Math.PI / sectorCount / 2 - textWidth / 2);
        float vOffset = (float) (diameter / 15);
        // hOffset is half the sector's arc length minus half the text width, which centres the
        // text along the arc: diameter 600 with 8 sectors gives an arc of about 235.6, so 20 px
        // text starts about 107.8 in; vOffset of diameter/15, 40 px here, moves it toward the
        // centre.
        canvas.drawTextOnPath(string, path, hOffset, vOffset, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取宽高最小值
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The wheel is square on the smaller side: e.g. 700 by 900 with 20 px padding gives width
        // 700, diameter 660 and centre 350.
        int width = Math.min(getMeasuredWidth(), getMeasuredHeight());

        // Left padding stands in for all four sides.
        paddingLeft = getPaddingLeft();

        diameter = width - (paddingLeft * 2);
        center = width / 2;
        setMeasuredDimension(width, width);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xff59069b);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(0xffffc9ff);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setColor(0xffb65fed);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setDither(true);
        outlinePaint.setColor(0xffffc9ff);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3);

        centerButton = BitmapFactory.decodeResource(getResources(),
                R.mipmap.icon_luck_oan_btn);
        arrowBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.icon_luck_oan_jiantou);
        // These rectangles use paddingLeft and diameter from onMeasure, so the view must be
        // measured before the surface is created; with 20 px padding and diameter 660, the text
        // arc spans 20 to 680, the outlines 14 to 686 and the filled pie 30 to 670.
        textArcRect = new RectF(paddingLeft, paddingLeft,
                paddingLeft + diameter,
                paddingLeft + diameter);
        strokeRect = new RectF(paddingLeft - 6, paddingLeft - 6,
                paddingLeft + diameter + 6,
                paddingLeft + diameter + 6);

        pieRect = new RectF(paddingLeft * 3 / 2, paddingLeft * 3 / 2,
                getMeasuredWidth() - paddingLeft * 3 / 2,
                getMeasuredWidth() - paddingLeft * 3 / 2);

        // Sized by the current sectorCount; setData writes into this array, so it must run after
        // surfaceCreated and with no more sectors than this.
        sectorBitmaps = new Bitmap[sectorCount];

        for (int i = 0; i < sectorCount; i++) {
            sectorBitmaps[i] = BitmapFactory.decodeResource(this.getResources(), iconIds[i]);
        }

        thread = new Thread(this);
        // running is set before start so the loop's first check passes.
        running = true;
        thread.start();
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop exits after its current frame; the thread is not joined here.
        running = false;
    }

    @Override
    public void run() {
        while (running) {
            // The frame budget is 50ms, and the elapsed time spent drawing, including waits for
            // the canvas, is subtracted from it.
            long frameStartMillis = SystemClock.uptimeMillis();
            drawFrame();
            long timeElapsedMillis = SystemClock.uptimeMillis() - frameStartMillis;
            long sleepTime = 50 - timeElapsedMillis;
            if (sleepTime > 0) {
                SystemClock.sleep(sleepTime);
            }
        }
    }


    /**
     * 是否已停止
     */
    public boolean isStopped() {
        // Exact zero is reached because drawSectors clamps speeds at or below 0 to 0; it also
        // holds before any spin.
        return speed == 0;
    }

    /**
     * 重置：停止正在继续的
     */
    public void reset() {
        synchronized (this) {
            // Restarting from 0 makes setTargetSector's distance count from here; setTargetSector
            // clears decelerating, so it has to be called before this, not after.
            rotation = 0;
        }
        decelerating = true;
    }

    /**
     * 设置停止的扇区，cell 从 1 起
     */
    public void setTargetSector(int cell) {
        float sweep = FULL_CIRCLE_DEGREES / sectorCount;
        // E.g. cell 1 gives 180 and cell 3 gives 90 with 45-degree sectors; init adds three full
        // turns.
        float start = HALF_CIRCLE_DEGREES - ((cell - 1) * sweep);
        float init = FULL_CIRCLE_DEGREES * 3;
        //速度每帧减 1，转过 d 度所需初速度 v = (sqrt(8d + 1) - 1) / 2
        float min = (float) ((Math.sqrt((start + init) * 8 + 1) - 1) / 2);
        float max = (float) ((Math.sqrt((sweep + start + init) * 8 + 1) - 1) / 2);
        // For cell 1 the wheel must turn between 1260 and 1305 degrees, so speed is drawn between
        // about 49.7 and 50.6 degrees per frame and the wheel stops at a random point within that
        // sector's span.
        speed = min + Math.random() * (max - min);
        // The speed stays constant until reset starts the slowdown.
        decelerating = false;
    }

    public void setOnSpanRollListener(OnSpanRollListener rollListener) {
        this.rollListener = rollListener;
    }

    public void setData(String[] texts, int[] images, int cell, Bitmap btn) {
        this.labels = texts;
        this.iconIds = images;
        // labels, iconIds and sectorColors each need at least cell entries, since drawing and the
        // loop below index them up to cell.
        this.sectorCount = cell;
        this.centerButton = btn;
        for (int i = 0; i < cell; i++) {
            sectorBitmaps[i] = BitmapFactory.decodeResource(this.getResources(), iconIds[i]);
        }
        postInvalidate();
    }

}
