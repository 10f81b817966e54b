/*
 * A custom View that hosts one PageView. It passes on size changes, draws the container inside a
 * saved canvas state, and runs container tasks on the UI thread. Each touch event goes first to
 * the container's own onTouch; only events it does not take reach the GestureDetector. The down
 * point and the moving and flung flags are reset on each down. The detector callbacks set them,
 * and the lift or cancel handling reads them to decide which final call to make.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import listener.GestureListener;
import reader.view.PageView;
import viewer.IntervalSettingPanel;

/**
 * The touch surface and host of the reader's page container. It gives the container its size,
 * runs its tasks, redraws it (and the page surfaces beside it), and turns touches into the
 * container's gesture calls:
 * down -> onTap, first move -> onPress(total dx, dy, x, y), each move -> onFling(step dx, dy, x, y),
 * fling -> onDrag(vx, vy, total dx, dy), lift after a move -> onCurl(0, 0, down x, y, up x, y),
 * cancel -> onScroll, single tap -> hitTest (or the gesture listener when no page took it),
 * long press -> onLongPress.
 */
public class PageWidget extends View implements IntervalSettingPanel {
    private PageView pageView;
    private GestureListener gestureListener;
    private final GestureDetector detector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set by the first scroll of a gesture and cleared on down, up and cancel.
     */
    private boolean moving;
    /**
     * Set when a fling was passed to the container, so the lift that follows does not also call
     * onCurl.
     */
    private boolean flung;
    private float downX;
    private float downY;

    public PageWidget(Context context) {
        super(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown keeps the detector reporting scroll, fling, tap and
                // long press for the rest of this gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The container's hitTest gets the tap first. The gesture listener hears it only
                // when there is no container or hitTest declines.
                if (pageView != null && pageView.hitTest(e.getX(), e.getY())) {
                    return true;
                }
                if (gestureListener != null) {
                    gestureListener.onTap(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (pageView == null) {
                    return false;
                }
                // Example: down at (100,200) and the first scroll at (130,195) give
                // onPress(30,-5,130,195). distanceX is the previous x minus the current x, so it
                // is negated to give the step in the finger's direction: a finger moving 12 px
                // right arrives as 12.
                if (!moving) {
                    moving = true;
                    pageView.onPress(e2.getX() - downX, e2.getY() - downY, e2.getX(), e2.getY());
                }
                pageView.onFling(-distanceX, -distanceY, e2.getX(), e2.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling with no scroll before it is ignored, and it leaves flung false.
                if (pageView == null || !moving) {
                    return false;
                }
                flung = true;
                pageView.onDrag(velocityX, velocityY, e2.getX() - downX, e2.getY() - downY);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (pageView != null) {
                    pageView.onLongPress(e.getX(), e.getY());
                }
            }
        });
    }

    public PageView getPageView() {
        return pageView;
    }

    /** Shows the container: the old one is detached, the new one gets this host and its size. */
    public void setPageView(PageView view) {
        // Setting the same container again does nothing, which avoids a needless detach and
        // re-attach.
        if (pageView == view) {
            return;
        }
        if (pageView != null) {
            pageView.detachSource(this);
        }
        pageView = view;
        if (pageView != null) {
            pageView.attachSource(this);
        }
        // Redraws even when the new container is null, so the old page disappears.
        refresh();
    }

    public void setGestureListener(GestureListener listener) {
        this.gestureListener = listener;
    }

    /**
     * Only detaches; nothing is redrawn here.
     */
    public void release() {
        if (pageView != null) {
            pageView.detachSource(this);
            pageView = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageView != null) {
            // The size is forwarded only on a change; setting the container does not pass the size
            // from this method.
            pageView.setSize(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageView != null) {
            // Save and restore keep any transform or clip the container applies from leaking into
            // later drawing on the same canvas.
            int saved = canvas.save();
            pageView.drawPage(canvas, paint);
            canvas.restoreToCount(saved);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageView == null) {
            return false;
        }
        // When the container takes an event, the detector never sees it. The down bookkeeping
        // above and the up and cancel handling below still run regardless.
        boolean taken = pageView.onTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moving = false;
                flung = false;
                downX = event.getX();
                downY = event.getY();
                // onTap is called on every down, before the detector sees the event.
                pageView.onTap(downX, downY);
                break;
            default:
                break;
        }
        if (!taken) {
            detector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                // A lift after a scroll with no fling ends in onCurl. Example: down at (100,200)
                // and up at (40,210) give onCurl(0,0,100,200,40,210).
                if (moving && !flung) {
                    pageView.onCurl(0f, 0f, downX, downY, event.getX(), event.getY());
                }
                moving = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled move is closed with onScroll at the last point, with zero steps.
                if (moving) {
                    pageView.onScroll(0f, 0f, event.getX(), event.getY());
                }
                moving = false;
                break;
            default:
                break;
        }
        // Always returns true, so this view keeps receiving the whole gesture even when nothing
        // used the event.
        return true;
    }

    @Override
    public void postOnUi(Runnable runnable) {
        // On the main thread the task runs synchronously, before postOnUi returns. From any other
        // thread it is queued instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    /** Redraws this surface and the page surfaces next to it. */
    @Override
    public void refresh() {
        // postInvalidate can be called from any thread.
        postInvalidate();
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            // Invalidates every child of the parent, this view included, and all of their
            // descendants, recursively.
            for (int i = 0; i < parent.getChildCount(); i++) {
                invalidateTree(parent.getChildAt(i));
            }
        }
    }

    private static void invalidateTree(View view) {
        view.postInvalidate();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                invalidateTree(group.getChildAt(i));
            }
        }
    }
}
