/*
 * Turns touch gestures into page turns. A pool of page layers holds the current page and the page
 * beside it, and a page navigator tracks which page is shown. onPress chooses a direction and adds
 * the neighbouring page to the pool through flipBackward or flipForward. Curl and drag gestures
 * then start a forward or backward animator and move the navigator with finishBackward or
 * finishForward, or they start a restore animator when no turn applies. Animators sit in two
 * queues that are cancelled together. Their end listeners commit or keep the layer, then run any
 * rebuild or sync that was deferred while the navigator reported its loaded state. A shared lock
 * orders background layer drawing against syncPages and restorePages.
 */
package page.flip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.zalratec.core.reader.MiduReaderLogMsg;
import com.zalratec.core.ui.layer.PageLayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.util.LogMessages;
import reader.element.LayoutElement;
import viewer.IntervalSettingPanel;
import flip.PageChangeInterceptor;
import layer.BaseLayer;
import reader.layer.LayerPool;
import reader.log.ReaderLogger;
import reader.page.BasePageView;
import reader.page.PageCallback;
import reader.page.PageFactory;
import reader.page.PageNavigator;
import app.task.TaskQueue;
import app.task.TaskQueues;
import reader.view.PageView;

/**
 * L is the layer type built by createLayer for the pool. Subclasses supply the per-mode animators,
 * fling handling and the layer activate and recycle hooks; this class owns the navigator, the
 * pool, the queues and the gesture routing.
 */
public abstract class BasePageFlipView<L extends PageLayer> extends PageView {

    /** 翻页模式 */
    public static final int MODE_HORIZONTAL = 0;

    /** 翻页模式 */
    public static final int MODE_VERTICAL = 1;

    /** 方向：无 */
    public static final int NO_DIRECTION = -1;

    /** 方向：向前 */
    public static final int DIRECTION_FORWARD = 0;

    /** 方向：向后 */
    public static final int DIRECTION_BACKWARD = 1;

    /** 默认动画时长 */
    public static final long DEFAULT_DURATION = 3000L;

    /** 按图层调度绘制任务 */
    public final TaskQueue resources = TaskQueues.create();

    /** 距离外边距（左） */
    public int marginLeft;

    /** 距离外边距（右） */
    public int marginRight;

    /** 距离外边距（上） */
    public int marginTop;

    /** 距离外边距（下） */
    public int marginBottom;

    /** 页脚 */
    public LayoutElement footerArea;

    /** 页眉 */
    public LayoutElement headerArea;

    /** 翻页模式 */
    public int flipMode = MODE_VERTICAL;

    /** 翻页导航 */
    public PageNavigator pageCursor;

    /** 默认背景 */
    public Drawable defaultDrawable;

    /** 翻页方向 */
    public int direction = NO_DIRECTION;

    /** 翻页监听器 */
    public PageChangeListener flipListener;

    /** 翻页动画回调 */
    public PageScrollerListener pageFlipCallback;

    /** 是否处于动画状态 */
    public boolean animating = false;

    /** 待执行动作 */
    public List<PendingAction> pendingActions;

    /** 缓存的页面图层 */
    public final LayerPool<BasePageView, L> pageCache =
            new LayerPool<BasePageView, L>(Bitmap.Config.ARGB_8888) {

                // Runs when the pool binds a page to a layer. It installs a callback so that later
                // content invalidations redraw the layer on the resources queue, then activates
                // the page and starts its first draw.
                @MainThread
                @Override
                public void onBindLayer(L pageLayer) {
                    BasePageView baseReaderPageView = pageLayer.getData();
                    baseReaderPageView.setCallback(new PageCallback() {
                        @Override
                        public void onContentInvalidated() {
                            pageLayer.setDefaultDrawable(getDefaultDrawable());

                            // The layer's hashCode is the key for its work in the resources queue,
                            // and unbind cancels the same key. Cancelling before executing drops
                            // earlier work still queued under this key, so repeated invalidations
                            // do not stack draws for one layer.
                            int layerHashCode = pageLayer.hashCode();

                            resources.cancel(layerHashCode);
                            resources.execute(layerHashCode, new Runnable() {
                                @Override
                                public void run() {
                                    // Drawing and refreshing under lock keeps a background draw
                                    // from overlapping the clearing and relayout that syncPages
                                    // and restorePages do while holding the same lock.
                                    synchronized (lock) {
                                        pageLayer.draw();
                                        refresh();
                                    }
                                }
                            });
                        }

                        @Override
                        public void post(Runnable command) {
                            // Lets page code post a command through this view's own post.
                            BasePageFlipView.this.post(command);
                        }

                        @Override
                        public void onItemInvalidated() {
                            // Item-level invalidation only needs the current page re-prepared and
                            // redrawn, so it goes through syncPages rather than a full rebuild.
                            syncPages();
                        }

                        @Override
                        public void onContentReady() {
                            // Ready content needs a new navigator and pool, so it takes the full
                            // rebuildPages path.
                            rebuildPages();
                        }
                    });
                    baseReaderPageView.onActivate();
                    // busy is true while rebuildPages builds its first page, so a layer bound then
                    // is drawn at once on the calling thread. Outside that window the page gets
                    // notifyContentInvalidated instead, and drawing follows that path.
                    if (busy) {
                        synchronized (lock) {
                            pageLayer.draw();
                            refresh();
                        }
                    } else {
                        baseReaderPageView.notifyContentInvalidated();

                    }

                }

                @Override
                public void onUnbindLayer(L pageLayer) {
                    // Queued work for the layer is cancelled and the callback is detached before
                    // the page is deactivated, so a late invalidation from this page no longer
                    // reaches the view once the layer leaves the pool.
                    resources.cancel(pageLayer.hashCode());

                    pageLayer.getData().setCallback(null);
                    pageLayer.getData().deactivate();
                }

                @Override
                public void onHideLayer(L pageLayer) {
                    // Stops the hidden page and reports it through onPageLeave.
                    pageLayer.getData().dispatchStop();
                    notifyPageEnd(pageLayer.getData());
                }

                @Override
                public void onActivateLayer(L pageLayer) {
                    onLayerActivate(pageLayer);
                }

                @Override
                public void onRecycleLayer(L pageLayer) {
                    onLayerRecycle(pageLayer);
                }

                // Layer construction is left to the subclass through createLayer.
                @Override
                public L onCreateLayer(BasePageView page) {
                    return createLayer(page);
                }

            };

