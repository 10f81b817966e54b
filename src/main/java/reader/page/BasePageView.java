/*
 * Holds a page's size, padding, background and optional header and footer panels, lays out the
 * content box between them, draws the page in clipped layers, and routes touches and lifecycle
 * calls to overridable hooks. layoutContent takes the page size, subtracts padding and panel
 * heights to get the content size, calls onPageSizeChanged only when that size changes, and places
 * the footer below the content. Changes are reported outward through a PageCallback, which also
 * runs posted work; with no callback set, notifications and posted tasks are dropped. setPageView
 * and reattachView pass views to subclasses only after onActivate has set the attached flag, and
 * deactivate clears that flag.
 */
package reader.page;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import com.zalratec.core.ReaderPageView;
import com.zalratec.core.ReaderViewGroup;

import app.overlay.OverlayItem;
import reader.element.LayoutElement;

/** Базовая реализация страницы. */
public abstract class BasePageView implements PageViewContract {

  // Размеры страницы
  public int width;
  /**
   * Width and height change together, and only through setSize, which ignores zero or negative
   * values.
   */
  public int height;
  // Доступная для контента видимая область страницы
  public int contentWidth;
  /**
   * Only layoutContent writes these, and only when the space it computes is positive in both
   * directions. When padding and panels fill the page, they keep their last value.
   */
  public int contentHeight;
  // Присоединена ли страница к view-иерархии
  public boolean attached;
  // Обратный вызов
  public PageCallback callback;
  // Фон страницы
  public Drawable background;
  // Отступы
  public int paddingLeft;
  /**
   * The padding setters store the new value without a relayout or a redraw, so it takes effect at
   * the next layoutContent.
   */
  public int paddingTop;
  public int paddingRight;
  public int paddingBottom;
  // Верхняя и нижняя панели
  public LayoutElement headerArea;
  /**
   * Both panels are optional. When one is null, its height counts as zero in layout, drawing and
   * hit testing.
   */
  public LayoutElement footerArea;
  // текущий контейнер для отрисовки страниц
  public ReaderPageView pageView;
  /**
   * Volatile, so dispatchTouch sees a change made from another thread. While this is false,
   * dispatchTouch reports every event as handled and passes none of them on.
   */
  public volatile boolean touchEnabled = true;
  /**
   * Set to true by the task that initialize posts, just before the first layout. Nothing in this
   * class clears it.
   */
  public boolean loaded = false;

  /**
   * Returns early if isAttachedTo already matches the view. Otherwise it stores the view and calls
   * onChangeView only while the page is attached; a detached page passes the view on later,
   * through reattachView from onActivate.
   */
  public void setPageView(ReaderPageView view) {
    if (isAttachedTo(view)) {
      return;
    }
    pageView = view;
    if (attached) {
      onChangeView(pageView);
    }
  }

  @Override
  public ReaderPageView getPageView() {
    return pageView;
  }

  /**
   * One listener serves both panels. A layout request from either panel relayouts the page and
   * reports content ready; an invalidation only asks for a redraw.
   */
  public LayoutElement.LayoutListener areaListener = new LayoutElement.LayoutListener() {
    @Override
    public void onLayoutRequested() {
      notifyContentReady();
    }

    @Override
    public void onInvalidated() {
      notifyContentInvalidated();
    }
  };

  public final void reattachView() {
    // Если страница присоединена к иерархии
    if (attached) {
      // присоединить к текущему view
      onAttachView(pageView);
    }
  }

  @Override
  public float getHeaderHeight() {
    return headerArea != null ? headerArea.getHeight() : 0;
  }

  @Override
  public BasePageView setHeaderArea(
      LayoutElement area) {
    LayoutElement prev = headerArea;
    headerArea = area;
    // The listener is set here only when this replaces an existing, different panel. A panel
    // placed into an empty slot gets the listener from registerAreaListeners in onActivate.
    if (headerArea != null && prev != null && prev != headerArea) {
      headerArea.setListener(areaListener);
    }
    return this;
  }

