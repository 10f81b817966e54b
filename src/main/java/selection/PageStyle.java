package selection;

import com.zalratec.core.ui.page.TextWordPosition;

import app.overlay.OverlayItem;

/** Told of the text selection on a page: made, dragged, cleared. */
public interface PageStyle {
    void onParagraphSelected(TextWordPosition start, TextWordPosition end, OverlayItem first, OverlayItem last);

    void onSelectionMoved(float startX, float startY, float endX, float endY);

    void onSelectionCleared();
}
