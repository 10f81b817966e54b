package loader;

import java.util.List;

import app.overlay.OverlayItem;

/** Extra items (e.g. an inserted banner) laid out at the top of some pages. */
public interface PageLoader {
    List<OverlayItem> getInsertContent();

    /** Where in the page the extra items go for the given page index, or -1 for none. */
    int getInsertIndex(int page);
}