  @Override
  public float getFooterHeight() {
    return footerArea != null ? footerArea.getHeight() : 0;
  }

  @Override
  public BasePageView setFooterArea
      (LayoutElement footerArea) {
    LayoutElement prev = this.footerArea;
    this.footerArea = footerArea;
    // Follows the same rule as setHeaderArea: the listener is attached only when replacing a
    // different, non-null footer.
    if (footerArea != null && prev != null && prev != footerArea) {
      footerArea.setListener(areaListener);
    }
    return this;
  }

  @Override
  public int getPaddingLeft() {
    return paddingLeft;
  }

  @Override
  public BasePageView setPaddingLeft(int pl) {
    if (paddingLeft != pl) {
      paddingLeft = pl;
    }
    return this;
  }

  @Override
  public int getPaddingTop() {
    return paddingTop;
  }

  @Override
  public BasePageView setPaddingTop(int pt) {
    if (paddingTop != pt) {
      paddingTop = pt;
    }
    return this;
  }

  @Override
  public int getPaddingBottom() {
    return paddingBottom;
  }

  @Override
  public BasePageView setPaddingBottom(int pb) {
    if (this.paddingBottom != pb) {
      this.paddingBottom = pb;
    }
    return this;
  }

  @Override
  public int getPaddingRight() {
    return paddingRight;
  }