    /** 当前页面图层 */
    public L currentLayer;

    /** 页面提供者 */
    public PageFactory pageProvider;

    /** 忙碌状态（忽略新的手势） */
    public boolean busy = false;

    /** 同步锁 */
    public final Object lock = new Object();

    /** 前进动画集合 */
    public final Queue<DelayedAnimator> forwardAnimations = new LinkedList<>();

    /** 后退动画集合 */
    public final Queue<DelayedAnimator> backwardAnimations = new LinkedList<>();

    /** 取消动画集合 */
    public final Queue<DelayedAnimator> cancelList = new LinkedList<>();

    /** 当前动画对象 */
    public DelayedAnimator currentAnimator;

    /** 上一次失败日志记录时间 */
    public long lastFailLogTime = 0L;

    /** 触摸滑动阈值 */
    public int touchSlop;

    /** 回调 */
    public AnimationCallback animationCallback = new AnimationCallback() {

        @Override
        public void onSync() {
            // Pending actions get this callback, so a deferred sync runs syncPages again when the
            // actions are drained.
            syncPages();
        }

        @Override
        public void onRebuild() {
            // A deferred rebuild likewise runs rebuildPages again, and it is re-checked against
            // the navigator's loaded state at that time.
            rebuildPages();

        }
    };

    /** 翻页拦截器 */
    public PageChangeInterceptor pageTurnGuard;

    /**
     * 待执行动作
     */
    public interface PendingAction {

        /**
         * Execute.
         *
         * @param callback the callback
         */
        void execute(AnimationCallback callback);
    }

    @Override
    public void onSourceAttached(IntervalSettingPanel config) {
        super.onSourceAttached(config);
        // The page-turn threshold is five times the platform's scaled touch slop. For example, a
        // scaled slop of 8 px gives a 40 px movement needed before onCurl turns a page.
        ViewConfiguration viewConfig = ViewConfiguration.get(config.getContext());
        touchSlop = viewConfig.getScaledTouchSlop() * 5;
    }

    /**
     * Add pending action.
     *
     * @param action the action
     */
    public final void addPendingAction(PendingAction action) {
        // The list is created on first use. contains compares with equals, and the anonymous
        // actions made in rebuildPages and syncPages do not override it, so each of those calls
        // adds a new entry.
        if (pendingActions == null) {
            pendingActions = new ArrayList<>();
        }
        if (!pendingActions.contains(action)) {
            pendingActions.add(action);
        }
    }

