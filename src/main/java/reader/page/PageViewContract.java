package reader.page;

import android.view.View;

import com.zalratec.core.ReaderPageView;

import reader.element.LayoutElement;

import app.overlay.OverlayItem;

/** Базовый паблик контракт для страниц. */
public interface PageViewContract {

  /** Получает view, к которому присоединена страница */
  ReaderPageView getPageView();

  /** Установка левого отступа */
  BasePageView setPaddingLeft(int pl);

  /** Установка отступа сверху */
  BasePageView setPaddingTop(int pt);

  /** Установка отступа снизу */
  BasePageView setPaddingBottom(int pb);

  /** Установка отступа справа */
  BasePageView setPaddingRight(int pr);

  /** Получаем отступ слева */
  int getPaddingLeft();

  /** Получаем отступ сверху */
  int getPaddingTop();

  /** Получаем отступ снизу */
  int getPaddingBottom();

  /** Получаем отступ справа */
  int getPaddingRight();

  /** Разрешение (или запрет) приема тач-событий страницей */
  void setTouchEnabled(boolean pTouchEnabled);

  /**
   * The setters return the page for chaining. The area listener is attached only when replacing a
   * different area.
   */
  BasePageView setFooterArea(LayoutElement footerArea);

  BasePageView setHeaderArea(LayoutElement headerArea);

  /**
   * 0 when no area is set.
   */
  float getHeaderHeight();

  float getFooterHeight();

  /** Добавляет view в контейнер страницы */
  void addView(View view);

  /** Уведомляет страницу об изменении одного из ее элементов */
  void onItemChanged(OverlayItem item);

  /** Уведомляет страницу о том, что элемент обновился */
  void onItemUpdated(OverlayItem item);

  /** Удаляет view из его родителя */
  void removeView(View view);
}
