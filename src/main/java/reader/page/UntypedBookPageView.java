package reader.page;

import android.content.Context;

/**
 * Страница с элементами.
 * Без типа контента.
 */
public class UntypedBookPageView extends BookPageView {

  public UntypedBookPageView(Context context) {
    super(context);
  }

  /**
   * -1 marks "no content type". loadItems only loads a book whose getBookType() also returns -1.
   */
  @Override
  public int getBookType() {
    return -1;
  }

}
