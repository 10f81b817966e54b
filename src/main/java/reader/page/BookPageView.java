/*
 * Builds overlay items from the first paragraph of the held Book, draws them in list order, and
 * passes each page lifecycle step on to every item. loadItems runs when the content size changes
 * while the page is inactive, and only if the book's type equals getBookType; it replaces the
 * whole list. Activation sets each item's parent and resumes it. Deactivation clears the parent
 * and returns the item to its created state.
 */
package reader.page;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

import book.Book;
import model.ContentElement;
import paragraph.Paragraph;

import app.overlay.ItemFactory;
import app.overlay.Lifecycle2;
import app.overlay.OverlayItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Страница, отображающая элементы первого абзаца документа.
 */
public abstract class BookPageView extends BasePageView {

  // Для создания дочерних элементов (элементы верстки).
  public final ItemFactory itemFactory;

  // Список отображаемых элементов верстки.
  public final List<OverlayItem> items = Collections.synchronizedList(new ArrayList<>());

  /**
   * Must be set before loadItems runs, because loadItems reads it without a null check.
   */
  public DocumentHolder documentHolder;

  // Активна ли страница
  public boolean active;

  public BookPageView(Context context) {
    itemFactory = new ItemFactory(context);
  }

  @Override
  public void drawContent(Canvas canvas) {
    for (OverlayItem item : items) {
      // Each item draws between a canvas save and restore, so any transform or clip it applies
      // does not carry over to the next item.
      int restoreCount = canvas.save();
      item.draw(canvas);
      canvas.restoreToCount(restoreCount);
    }
  }

  @Override
  public void onAttached() {
    active = true;
    if (items.isEmpty()) {
      return;
    }
    forEachItem(this::attachItem);
  }

  private void attachItem(Lifecycle2 item) {
    item.setParent(this);
    item.onResume();
  }

  @Override
  public void onDeactivate() {
    active = false;
    forEachItem(BookPageView::detachItem);
  }

  @Override
  public void onAttachView(ViewGroup viewGroup) {
    super.onAttachView(viewGroup);
    forEachItem(item -> attachItemToView(viewGroup, item));
  }

  @Override
  public void onChangeView(ViewGroup viewGroup) {
    super.onChangeView(viewGroup);
    forEachItem(item -> changeItemView(viewGroup, item));
  }

  public final void forEachItem(PageItemAction action) {
    for (OverlayItem item : items) {
      action.apply(item);
    }
  }

  @Override
  public void onDetachView(ViewGroup viewGroup) {
    super.onDetachView(viewGroup);
    forEachItem(item -> detachItemFromView(viewGroup, item));
  }

  public static void detachItem(Lifecycle2 item) {
    item.setParent(null);
    item.onCreated();
  }

  @Override
  public void onPageSizeChanged(int oldW, int oldH, int w, int h) {
    super.onPageSizeChanged(oldW, oldH, w, h);
    // Items are rebuilt on a resize only while the page is inactive. An active page keeps its
    // items and their earlier measurements.
    if (!active) {
      loadItems();
    }
  }

  public final void loadItems() {
    // Берем абзац из документа и создаем элементы верстки, которые потом прорисовываем
    Book document = documentHolder.getDocument();
    // A missing or empty document, or one of another type, leaves the current items untouched.
    if (document == null || document.getParagraphCount() < 1) {
      return;
    }
    if (document.getBookType() != getBookType()) {
      return;
    }
    Paragraph paragraph = document.getParagraphAt(0);

    // The list is cleared only after the checks pass. Each item is measured against the full page
    // size, not the content size.
    items.clear();
    final int count = paragraph.getItemCount();
    for (int i = 0; i < count; i++) {
      ContentElement item = paragraph.getItemAt(i);
      OverlayItem overlayItem = itemFactory.createItem(item);
      overlayItem.measure(getWidth(), getHeight());
      items.add(overlayItem);
    }
  }

  /** Получить тип контента книги */
  public abstract int getBookType();

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Destroying the page calls onPause on each item.
    forEachItem(Lifecycle2::onPause);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (items.isEmpty()) {
      return;
    }
    for (OverlayItem item : items) {
      item.onShown();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (items.isEmpty()) {
      return;
    }
    for (OverlayItem item : items) {
      item.pause();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (items.isEmpty()) {
      return;
    }
    for (OverlayItem item : items) {
      item.onHidden();
    }
  }

  public DocumentHolder getDocumentHolder() {
    return documentHolder;
  }

  public void setDocumentHolder(DocumentHolder documentHolder) {
    this.documentHolder = documentHolder;
  }

  @Override
  public void onInitialize() {
    super.onInitialize();
  }

  public static void attachItemToView(ViewGroup viewGroup, Lifecycle2 item) {
    item.attachView(viewGroup);
  }

  public static void changeItemView(ViewGroup viewGroup, Lifecycle2 item) {
    item.changeView(viewGroup);
  }

  public static void detachItemFromView(ViewGroup viewGroup, Lifecycle2 item) {
    item.detachView(viewGroup);
  }

  public interface PageItemAction {
    void apply(Lifecycle2 item);
  }

}
