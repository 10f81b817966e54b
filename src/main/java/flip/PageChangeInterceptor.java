package flip;

import reader.page.BasePageView;

/** May stop a page turn away from the given page. */
public interface PageChangeInterceptor {
    boolean blocksForward(BasePageView page);

    boolean blocksBackward(BasePageView page);
}
