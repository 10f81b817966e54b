package cursor;

import com.zalratec.core.ui.paragraph.CursorStyle;

import selection.SelectionColorBuilder;

/** Holder of the selection colour and the two selection handle styles. */
public interface CursorHost {
    CursorHost setSelectionColor(SelectionColorBuilder color);

    CursorHost setStartCursorStyle(CursorStyle style);

    CursorHost setEndCursorStyle(CursorStyle style);
}
