/*
 * Callbacks announcing each newly loaded line along with the possibly null neighbour it came from.
 */
package app.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.reader.layout.TextLine;

public interface LineListener {

    void onLinePrepended(@NonNull TextLine line, @Nullable TextLine next);

    void onLineAppended(@NonNull TextLine line, @Nullable TextLine prev);

}
