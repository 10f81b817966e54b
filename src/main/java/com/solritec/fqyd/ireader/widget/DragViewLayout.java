/*
 * Lets the user drag a panel that is added straight to the WindowManager. It is a RelativeLayout,
 * and it snaps to the left or right screen edge when released. On DOWN, dispatchTouchEvent records
 * the raw screen point and where inside the panel the finger landed. Each MOVE recomputes the
 * window position from those values through updatePosition. On UP after a drag, snapToEdge
 * animates x, and the UP is turned into CANCEL for the children. attachToWindow creates
 * layoutParams, so it must run before any touch or update. viewWidth and viewHeight come from the
 * first layout pass.
 */
package com.solritec.fqyd.ireader.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class DragViewLayout extends RelativeLayout {

    /**
     * Screen point of the DOWN, then of the latest MOVE once dragging has started. It is only used
     * for the slop test.
     */
    public int lastRawX;
    public int lastRawY;
    /**
     * Latest raw finger position. updatePosition and isOnRightHalf read it.
     */
    public float rawX;
    public float rawY;
    public int screenWidth;
    public int screenHeight;
    /**
     * Stays 0 until onLayout first sees a non-zero width, so edge clamping before that uses a size
     * of 0.
     */
    public int viewWidth;
    public int viewHeight;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public boolean dragging = false; // 是否正在拖动
    public int touchSlop = 0;

    public float touchOffsetX;  // 原x轴坐标
    public float touchOffsetY;  // 原y轴坐标

    public DragViewLayout(Context context) {
        this(context, null);
    }

    public DragViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Screen size is read once here from the display metrics and kept for all later clamping
        // and snapping.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

     // 在View的生命周期中，onFinishInflate()方法是在View的inflate（通过LayoutInflater）过程中调用的。
     // 这个方法只在View被inflate并且成为View树的一部分时被调用，这通常发生在布局加载时。
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    // 将悬浮球添加到窗口
    public void attachToWindow() {
        // FLAG_NOT_FOCUSABLE keeps key input in the window below. FLAG_NOT_TOUCH_MODAL sends
        // touches outside the panel to windows behind it. FLAG_LAYOUT_NO_LIMITS lets x and y go
        // past the screen bounds.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.RGBA_8888);
        // With LEFT|TOP gravity, x and y are offsets from the top-left corner. For example,
        // screenHeight 2000 gives y = 800.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        //整个显示视窗高度的 0.4 位置
        layoutParams.y = (int) (screenHeight * 0.4);
        windowManager.addView(this, layoutParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction is not masked, so secondary-pointer actions match no case and pass through
        // untouched.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //获取到手指按下时的屏幕坐标
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();

                // getX/getY are relative to this view, so they mark the grab point inside the
                // panel. Subtracting them from raw coordinates keeps that point under the finger.
                touchOffsetY = event.getY();
                touchOffsetX = event.getX();

                rawX = event.getRawX();
                rawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //计算手指移动了多少,判断小范围的移动，能忽略即忽略掉
                int dx = (int) event.getRawX() - lastRawX;
                int dy = (int) event.getRawY() - lastRawY;
                // Until dragging starts, lastRawX/Y keep the DOWN position, so the slop is compared
                // against the total distance moved since DOWN.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    // 如果移动了就设置移动的标识，移动时不产生点击时间
                    dragging = true;
                }
                // rawX/rawY update on every MOVE, so the window follows the finger even before the
                // slop is passed. The slop only decides whether the UP becomes a click.
                rawX = event.getRawX();
                rawY = event.getRawY();
                if (dragging) {
                    // Once dragging is true it stays true until UP. Updating lastRawX/Y from here
                    // on does not change that.
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                }
                // 刷新悬浮窗位置
                updatePosition(false);
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    snapToEdge(); // 仅当发生拖动时才吸附边界
                    dragging = false;
                    // The action is changed before super dispatch, so children receive CANCEL
                    // instead of UP.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        // Events are passed to the children; after a drag the UP is delivered as CANCEL, so a
        // child click listener does not fire.
        return super.dispatchTouchEvent(event);
    }

    /**
     * dispatchTouchEvent passes isUp false. Example: rawX 500 with touchOffsetX 30 gives x = 470.
     */
    public final void updatePosition(boolean isUp) {
        int x = (int) (rawX - touchOffsetX);
        int y = (int) (rawY - touchOffsetY);

        if (isUp) {
            // 松手吸附：右半屏靠右，左半屏靠左
            x = isOnRightHalf() ? screenWidth : 0;
        }

        // 边界控制（防止拖出屏幕）
        if (y < 0) {
            y = 0;
        }
        // Keeps the panel fully on screen vertically. For example, screenHeight 2000 and
        // viewHeight 150 cap y at 1850.
        if (y > screenHeight - viewHeight) {
            y = screenHeight - viewHeight;
        }

        layoutParams.x = x;
        layoutParams.y = y;
        windowManager.updateViewLayout(this, layoutParams);
    }

    public final void snapToEdge() {
        int currentX = layoutParams.x;
        // Example: screenWidth 1080 and currentX 600, which is at least 540, target 1080 −
        // viewWidth. A width of 150 gives 930.
        int targetX = (currentX < screenWidth / 2) ? 0 : (screenWidth - viewWidth);

        ValueAnimator animator = ValueAnimator.ofInt(currentX, targetX);
        animator.setDuration(200);
        // Each animation frame writes the interpolated x back and relayouts the window over the
        // 200 ms.
        animator.addUpdateListener(animation -> {
            layoutParams.x = (int) animation.getAnimatedValue();
            windowManager.updateViewLayout(this, layoutParams);
        });
        animator.start();
    }

    public boolean isOnRightHalf() {
        // Integer division: with width 1080 the midpoint is 540, so rawX 541 counts as right and
        // 540 as left.
        return rawX > screenWidth / 2;
    }

    // 在布局过程中发生变化，且需要根据新的布局信息来更新视图的内部数据或状态时，可以重写该方法
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size is captured only while viewWidth is 0. Later size changes are not picked up.
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
    }
}
