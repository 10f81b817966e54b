/*
 * Stacks items down from the top of the content area and keeps only those that fit, redoing the
 * layout on a content resize and on setItems. Every access to allItems and visibleItems in this
 * class holds the page's monitor, so drawing and lifecycle passes see a complete list. Only
 * visible items get attach, detach, container-change, draw and destroy calls; items cut off at the
 * bottom get none of them. Exceptions thrown while drawing are swallowed.
 */
package reader.page;

import android.graphics.Canvas;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.overlay.OverlayItem;
import app.reader.page.PositionedPage;

/**
 * <strong>Страница с элементами, расположенными друг под другом.</strong><br/>
 * Отображаются только элементы, помещающиеся по высоте.
 */
public class ScrollPageView extends PositionedPage {

  /**
   * Holds the full list as passed to setItems. Null entries in it are skipped during layout.
   */
  public List<OverlayItem> allItems = new ArrayList<>();
  public List<OverlayItem> visibleItems = new ArrayList<>();

  @Override
  public void onAttachView(ViewGroup viewGroup) {
    super.onAttachView(viewGroup);
    forEachVisibleItem(item -> attachItemToView(viewGroup, item));
  }

  @Override
  public void onChangeView(ViewGroup viewGroup) {
    super.onChangeView(viewGroup);
    forEachVisibleItem(item -> changeItemView(viewGroup, item));
  }

  public final void forEachVisibleItem(ItemAction action) {
    synchronized (this) {
      for (OverlayItem item : visibleItems) {
        action.apply(item);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    forEachVisibleItem(ScrollPageView::destroyItem);
  }

  @Override
  public void onDeactivate() {
    super.onDeactivate();
    forEachVisibleItem(ScrollPageView::detachItem);
  }

  @Override
  public void drawContent(Canvas canvas) {
    try {
      forEachVisibleItem(item -> drawItem(canvas, item));
    } catch (Throwable ignore) { }
  }

  @Override
  public void onPageSizeChanged(int oldW, int oldH, int w, int h) {
    super.onPageSizeChanged(oldW, oldH, w, h);
    layoutItems();
  }

  /**
   * Each item is measured to the content size and placed at the running y. The first item that
   * would pass the content height, counting the top padding, ends the pass, so no later item is
   * shown either. Example: content height 1000, top padding 40, items 400, 400 and 300 high: the
   * first two sit at y 0 and 400, and the third stops the pass because 800+300+40 = 1140 > 1000.
   */
  public final void layoutItems() {
    synchronized (this) {
      visibleItems.clear();
      float currentY = 0;
      for (OverlayItem item : allItems) {
        if (item == null) {
          continue;
        }
        item.measure(getContentWidth(), getContentHeight());
        if (currentY + item.getHeight() + getPaddingTop() > getContentHeight()) {
          break;
        }
        item.setOffsetX(0).setOffsetY(currentY);
        currentY += item.getHeight();
        visibleItems.add(item);
      }
    }
  }

  public void setItems(List<OverlayItem> items) {
    // A null or empty list is ignored, so the previous items stay in place.
    if (items == null || items.isEmpty()) {
      return;
    }
    synchronized (this) {
      allItems.clear();
      allItems.addAll(items);

      layoutItems();
    }
  }

  public interface ItemAction {
    void apply(OverlayItem item);
  }

  @Override
  public void onDetachView(ViewGroup viewGroup) {
    super.onDetachView(viewGroup);
    forEachVisibleItem(item -> detachItemFromView(viewGroup, item));
  }

  @Override
  public void onAttached() {
    super.onAttached();
    forEachVisibleItem(this::attachItem);
  }

  private void attachItem(OverlayItem item) {
    item.setParent(this);
    item.onResume();
  }

  public static void attachItemToView(ViewGroup viewGroup, OverlayItem item) {
    item.attachView(viewGroup);
  }

  public static void changeItemView(ViewGroup viewGroup, OverlayItem item) {
    item.changeView(viewGroup);
  }

  public static void drawItem(Canvas canvas, OverlayItem item) {
    item.draw(canvas);
  }

  public static void detachItemFromView(ViewGroup viewGroup, OverlayItem item) {
    item.detachView(viewGroup);
  }

  public static void detachItem(OverlayItem item) {
    item.setParent(null);
    item.onCreated();
  }

  /**
   * Destroying an item calls onPause on it.
   */
  public static void destroyItem(OverlayItem item) {
    item.onPause();
  }
}
