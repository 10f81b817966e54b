package page.flip;

import reader.page.BasePageView;

/**
 * Follows a page through a turn: the animation starts (enter), the turn settles and the new page
 * shows (shown), a cancelled turn springs back (reset), a fling moves it (loaded), a page leaves
 * the screen (leave), and a drag starts in a direction (scrolled; -1 when there is no page that
 * way).
 */
public interface PageScrollerListener {
    void onPageEnter(BasePageView page);

    void onPageLoaded(BasePageView page);

    void onPageLeave(BasePageView page);

    void onPageShown(BasePageView page);

    void onPageReset(BasePageView page);

    void onPageScrolled(BasePageView page, int offset);
}
