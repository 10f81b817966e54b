/*
 * Base class for creating neighbour pages. loadPrevPage, loadNextPage and recyclePage are final
 * entry points that hand off to the abstract create and release methods. getContextHashCode
 * returns -1 when there is no context, and PageNavigator's sources return it as their code.
 */
package reader.page;

import android.content.Context;

/**
 * Фабрика страниц.
 *
 */
public abstract class PageFactory {

  public Context context;

  public PageFactory(Context context) {
    this.context = context;
  }

  public int getContextHashCode() {
    return context != null ? context.hashCode() : -1;
  }

  public final BasePageView loadPrevPage(BasePageView pCurrentPage, int idx) {
    return createPrevPage(pCurrentPage, idx);
  }

  public final BasePageView loadNextPage(BasePageView pCurrentPage, int idx) {
    return createNextPage(pCurrentPage, idx);
  }

  public Context getContext() {
    return context;
  }

  public final void recyclePage(BasePageView page) {
    releasePage(page);
  }

  public abstract BasePageView createPrevPage(BasePageView pCurrentPage, int idx);

  public abstract BasePageView createNextPage(BasePageView pCurrentPage, int idx);

  public abstract void releasePage(BasePageView page);

}