  @Override
  public BasePageView setPaddingRight(int pr) {
    if (paddingRight != pr) {
      paddingRight = pr;
    }
    return this;
  }

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }

  public int getContentWidth() {
    return contentWidth;
  }

  public int getContentHeight() {
    return contentHeight;
  }

  /**
   * Установка фона страницы.
   *
   * @param background Новый фон страницы.
   */
  public BasePageView setBackground(Drawable background) {
    // Only a different Drawable instance triggers a redraw. Setting the same instance again does
    // nothing.
    if (this.background != background) {
      this.background = background;
      notifyContentInvalidated();
    }
    return this;
  }

  public BasePageView setCallback(PageCallback callback) {
    this.callback = callback;
    return this;
  }

  @Override
  public void removeView(View view) {
    // Null views and views with no ViewGroup parent are ignored. Any exception thrown while the
    // parent removes the view is swallowed.
    if (view == null) {
      return;
    }
    try {
      if (view.getParent() instanceof ViewGroup) {
        ((ViewGroup) view.getParent()).removeView(view);
      }
    } catch (Throwable ignore) { }
  }

  /**
   * The empty hooks below are for subclasses. onSizeChanged receives the whole page size;
   * onPageSizeChanged receives the content size from layoutContent.
   */
  public void onSizeChanged(int oldW, int oldH, int w, int h) {}

  public void onPageSizeChanged(int oldW, int oldH, int w, int h) {}

  public void onResume() {}

  public void onStop() {}

  public void onPause() {}

  public void onDetachView(ViewGroup pageView) {}

  public void onDeactivate() {}

  public void onDestroy() {}

  /**
   * The gesture hooks return false by default, meaning not handled. With that default, dispatchHit
   * goes on to tapEmbeddedView.
   */
  public boolean onTap(float x, float y) {
    return false;
  }

  public void onTouchMove(float dx, float dy) {}

  public boolean onScroll(float startX, float startY, float deltaX, float deltaY) {
    return false;
  }

  public boolean onGesture(float startX, float startY, float endX, float endY,
                                 float midX, float midY) {
    return false;
  }

  public boolean onLongPress(float x, float y) {
    return false;
  }

  public boolean onFling(float velocityX, float velocityY) {
    return false;
  }

  public boolean isDragEnabled() {
    return false;
  }

  public boolean isOverlayEnabled() {
    return false;
  }

  public boolean canScrollForward() {
    return true;
  }

  public boolean canScrollBackward() {
    return true;
  }

  public boolean isAttached() {
    return attached;
  }

  public boolean isLoaded() {
    return loaded;
  }

  @MainThread
  public final void initialize() {
    // Layout runs later on the callback's queue, not immediately. With no callback the task is
    // never posted and loaded stays false. Any exception thrown during layout is swallowed.
    postRunnable(new Runnable() {
      @Override
      public void run() {
        try {
          loaded = true;
          layoutContent();
        } catch (Throwable ignore) { }
      }
    });
  }

  public void onInitialize() {}

  public abstract void drawContent(Canvas canvas);

  public void onAttached() {}

  public void onAttachView(ViewGroup pageView) {}

  public void onChangeView(ViewGroup pageView) {}

  @Override
  public void setTouchEnabled(boolean pEnabled) {
    touchEnabled = pEnabled;
  }

  @Override
  public void addView(View pView) {
    if (pView == null) {
      return;
    }
    // With no container set, the view is neither added nor removed from its current parent.
    if (pageView == null) {
      return;
    }
    // A view already in this page's container is left as it is. A view in another container is
    // first taken out of it, via detachViewFromParent for a ReaderViewGroup and removeView
    // otherwise, so the container gets a view with no parent.
    if (pView.getParent() instanceof ViewGroup) {
      // The same root view
      if (isAttachedTo(((ViewGroup) pView.getParent()))) {
        return;
      }
      // Another root view - remove it and set new one
      if (pView.getParent() instanceof ReaderViewGroup) {
        ((ReaderViewGroup) pView.getParent()).detachViewFromParent(pView);
      } else {
        ((ViewGroup) pView.getParent()).removeView(pView);
      }
    }
    try {
      pageView.addView(pView);
    } catch (Throwable ignore) { }
  }

  @Override
  public void onItemUpdated(OverlayItem item) {
    notifyItemInvalidated();
  }

  /** Уведомление о том, что контент пересоздан */
  public void notifyContentReady() {
    // Without a callback nothing happens here, not even the relayout.
    if (callback == null) {
      return;
    }
    layoutContent();
    callback.onContentReady();
  }

  public void postRunnable(Runnable runnable) {
    if (callback != null) {
      callback.post(runnable);
    }
  }

  public void notifyItemInvalidated() {
    if (callback != null) {
      callback.onItemInvalidated();
    }
  }

  @Override
  public void onItemChanged(OverlayItem item) {
    notifyContentInvalidated();
  }

  public void notifyContentInvalidated() {
    if (callback != null) {
      callback.onContentInvalidated();
    }
  }

  /**
   * Two views count as the same when their hashCode values are equal, not by reference. Returns
   * false while no container is set.
   */
  public final boolean isAttachedTo(ViewGroup pView) {
    if (getPageView() == null) {
      return false;
    }
    return pView.hashCode() == getPageView().hashCode();
  }

  public final void requestLayout() {
    layoutContent();
  }

  /**
   * Example: a 1080x1920 page with 40 px padding on each side, a 100 px header and an 80 px
   * footer. Content width is 1080-80 = 1000 and content height is 1920-80-100-80 = 1660. The
   * header goes at (0,0) and the footer at y = 100+1660+40+40 = 1840. Both panels are laid out
   * against the full page size, not the padded area.
   */
  public final void layoutContent() {
    // Размер экрана (вью) за вычетом отступов
    int viewWidth = this.width - getPaddingLeft() - getPaddingRight();
    int viewHeight = this.height - getPaddingTop() - getPaddingBottom();
    if (headerArea != null) {
      headerArea.layout(width, height);
      viewHeight -= headerArea.getHeight();
      // Сдвиг хедера к 0 по оси Y
      headerArea.setX(0);
      headerArea.setY(0);
    }
    if (footerArea != null) {
      footerArea.layout(width, height);
      viewHeight -= footerArea.getHeight();
    }
    // Если есть место под контент
    if (viewWidth > 0 && viewHeight > 0) {
      // Доступная для контента видимая область страницы
      if (contentWidth != viewWidth || contentHeight != viewHeight) {
        int oldContentWidth = contentWidth;
        int oldContentHeight = contentHeight;
        contentWidth = viewWidth;
        contentHeight = viewHeight;
        // Сообщаем о том что размер отличается
        onPageSizeChanged(oldContentWidth, oldContentHeight, viewWidth, viewHeight);
      }
      if (footerArea != null) {
        int headerHeight = headerArea == null ? 0 : headerArea.getHeight();
        // Y для футера
        int fy = headerHeight + getContentHeight() + getPaddingTop() + getPaddingBottom();
        footerArea.setX(0);
        footerArea.setY(fy);
      }
    }
  }

  /**
   * The header is checked first and gets events with y in [0, header height) unchanged, since it
   * sits at the top. The footer gets events with y in (footer top, footer bottom]; they are
   * shifted into its own coordinates and shifted back afterwards, so the caller still sees page
   * coordinates.
   */
  public final boolean dispatchHeaderFooterTouch(MotionEvent event) {
    float y = event.getY();
    if (headerArea != null && y < headerArea.getHeight() && y >= 0) {
      return headerArea.dispatchTouchEvent(event);
    }
    if (footerArea != null && y > footerArea.getY() && y <= footerArea.getBottom()) {
      event.offsetLocation(-footerArea.getX(), -footerArea.getY());
      boolean result = footerArea.dispatchTouchEvent(event);
      event.offsetLocation(footerArea.getX(), footerArea.getY());
      return result;
    }
    return false;
  }

  // hit test
  public final boolean hitHeaderFooter(float x, float y) {
    // Hit test панели headerArea
    if (headerArea != null && y < headerArea.getHeight() && y >= 0) {
      return headerArea.hitTest(x, y);
    }
    // Hit test панели footerArea
    if (footerArea != null && y > footerArea.getY() && y <= getHeight()) {
      return footerArea.hitTest(x, y - footerArea.getY());
    }
    return false;
  }

  /**
   * While touch is disabled, events are swallowed by returning true. Otherwise the panels get the
   * first chance, then onViewTouch.
   */
  public boolean dispatchTouch(MotionEvent event) {
    if (!touchEnabled) {
      return true;
    }
    if (dispatchHeaderFooterTouch(event)) {
      return true;
    }
    return onViewTouch(event);
  }

  public boolean onViewTouch(MotionEvent event) {
    return false;
  }

  /**
   * The order is panels first, then the page's own onTap, then the embedded views.
   */
  public boolean dispatchHit(float x, float y) {
    // Hit test header and footer
    if (hitHeaderFooter(x, y)) {
      return true;
    }
    return onTap(x, y) || tapEmbeddedView(x, y);
  }

  /**
   * The views the page embeds (a paragraph's comment count, the chapter end) lie under the page
   * widget, which takes the touches: a tap on one of them is given to it, in page coordinates.
   */
  public final boolean tapEmbeddedView(float x, float y) {
    if (pageView == null) {
      return false;
    }
    long now = SystemClock.uptimeMillis();
    // A synthetic down and up pair at one time and position stands for the tap. The tap counts as
    // taken only if the container accepts both events; the up is not sent when the down is
    // refused. Both events are recycled afterwards.
    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
    boolean taken = pageView.dispatchTouchEvent(down) && pageView.dispatchTouchEvent(up);
    down.recycle();
    up.recycle();
    return taken;
  }

  public final void dispatchTouchMove(float dx, float dy) {
    onTouchMove(dx, dy);
  }

  public final boolean dispatchScroll(float startX,
                                      float startY,
                                      float deltaX,
                                      float deltaY) {
    return onScroll(startX, startY, deltaX, deltaY);
  }

  public final boolean dispatchGesture(float startX,
                                       float startY,
                                       float endX,
                                       float endY,
                                       float midX,
                                       float midY) {
    return onGesture(startX, startY, endX, endY, midX, midY);
  }

  public final boolean dispatchLongPress(float x, float y) {
    return onLongPress(x, y);
  }

  public boolean dispatchFling(float velocityX, float velocityY) {
    return onFling(velocityX, velocityY);
  }

  public final void dispatchInitialize() {
    onInitialize();
  }

  public final void dispatchDestroy() {
    onDestroy();
  }

  public final void dispatchPause() {
    onPause();
  }

  public final void dispatchResume() {
    onResume();
  }

  public final void dispatchStop() {
    onStop();
  }

  /**
   * Panels are drawn before the body. Neither step draws the background, which only drawBackground
   * does.
   */
  public final void draw(Canvas canvas) {
    drawHeaderFooter(canvas);
    drawBody(canvas);
  }

  // Передаем новые размеры страницы
  public void notifySizeChanged(int oldWidth, int oldHeight, int w, int h) {
    // Passes the width and height fields, which setSize has just set to w and h, and then
    // relayouts.
    onSizeChanged(oldWidth, oldHeight, width, height);
    layoutContent();
  }

  public final void setSize(int w, int h) {
    // Non-positive sizes are ignored entirely: no hook fires and no layout runs.
    if (w > 0 && h > 0) {
      int oldContentWidth = width;
      int oldContentHeight = height;
      width = w;
      height = h;
      notifySizeChanged(oldContentWidth, oldContentHeight, w, h);
    }
  }

  /**
   * Marks the page attached first, so that reattachView at the end passes the current container to
   * onAttachView. Panel listeners are registered before onAttached runs.
   */
  public final void onActivate() {
    attached = true;
    registerAreaListeners();
    onAttached();
    reattachView();
  }

  public final void registerAreaListeners() {
    if (headerArea != null) {
      headerArea.setListener(areaListener);
    }
    if (footerArea != null) {
      footerArea.setListener(areaListener);
    }
  }

  public final void detachView() {
    onDetachView(pageView);
  }

  /**
   * attached is cleared before any hook runs, so a setPageView call made meanwhile only stores the
   * view. The page then detaches from its container, runs onDeactivate and finally onDestroy.
   */
  public final void deactivate() {
    attached = false;
    detachView();
    onDeactivate();
    dispatchDestroy();
  }

  public final void drawBackground(Canvas canvas) {
    if (background != null) {
      // Bounds follow the page size, so a later page resize also resizes the background.
      if (background.getBounds().width() != getWidth()
          || background.getBounds().height() != getHeight()) {
        background.setBounds(0, 0, getWidth(), getHeight());
      }
      background.draw(canvas);
    }
  }

  /**
   * Moves the canvas down by the header height and clips to the full width and to the content
   * height plus top and bottom padding, so drawContent draws from y = 0 in its own band. Example:
   * a 100 px header, 1660 px of content and 40+40 padding give a 1740 px clip starting at y = 100.
   */
  public final void drawBody(Canvas canvas) {
    int headerHeight = headerArea == null ? 0 : headerArea.getHeight();
    int contentY = headerHeight;
    int contentHeight = getContentHeight() + getPaddingTop() + getPaddingBottom();
    int restoreCount = canvas.save();
    canvas.translate(0, contentY);
    canvas.clipRect(0, 0, getWidth(), contentHeight);
    drawContent(canvas);
    canvas.restoreToCount(restoreCount);
  }

  /**
   * The header is clipped at the top with no translation. The footer is translated to its laid-out
   * position and then clipped to its own height.
   */
  public final void drawHeaderFooter(Canvas canvas) {
    if (headerArea != null) {
      int restoreCount = canvas.save();
      canvas.clipRect(0, 0, getWidth(), headerArea.getHeight());
      headerArea.draw(canvas);
      canvas.restoreToCount(restoreCount);
    }
    if (footerArea != null) {
      int restoreCount = canvas.save();
      canvas.translate(footerArea.getX(), footerArea.getY());
      canvas.clipRect(0, 0, getWidth(), footerArea.getHeight());
      footerArea.draw(canvas);
      canvas.restoreToCount(restoreCount);
    }
  }

  public Drawable getBackground() {
    return background;
  }
}
