package reader.page;

/**
 * Колбэки страницы.
 */
public interface PageCallback {

  /** Добавить задание в очередь обработчика */
  void post(Runnable runnable);

  /** Контент в странице обновился. */
  void onContentInvalidated();

  /** Контент в странице готов к отрисовке. */
  void onContentReady();

  /** Объект обновился */
  void onItemInvalidated();

}
