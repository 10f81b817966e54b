package page.flip;

import reader.page.BasePageView;

/** Told when a flip container has turned to the next or the previous page. */
public interface PageChangeListener {
    void onNextPage(BasePageView from, BasePageView to);

    void onPrevPage(BasePageView from, BasePageView to);
}
