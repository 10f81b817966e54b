/*
 * Hooks that can stop line loading forward or backward at a line.
 */
package app.paging;

import androidx.annotation.Nullable;

import app.reader.layout.TextLine;

public interface LineFilter {

    boolean blocksForward(@Nullable TextLine line);

    boolean blocksBackward(@Nullable TextLine line);
}