    /**
     * Runs and removes the pending actions.
     */
    public final void runPendingActions() {
        // Each action is executed with animationCallback and then removed through the iterator, so
        // the list is empty afterwards but is kept for later additions. With no list yet, nothing
        // runs.
        List<PendingAction> list = pendingActions;
        if (list == null) {
            return;
        }
        Iterator<PendingAction> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().execute(animationCallback);
            iterator.remove();
        }
    }

    /**
     * Gets current page.
     *
     * @return the current page
     */
    public BasePageView getCurrentPage() {
        // Returns null until rebuildPages has created a navigator.
        if (pageCursor == null) {
            return null;
        }
        return pageCursor.getCurrentPage();
    }

    @Override
    public void onSourceDetached(IntervalSettingPanel config) {
        // Pages are reset before the draw queue is shut down.
        super.onSourceDetached(config);
        resetPages();
        resources.shutdown();
    }

    /**
     * Rebuild pages.
     */
    public final void rebuildPages() {
        // While the navigator reports its loaded state, the rebuild is deferred as a pending
        // action. That action runs in onAnimationFinished after the next animation ends.
        if (pageCursor != null && pageCursor.isLoadedState()) {
            addPendingAction(new PendingAction() {

                @Override
                public void execute(AnimationCallback callback) {
                    callback.onRebuild();
                }
            });
            return;
        }
        // 重置页面信息
        resetPages();

        if (pageProvider == null) {
            return;
        }
        // Nothing is built while the view has zero width or height. The pages stay reset and the
        // old navigator object remains.
        if (getViewWidth() > 0 && getViewHeight() > 0) {
            // busy makes gesture handlers return early, and it makes layers bound during this
            // build draw synchronously in onBindLayer.
            busy = true;

            // 创建页面游标
            pageCursor = new PageNavigator(pageProvider) {

                @Override
                public void onPageLoaded(BasePageView page) {
                    preparePage(page);
                }
            };

            // Starting from a fresh navigator, flipBackward adds the page returned by peekNext to
            // the pool, and finishBackward calls showNext so that page becomes current and is
            // resumed. The first page shown is therefore the navigator's first next page.
            flipBackward();
            finishBackward();

            busy = false;
        }
    }

    public final void resetPages() {
        // Resets the navigator, empties the pool, cancels both animation queues and the restore
        // animator, runs the onPagesReset hook, and then refreshes the view.
        if (pageCursor != null) {
            pageCursor.reset();
        }
        // 回收数据
        pageCache.clear();
        cancelBackwardAnimations();
        cancelForwardAnimations();
        cancelPendingAnimation();

        onPagesReset();
        refresh();
    }

    /**
     * Pause cursor.
     */
    public void pauseCursor() {
        if (pageCursor != null) {
            // Only the navigator is cleared; the pool and any animations are left as they are.
            pageCursor.clearAll();
        }
    }

    /**
     * Sync pages.
     */
    public void syncPages() {
        // With no navigator, a sync becomes a full rebuild. While the navigator reports its loaded
        // state, the sync is deferred like a rebuild.
        if (pageCursor == null) {
            rebuildPages();
            return;
        }
        if (pageCursor.isLoadedState()) {
            addPendingAction(new PendingAction() {

                @Override
                public void execute(AnimationCallback callback) {
                    callback.onSync();
                }
            });
            return;
        }

        // busy is raised before waiting for the lock, so gestures are ignored while a background
        // draw holds it. It drops as soon as the lock is acquired.
        busy = true;

        synchronized (lock) {
            busy = false;
            pageCursor.clearAll();

            cancelBackwardAnimations();
            cancelForwardAnimations();
            cancelPendingAnimation();

            // Only the current page is re-prepared (size, margins, provider hand-off). Its layer
            // is told the size changed, and it is invalidated so it redraws.
            BasePageView backward = pageCursor.getCurrentPage();
            if (backward != null) {
                preparePage(backward);
                L cache = pageCache.findLayer(backward);
                if (cache != null) {
                    cache.onSizeChange();
                }
                backward.notifyContentInvalidated();
            }
            refresh();
        }
    }

    /**
     * Restore pages.
     */
    public final void restorePages() {
        // Unlike syncPages, this re-prepares every pooled layer, and it does not check the
        // navigator's loaded state.
        if (pageCursor == null) {
            rebuildPages();
            return;
        }
        busy = true;

        synchronized (lock) {
            busy = false;
            resetAnimations();

            cancelPendingAnimation();
            relayoutPages();
            refresh();
        }
    }

    /**
     * Relayout pages.
     */
    public final void relayoutPages() {
        // The index loop walks the pool in its own order. This relies on preparePage and
        // onSizeChange leaving the pool size unchanged.
        int length = pageCache.size();
        BasePageView pageView;
        for (int i = 0; i < length; i++) {
            L pageLayer = pageCache.getLayerAt(i);
            pageView = pageLayer.getData();
            // Layers whose data is null are skipped; onSizeChange still runs for those layers.
            if (pageView != null) {
                preparePage(pageView);
                pageView.notifyContentInvalidated();

            }
            pageLayer.onSizeChange();
        }
    }

    /**
     * Prepare page.
     *
     * @param pageView the page view
     */
    @WorkerThread
    public final void preparePage(BasePageView pageView) {
        // Header, footer, background and padding are applied only while the page is not yet
        // loaded. The header goes only to pages that can scroll backward, and the footer only to
        // pages that can scroll forward. For example, an unloaded page with canScrollBackward true
        // and canScrollForward false gets the header, no footer, the background and all four
        // paddings. The provider hand-off and setSize run on every call, so a loaded page still
        // follows the current view size.
        boolean loaded = pageView.isLoaded();
        if (pageView.canScrollBackward()) {
            if (!loaded) {
                pageView.setHeaderArea(headerArea);
            }
        }
        if (pageView.canScrollForward()) {
            if (!loaded) {
                pageView.setFooterArea(footerArea);
            }
        }
        if (!loaded) {
            pageView.setBackground(defaultDrawable);

            pageView.setPaddingLeft(marginLeft);
            pageView.setPaddingTop(marginTop);

            pageView.setPaddingRight(marginRight);
            pageView.setPaddingBottom(marginBottom);
        }

        if (pageProvider != null) {
            pageProvider.recyclePage(pageView);
        }

        pageView.setSize(getViewWidth(), getViewHeight());

    }

    @Override
    public void drawPage(Canvas canvas, Paint paint) {
        // do nothing
    }

    @Override
    public void onContentChanged(int resId, int width, int height, int gravity) {
        // A content change resyncs the current page with the new values.
        super.onContentChanged(resId, width, height, gravity);
        syncPages();
    }

    public final void ensureDuration(DelayedAnimator animator) {
        // A zero or negative duration becomes DEFAULT_DURATION. For example, an animator built
        // with duration 0 runs for 3000 ms.
        if (animator.getDuration() <= 0) {
            animator.setDuration(DEFAULT_DURATION);
        }
    }

    @Override
    public boolean canFlip() {
        BasePageView pageView = getCurrentPage();
        if (pageView != null) {
            return pageView.isOverlayEnabled();
        }
        return super.canFlip();
    }

    /**
     * Sets flip mode.
     *
     * @param mode the mode
     * @return this view
     */
    public BasePageFlipView<L> setFlipMode(int mode) {
        // Only the field changes. The new mode applies from the next gesture or animator choice,
        // and no pages are rebuilt.
        if (flipMode != mode) {
            flipMode = mode;
        }
        return this;
    }

    /**
     * Notify page end.
     *
     * @param pageView the page view
     */
    public final void notifyPageEnd(BasePageView pageView) {
        // Reported as onPageLeave when the pool hides a layer.
        if (pageFlipCallback != null) {
            pageFlipCallback.onPageLeave(pageView);
        }
    }

    /**
     * Notify page select.
     *
     * @param pageLayer the layer
     * @param direction the direction
     */
    public final void notifyPageSelected(BaseLayer<BasePageView> pageLayer, int direction) {
        // onLayerAttached runs even when no scroll callback is set. onPress also calls this with
        // NO_DIRECTION when no page was available.
        if (pageFlipCallback != null) {
            pageFlipCallback.onPageScrolled(pageLayer.getData(), direction);
        }
        onLayerAttached(pageLayer);
    }

    /**
     * Notify page start.
     *
     * @param pageView the page view
     */
    public final void notifyPageStart(BasePageView pageView) {
        // Reported as onPageEnter right after a forward or backward animator starts.
        if (pageFlipCallback != null) {
            pageFlipCallback.onPageEnter(pageView);
        }

    }

    /**
     * Notify page appear.
     *
     * @param pageView the page view
     */
    public final void notifyPageAppear(BasePageView pageView) {
        // Reported as onPageReset when a restore animation ends.
        if (pageFlipCallback != null) {
            pageFlipCallback.onPageReset(pageView);
        }

    }

    /**
     * Notify page settled.
     *
     * @param pageView the page view
     */
    public final void notifyPageSettled(BasePageView pageView) {
        // Reported as onPageShown when a forward or backward animator ends, after the layer is
        // committed.
        if (pageFlipCallback != null) {
            pageFlipCallback.onPageShown(pageView);
        }

    }

    /**
     * Notify page turned.
     *
     * @param pageView the page view
     */
    public final void notifyPageTurned(BasePageView pageView) {
        // Reported as onPageLoaded after a fling has been handed to the subclass.
        if (pageFlipCallback != null) {
            pageFlipCallback.onPageLoaded(pageView);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The default drawable always spans the whole view from 0,0 to the new size.
        applyDrawableBounds(w, h, oldw, oldh);

    }

    public final void applyDrawableBounds(int w, int h, int oldx, int oldy) {
        // The old width and height are not used; only the new size sets the bounds.
        if (defaultDrawable != null) {
            defaultDrawable.setBounds(0, 0, w, h);
        }
    }

    @Override
    public void onCurl(float prevX, float prevY, float curX, float curY, float nextX,
            float nextY) {
        // Curls are ignored during a build or sync, and also when no press has recorded a layer
        // since the last tap.
        if (busy) {
            return;
        }
        if (currentLayer == null) {
            return;
        }

        // The page gets the gesture first, and consuming it stops any page turn.
        boolean dispatched = currentLayer.getData().dispatchGesture(prevX, prevY, curX, curY, nextX,
                nextY);
        if (dispatched) {
            return;
        }
        // Interactive views treat the curl as an edge tap. nextX > curX hit-tests the left edge (x
        // 0), which flips to the previous page; otherwise the right edge is hit-tested, which
        // flips to the next page.
        if (isInteractive()) {
            if (nextX > curX) { // 向前
                scrollForwardEdge();
            } else { // 向后
                scrollBackwardEdge();
            }
            return;
        }
        // 响应前后翻页
        if (flipMode == MODE_VERTICAL) {
            // Vertical mode measures the X distance against touchSlop; horizontal mode below
            // measures Y. For example, with touchSlop 40, curX 100 and nextX 30 (distance 70)
            // passes the threshold, and with direction FORWARD and prevX 0 the backward animator
            // starts. In either FORWARD case finishBackward then moves the navigator to the next
            // page.
            if (Math.abs(nextX - curX) > touchSlop) {
                if (direction == DIRECTION_FORWARD) {
                    if (prevX <= 0) {
                        if (nextX > curX) {
                            startForwardAnimation(currentLayer);
                        } else {
                            startBackwardAnimation(currentLayer);
                        }

                        finishBackward();
                        return;
                    }
                } else if (direction == DIRECTION_BACKWARD) {
                    // With direction BACKWARD and prevX at or above 0, either animator is followed
                    // by finishForward, which moves the navigator to the previous page.
                    if (prevX >= 0) {
                        if (nextX > curX) {
                            startForwardAnimation(currentLayer);
                        } else {
                            startBackwardAnimation(currentLayer);
                        }

                        finishForward();
                        return;
                    }

                }
            }
        } else if (flipMode == MODE_HORIZONTAL) {
            // Mirrors the vertical branch on the Y axis, using prevY, curY and nextY.
            if (Math.abs(nextY - curY) > touchSlop) {
                if (direction == DIRECTION_FORWARD) {
                    if (prevY <= 0) {
                        if (nextY > curY) {
                            startForwardAnimation(currentLayer);
                        } else {
                            startBackwardAnimation(currentLayer);
                        }

                        finishBackward();
                        return;
                    }
                } else if (direction == DIRECTION_BACKWARD) {
                    if (prevY >= 0) {
                        if (nextY > curY) {
                            startForwardAnimation(currentLayer);
                        } else {
                            startBackwardAnimation(currentLayer);
                        }

                        finishForward();
                        return;
                    }

                }
            }
        }

        // 恢复原始状态
        startRestoreAnimation(currentLayer);
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // With a current page, the page alone decides whether the touch is consumed.
        BasePageView pageView = getCurrentPage();
        if (pageView != null) {
            return pageView.dispatchTouch(event);
        }
        return super.onTouch(event);
    }

    @Override
    public void onLongPress(float x, float y) {
        super.onLongPress(x, y);
        // This reads the pool afresh rather than the layer recorded by onPress, so it works even
        // after onTap has cleared that field.
        L currentLayer = getCurrentLayer();
        if (currentLayer == null) {
            return;
        }

        currentLayer.getData().dispatchTouchMove(x, y);
    }

    @Override
    public void onScroll(float prevX, float prevY, float curX, float curY) {
        if (currentLayer == null) {
            return;
        }

        // The page sees the scroll with a zero middle point. Unlike curl and drag, this path does
        // not check busy, and an unconsumed scroll always restores.
        if (currentLayer.getData().dispatchGesture(prevX, prevY, 0f, 0f, curX, curY)) {
            return;
        }
        startRestoreAnimation(currentLayer);
    }

    @Override
    public void onDrag(float tx, float ty, float dx, float dy) {
        if (busy) {
            return;
        }
        if (currentLayer == null) {
            return;
        }

        // The page may consume the drag as a fling of its own content before any page turn is
        // considered.
        if (currentLayer.getData().dispatchFling(tx, ty)) {
            return;
        }

        if (isInteractive()) {
            if (dx > 0) { // 向前
                scrollForwardEdge();
            } else { // 向后
                scrollBackwardEdge();
            }
            return;
        }
        // 响应前后翻页
        if (flipMode == MODE_HORIZONTAL) {
            if (direction == DIRECTION_FORWARD) {
                if (ty <= 0) {
                    if (dy < 0) {
                        startBackwardAnimation(currentLayer);
                    } else {
                        startForwardAnimation(currentLayer);
                    }

                    finishBackward();
                    return;
                }
            } else if (direction == DIRECTION_BACKWARD) {
                if (ty >= 0) {
                    if (dy < 0) {
                        startBackwardAnimation(currentLayer);
                    } else {
                        startForwardAnimation(currentLayer);
                    }

                    finishForward();
                    return;
                }

            }
        } else if (flipMode == MODE_VERTICAL) {
            // Vertical mode uses tx and dx, and dx of exactly 0 starts no animator. For example,
            // with direction FORWARD, tx -5 and dx 0, no animation runs but finishBackward still
            // moves the navigator to the next page.
            if (direction == DIRECTION_FORWARD) {
                if (tx <= 0) {
                    if (dx < 0) {
                        startBackwardAnimation(currentLayer);
                    } else if (dx > 0) {
                        startForwardAnimation(currentLayer);
                    }

                    finishBackward();
                    return;
                }
            } else if (direction == DIRECTION_BACKWARD) {
                if (tx >= 0) {
                    if (dx < 0) {
                        startBackwardAnimation(currentLayer);
                    } else if (dx > 0) {
                        startForwardAnimation(currentLayer);
                    }

                    finishForward();
                    return;
                }

            }
        }
        // 恢复原始状态
        startRestoreAnimation(currentLayer);
    }

    @Override
    public void onFling(float vx, float vy, float x, float y) {
        if (busy) {
            return;
        }
        // 获取点击的图层
        final L clickedLayer = getCurrentLayer();
        if (clickedLayer == null) {
            // Every early return below except the interactive one is logged through the
            // once-per-second throttle.
            logFailure(LogMessages.draggingNoClickedLayerMsg);
            return;
        }

        BasePageView pageView = clickedLayer.getData();
        boolean performed = pageView.dispatchLongPress(x, y);
        if (performed) {
            logFailure(LogMessages.draggingPerformedMsg);
            return;
        }
        if (isInteractive()) {
            return;
        }
        if (this.direction == NO_DIRECTION) {
            logFailure(LogMessages.draggingUnknownDirectionMsg);
            return;
        }

        L currentLayer = this.currentLayer;
        if (currentLayer == null) {
            logFailure(LogMessages.draggingNoDragLayerMsg);
            return;
        }

        // The subclass carries out the fling for the current mode. The turned-page report then
        // names the page taken from the pool at the start of this method.
        if (flipMode == MODE_HORIZONTAL) {
            onFlingHorizontal(currentLayer, direction, vx, vy);
        } else if (flipMode == MODE_VERTICAL) {
            onFlingVertical(currentLayer, direction, vx, vy);
        }
        refresh();
        notifyPageTurned(pageView);
    }

    @Override
    public void onPress(float dx, float dy, float x, float y) {
        L layer = getCurrentLayer();
        // The field is set before the null check, so a failed press also clears the layer that
        // later curl, drag and scroll gestures use.
        currentLayer = layer;
        if (layer == null) {
            ReaderLogger.getInstance().info("FLIP_PAGE_FAIL_TAG",
                    "" + LogMessages.dragLayerEmptyMsg.getMessage());
            return;
        }
        // A page that consumes the scroll keeps the previous direction and animations untouched.
        if (layer.getData().dispatchScroll(x, y, dx, dy)) {
            return;
        }
        if (isInteractive()) {
            return;
        }
        // Running animations are cancelled and the direction is cleared before a new one is
        // chosen.
        resetAnimations();
        this.direction = NO_DIRECTION;
        cancelPendingAnimation();
        // 根据位移确定翻页方向，无可翻页面时为无方向
        if (flipMode == MODE_VERTICAL) {
            // In vertical mode a negative dx tries flipBackward, which adds the navigator's next
            // page, and gives DIRECTION_FORWARD if that page existed. A positive dx tries
            // flipForward, which adds the previous page, and gives DIRECTION_BACKWARD. For
            // example, dx -12 with a next page available yields FORWARD; dx 0 leaves NO_DIRECTION.
            // Horizontal mode applies the same rule to dy.
            if (dx < 0) {
                this.direction = !flipBackward() ? NO_DIRECTION : DIRECTION_FORWARD;
            } else if (dx > 0) {
                this.direction = flipForward() ? DIRECTION_BACKWARD : NO_DIRECTION;
            }
        } else if (flipMode == MODE_HORIZONTAL) {
            if (dy < 0) {
                this.direction = !flipBackward() ? NO_DIRECTION : DIRECTION_FORWARD;
            } else if (dy > 0) {
                this.direction = flipForward() ? DIRECTION_BACKWARD : NO_DIRECTION;
            }
        }
        // onBeforeFlip runs only when a direction was found, but animating is still set and the
        // selection is still reported with NO_DIRECTION.
        if (direction != NO_DIRECTION) {
            onBeforeFlip(currentLayer, direction);
        }
        setAnimating(true);
        notifyPageSelected(currentLayer, this.direction);
        onFlipStarted(currentLayer, this.direction, dx, dy, x, y);
        currentLayer.getData().dispatchResume();
    }

    @Override
    public void onTap(float x, float y) {
        // Clearing the recorded layer makes later curl, drag and scroll gestures return early
        // until the next press.
        currentLayer = null;
    }

    /**
     * On pages reset.
     */
    public void onPagesReset() {
    }

    /**
     * On when start flip.
     *
     * @param layer     the clicked layer
     * @param direction the direction
     */
    public void onBeforeFlip(L layer, int direction) {
    }

    /**
     * Sets page provider.
     *
     * @param pageProvider the page manager callback
     */
    public void setPageFactory(PageFactory pageProvider) {
        // Animations are cancelled before the rebuild so that no running animator refers to a
        // layer from the old factory.
        this.pageProvider = pageProvider;
        resetAnimations();
        rebuildPages();
    }

    /**
     * Cancel pending animation.
     */
    public final void cancelPendingAnimation() {
        // Only the restore animator is tracked here; forward and backward animators are cancelled
        // through their queues.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
    }

    /**
     * Create backward animation vertical.
     *
     * @param layer the layer
     * @return the delayed animator
     */
    public abstract DelayedAnimator createBackwardVertical(L layer);

    /**
     * On prepare backward.
     *
     * @param layer the layer
     * @param tx    the tx
     * @param ty    the ty
     */
    public void onPrepareBackward(L layer, float tx, float ty) {
    }

    /**
     * Scroll forward edge.
     */
    public void scrollForwardEdge() {
        // Hit-testing the left edge at mid-height falls in the left third, so in vertical mode it
        // flips to the previous page. In horizontal mode only the page's own hit handling can act
        // on it.
        hitTest(0, getViewHeight() / 2f);
    }

    /**
     * Scroll backward edge .
     */
    public void scrollBackwardEdge() {
        // Hit-testing the right edge at mid-height falls in the right third, so in vertical mode
        // it flips to the next page.
        hitTest(getViewWidth(), getViewHeight() / 2f);
    }

    /**
     * Create forward animation
     *
     * @param clickedLayer the layer
     * @return the delayed animator
     */
    public abstract DelayedAnimator createForwardVertical(L clickedLayer);

    /**
     * On prepare forward.
     *
     * @param layer the layer
     * @param tx    the tx
     * @param ty    the ty
     */
    public void onPrepareForward(L layer, float tx, float ty) {
    }

    /**
     * On animation update.
     *
     * @param direction the direction
     * @param animator  the animator
     */
    public void onAnimationUpdate(int direction, ValueAnimator animator) {
    }

    /**
     * On fling vertical.
     *
     * @param layer     the layer
     * @param direction the direction
     * @param tx        the tx
     * @param ty        the ty
     */
    public abstract void onFlingVertical(L layer, int direction, float tx, float ty);

    /**
     * On fling horizontal.
     *
     * @param layer     the layer
     * @param direction the direction
     * @param tx        the tx
     * @param ty        the ty
     */
    public abstract void onFlingHorizontal(L layer, int direction, float tx, float ty);

    /**
     * On pages attached.
     *
     * @param pageLayer the layer
     */
    public void onLayerAttached(BaseLayer pageLayer) {
    }

    /**
     * Create forward animation.
     *
     * @param layer the layer
     * @return the delayed animator
     */
    public abstract DelayedAnimator createForwardHorizontal(L layer);

    /**
     * Create backward animation
     *
     * @param layer the layer
     * @return the delayed animator
     */
    public abstract DelayedAnimator createBackwardHorizontal(L layer);

    /**
     * Create restore animation
     *
     * @param layer     the layer
     * @param direction the direction
     * @return the delayed animator
     */
    public abstract DelayedAnimator createRestoreHorizontal(L layer, int direction);

    /**
     * Create restore animation.
     *
     * @param layer     the layer
     * @param direction the direction
     * @return the delayed animator
     */
    public abstract DelayedAnimator createRestoreVertical(L layer, int direction);

    /**
     * Create layer.
     *
     * @param page the page
     * @return the layer
     */
    public abstract L createLayer(BasePageView page);

    /**
     * Gets flip mode.
     *
     * @return the flip mode
     */
    public int getFlipMode() {
        return flipMode;
    }

    /**
     * On flip started.
     *
     * @param layer     the layer
     * @param direction the direction
     */
    public void onFlipStarted(L layer, int direction, float prevX, float prevY, float curX,
            float curY) {
    }

    /**
     * On layer recycled.
     *
     * @param layer the layer
     */
    public abstract void onLayerRecycle(L layer);

    /**
     * On layer activated.
     *
     * @param layer the layer
     */
    public abstract void onLayerActivate(L layer);

    /**
     * Gets the layer of the current page.
     *
     * @return the current layer
     */
    public final L getCurrentLayer() {
        // Looks up the pool layer that holds the navigator's current page, instead of reading the
        // layer recorded by onPress.
        return pageCache.findLayer(getCurrentPage());
    }

    /**
     * Start restore animation.
     *
     * @param layer the layer
     */
    public final void startRestoreAnimation(L layer) {
        // The animator comes from the subclass for the current mode. When the mode matches neither
        // constant or the subclass returns null, nothing starts and the navigator's loaded flag is
        // left set.
        DelayedAnimator delayedAnimator;
        if (flipMode == MODE_VERTICAL) {
            delayedAnimator = createRestoreVertical(layer, direction);
        } else if (flipMode == MODE_HORIZONTAL) {
            delayedAnimator = createRestoreHorizontal(layer, direction);
        } else {
            delayedAnimator = null;
        }
        if (delayedAnimator == null) {
            return;
        }
        // The animator is stored so that cancelPendingAnimation can stop it. The end listener
        // clears the field again.
        this.currentAnimator = delayedAnimator;

        ensureDuration(delayedAnimator);
        delayedAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                currentAnimator = null;

                // 动画状态结束
                onAnimationFinished(animation, layer, true);
                notifyPageAppear(layer.getData());
                layer.getData().dispatchPause();
            }
        });
        delayedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The direction field is read on every frame, so a press that changes direction
                // mid-animation changes what later frames report.
                BasePageFlipView.this.onAnimationUpdate(direction, animation);
            }
        });
        delayedAnimator.start();
        // The navigator's loaded flag is cleared once the animation has started.
        pageCursor.clearLoaded();
    }

    /**
     * On animation finished.
     */
    @CallSuper
    public void onAnimationFinished(Animator animator, L layer, boolean preview) {
        // Overrides must call this. animating drops, the layer is either kept (restore) or
        // committed (completed turn), and then deferred rebuild or sync actions run.
        setAnimating(false);
        if (preview) {
            pageCache.keepLayer(layer);
        } else {
            pageCache.commitLayer(layer);
        }
        runPendingActions();
    }

    /**
     * Flip forward.
     *
     * @return whether a page was added
     */
    @MainThread
    public final boolean flipForward() {
        // Cancels the forward queue and the restore animator, then tries to add the navigator's
        // previous page to the pool. It returns false with no navigator, when the guard blocks the
        // current page, or when peekPrev finds no page; that last case is logged.
        cancelForwardAnimations();
        cancelPendingAnimation();

        if (pageCursor == null) {
            return false;
        }
        if (pageTurnGuard != null && pageTurnGuard.blocksForward(getCurrentPage())) {
            return false;
        }

        BasePageView pageView = pageCursor.peekPrev();
        if (pageView == null) {
            ReaderLogger.getInstance().info("FLIP_PAGE_FAIL_TAG",
                    "" + LogMessages.noBackwardPagesMsg.getMessage());
            return false;
        }

        // The peeked page enters the pool here, but the navigator does not move until
        // finishForward is called.
        pageCache.addPage(pageView);
        return true;
    }

    /**
     * Flip backward.
     *
     * @return whether a page was added
     */
    @MainThread
    public final boolean flipBackward() {
        // Mirrors flipForward. It cancels the backward queue and uses peekNext and blocksBackward
        // to add the navigator's next page.
        cancelBackwardAnimations();
        cancelPendingAnimation();

        if (pageCursor == null) {
            return false;
        }
        if (pageTurnGuard != null && pageTurnGuard.blocksBackward(getCurrentPage())) {
            return false;
        }

        BasePageView pageView = pageCursor.peekNext();
        if (pageView == null) {
            ReaderLogger.getInstance().info("FLIP_PAGE_FAIL_TAG",
                    "" + LogMessages.noForwardPagesMsg.getMessage());
            return false;
        }

        pageCache.addPage(pageView);
        return true;
    }

    /**
     * The forward animator is queued in backwardAnimations, so cancelBackwardAnimations, which
     * flipBackward calls, is what stops it.
     */
    public final void startForwardAnimation(final L layer) {
        DelayedAnimator delayedAnimator;
        if (flipMode == MODE_VERTICAL) {
            delayedAnimator = createForwardVertical(layer);
        } else if (flipMode == MODE_HORIZONTAL) {
            delayedAnimator = createForwardHorizontal(layer);
        } else {
            delayedAnimator = null;
        }
        if (delayedAnimator == null) {
            return;
        }
        backwardAnimations.add(delayedAnimator);

        ensureDuration(delayedAnimator);
        delayedAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After a cancel the queue has already been emptied, so this removal finds
                // nothing; it matters only for an animator that ends on its own.
                backwardAnimations.remove(animation);

                BasePageFlipView.this.onAnimationFinished(animation, layer, false);
                notifyPageSettled(layer.getData());
            }

        });
        delayedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BasePageFlipView.this.onAnimationUpdate(direction, animation);
            }
        });

        delayedAnimator.start();

        // Start is reported after start() returns, while the animator is running.
        notifyPageStart(layer.getData());
    }

    /**
     * Start backward animation.
     *
     * @param layer the layer
     */
    public final void startBackwardAnimation(final L layer) {
        DelayedAnimator delayedAnimator;
        if (flipMode == MODE_VERTICAL) {
            delayedAnimator = createBackwardVertical(layer);
        } else if (flipMode == MODE_HORIZONTAL) {
            delayedAnimator = createBackwardHorizontal(layer);
        } else {
            delayedAnimator = null;
        }
        if (delayedAnimator == null) {
            return;
        }
        // The backward animator is queued in forwardAnimations, so cancelForwardAnimations, which
        // flipForward calls, is what stops it.
        forwardAnimations.add(delayedAnimator);

        ensureDuration(delayedAnimator);
        delayedAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                forwardAnimations.remove(animation);

                BasePageFlipView.this.onAnimationFinished(animation, layer, false);
                notifyPageSettled(layer.getData());

            }

        });
        delayedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BasePageFlipView.this.onAnimationUpdate(direction, animation);
            }
        });
        delayedAnimator.start();

        notifyPageStart(layer.getData());
    }

    /**
     * Reset animations.
     */
    public final void resetAnimations() {
        // The restore animator is not touched here; callers that need it stopped also call
        // cancelPendingAnimation.
        cancelBackwardAnimations();
        cancelForwardAnimations();
    }

    /**
     * Cancel backward animations.
     */
    public final void cancelBackwardAnimations() {
        // The queue is copied into cancelList and emptied before any animator is cancelled. An end
        // listener that removes itself from the queue during cancel then never touches the
        // collection being iterated. cancelForwardAnimations reuses the same scratch list.
        cancelList.clear();
        cancelList.addAll(backwardAnimations);
        backwardAnimations.clear();
        for (DelayedAnimator animator : cancelList) {
            animator.cancel();
        }
        cancelList.clear();
    }

    /**
     * Cancel forward animations.
     */
    public final void cancelForwardAnimations() {
        cancelList.clear();
        cancelList.addAll(forwardAnimations);
        forwardAnimations.clear();
        for (DelayedAnimator animator : cancelList) {
            animator.cancel();
        }
        cancelList.clear();
    }

    /**
     * Flip backward.
     */
    public final boolean flipBackwardAndFinish(L layer) {
        // When no next page can be added, nothing is animated and the navigator stays put. Unlike
        // flipNext, this sets neither direction nor animating.
        if (!flipBackward()) {
            return false;
        }
        startBackwardAnimation(layer);
        finishBackward();
        return true;
    }

    /**
     * Flip forward.
     */
    public final boolean flipForwardAndFinish(L layer) {
        // Mirrors flipBackwardAndFinish with the previous page and finishForward.
        if (!flipForward()) {
            return false;
        }
        startForwardAnimation(layer);
        finishForward();
        return true;
    }

    /**
     * Finish backward.
     */
    public final void finishBackward() {
        if (pageCursor == null) {
            return;
        }
        // The outgoing page is captured before showNext, so the listener gets old and new pages.
        // The old page can be null on the first build, and it is still reported here.
        BasePageView backward = getCurrentPage();
        pageCursor.showNext();
        resumeCurrentPage();
        if (flipListener != null) {
            flipListener.onNextPage(backward, getCurrentPage());
        }
    }

    /**
     * Finish forward.
     */
    public final void finishForward() {
        if (pageCursor == null) {
            return;
        }
        // Unlike finishBackward, onPrevPage is reported only when there was an outgoing page.
        BasePageView backward = getCurrentPage();
        pageCursor.showPrev();
        resumeCurrentPage();
        if (flipListener != null && backward != null) {
            flipListener.onPrevPage(backward, getCurrentPage());
        }
    }

    /** The page now shown resumes, so its items (chapter end, inserted books, comments) get their views. */
    private void resumeCurrentPage() {
        BasePageView shown = getCurrentPage();
        if (shown != null) {
            shown.dispatchResume();
        }
    }

    /**
     * On hit test success.
     *
     * @param x the x
     * @param y the y
     * @return the boolean
     */
    @Override
    public boolean hitTest(float x, float y) {
        L currentLayer = getCurrentLayer();
        if (currentLayer == null) {
            return false;
        }
        // The page gets the hit first. Only vertical mode turns pages on a tap.
        boolean rt = currentLayer.getData().dispatchHit(x, y);
        if (rt) {
            return true;
        }
        if (flipMode == MODE_VERTICAL) {
            // The thirds use integer division. For width 1080, x above 720 flips to the next page,
            // x below 360 flips to the previous page, and x from 360 to 720 returns false.
            if (x > getViewWidth() / 3 * 2) {
                return flipNext(currentLayer, x, y);
            } else if (x < getViewWidth() / 3) {
                return flipPrevious(currentLayer, x, y);
            }
        }
        return false;
    }

    /** Turns to the next page, as a tap on the right of the page does. */
    public final boolean flipNext() {
        L currentLayer = getCurrentLayer();
        // The tap point passed on is the right edge at mid-height, which onPrepareForward
        // receives.
        return currentLayer != null && flipNext(currentLayer, getViewWidth(), getViewHeight() / 2f);
    }

    /** Turns to the previous page, as a tap on the left of the page does. */
    public final boolean flipPrevious() {
        L currentLayer = getCurrentLayer();
        // The tap point passed on is the left edge at mid-height, which onPrepareBackward
        // receives.
        return currentLayer != null && flipPrevious(currentLayer, 0, getViewHeight() / 2f);
    }

    public final boolean flipNext(L currentLayer, float x, float y) {
        // onBeforeFlip runs before availability is known, so it also runs when this returns false.
        onBeforeFlip(currentLayer, DIRECTION_FORWARD);
        if (!flipBackward()) {
            return false;
        }
        this.direction = DIRECTION_FORWARD;
        resetAnimations();

        onPrepareForward(currentLayer, x, y);
        // The navigator is moved by finishBackward right after the animator starts, so the current
        // page is already the new one while the animation is still running.
        startBackwardAnimation(currentLayer);
        finishBackward();
        setAnimating(true);
        notifyPageSelected(currentLayer, DIRECTION_FORWARD);
        return true;
    }

    public final boolean flipPrevious(L currentLayer, float x, float y) {
        // Mirrors flipNext: it adds the previous page, starts the forward animator, and moves the
        // navigator back at once.
        onBeforeFlip(currentLayer, DIRECTION_BACKWARD);

        if (!flipForward()) {
            return false;
        }
        this.direction = DIRECTION_BACKWARD;
        resetAnimations();

        onPrepareBackward(currentLayer, x, y);
        startForwardAnimation(currentLayer);
        finishForward();
        setAnimating(true);
        notifyPageSelected(currentLayer, DIRECTION_BACKWARD);
        return true;
    }

    /**
     * Log failure.
     *
     * @param errorMsg the error msg
     */
    public final void logFailure(MiduReaderLogMsg errorMsg) {
        long currentTime = System.currentTimeMillis();
        // A message is written only when more than 1000 ms have passed since the last written one.
        // Dropped messages do not move the timestamp. For example, with a last write at 5000, a
        // call at 5800 is dropped and a call at 6001 is written.
        if (currentTime - lastFailLogTime > 1000L) { // 每秒记录一次
            ReaderLogger.getInstance().info("FLIP_PAGE_FAIL_TAG",
                    "" + errorMsg.getMessage());
            lastFailLogTime = currentTime;
        }
    }

    /**
     * Gets default drawable.
     *
     * @return the default drawable
     */
    public Drawable getDefaultDrawable() {
        return defaultDrawable;
    }

    /**
     * Gets cache layer.
     *
     * @param position the position
     * @return the cache layer
     */
    public L getLayer(int position) {
        // Index-based pool access, in the same order relayoutPages walks.
        return pageCache.getLayerAt(position);
    }

    /**
     * Gets cache size.
     *
     * @return the cache size
     */
    public int getLayerCount() {
        return pageCache.size();
    }

    /**
     * Sets default drawable.
     *
     * @param drawable the drawable
     */
    public void setPageBackground(Drawable drawable) {
        // Pages prepared later pick up the new drawable only if they are not yet loaded. The
        // current page is re-initialized and given the drawable directly, without a rebuild.
        defaultDrawable = drawable;

        if (pageCursor == null) {
            return;
        }
        pageCursor.clearAll();
        if (pageCursor.getCurrentPage() != null) {
            pageCursor.getCurrentPage().dispatchInitialize();
            pageCursor.getCurrentPage().setBackground(drawable);
        }
        refresh();
    }

    /**
     * Sets footer area.
     *
     * @param area the area
     */
    public void setFooterArea(LayoutElement area) {
        this.footerArea = area;

        // preparePage applies areas only to pages that are not yet loaded, so a full rebuild is
        // needed for the change to show.
        rebuildPages();
    }

    /**
     * Sets header area.
     *
     * @param area the area
     */
    public void setHeaderArea(LayoutElement area) {
        this.headerArea = area;

        // A rebuild is needed for the same reason as the footer.
        rebuildPages();
    }

    /**
     * Sets margins.
     *
     * @param left   the left
     * @param top    the top
     * @param right  the right
     * @param bottom the bottom
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;

        // Padding is also applied only before a page loads, hence the rebuild.
        rebuildPages();
    }

    public void setBookPageListener(PageChangeListener flipListener) {
        this.flipListener = flipListener;
    }

    /**
     * Sets flip callback.
     *
     * @param flipCallback the flip callback
     */
    public void setPageScrollerListener(PageScrollerListener flipCallback) {
        this.pageFlipCallback = flipCallback;
    }

    /**
     * 设置翻页拦截器。
     */
    public void setPageChangeInterceptor(PageChangeInterceptor guard) {
        this.pageTurnGuard = guard;
    }

    public final boolean isAnimating() {
        return animating;
    }

    public final void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public final boolean isInteractive() {
        // Interactive subclasses route curls and drags to edge hit-tests and skip direction
        // selection in onPress and fling handling in onFling.
        return this instanceof InteractiveFlipView;
    }

}
