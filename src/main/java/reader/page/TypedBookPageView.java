/*
 * Page type whose items load only from books that report book type 1.
 */
package reader.page;

import android.content.Context;

public class TypedBookPageView extends BookPageView {

  public TypedBookPageView(Context context) {
    super(context);
  }

  @Override
  public int getBookType() {
    return 1;
  }

}
