/*
 * Supplies overlay items that the line loader lays out ahead of book lines.
 */
package app.paging;

import java.util.List;

import app.overlay.OverlayItem;

public interface LineSource {

    List<OverlayItem> getPrevLines();

    List<OverlayItem> getNextLines();

}
