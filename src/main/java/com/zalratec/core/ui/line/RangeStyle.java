package com.zalratec.core.ui.line;

/** How the items of a line are placed across its width. */
public enum RangeStyle {
    Left,
    Center,
    Right,
    /** The small leftover of a full line is shared between its items (justified). */
    Spread
}
