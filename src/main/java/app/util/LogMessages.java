/*
 * Defines shared reader log messages as static MiduReaderLogMsg objects, each built from a numeric
 * id, a severity level and a fixed text. Ids 0 through 11 are each used once here, in declaration
 * order. The fields are public and not final, so any caller can reassign them.
 */
package app.util;

import com.zalratec.core.reader.MiduReaderLogMsg;

/**
 * 调试信息
 *
 */

public class LogMessages {
    /**
     * Fatal level; the only other fatal message is the missing drag layer at id 11.
     */
    public static MiduReaderLogMsg dragLayerEmptyMsg = new MiduReaderLogMsg(
            0L, MiduReaderLogMsg.Level.LV_FATAL,
            "drag layer is empty");

    /**
     * Error level, while reaching the first or last page is only info.
     */
    public static MiduReaderLogMsg getPageTimeoutMsg = new MiduReaderLogMsg(
            1L, MiduReaderLogMsg.Level.LV_ERROR,
            "get page timeout");

    public static MiduReaderLogMsg reachLastPageMsg = new MiduReaderLogMsg(
            2L, MiduReaderLogMsg.Level.LV_Info,
            "reach the last page");

    public static MiduReaderLogMsg reachFirstPageMsg = new MiduReaderLogMsg(
            3L, MiduReaderLogMsg.Level.LV_Info,
            "reach the first page");

    public static MiduReaderLogMsg baseLayoutNullMsg = new MiduReaderLogMsg(
            4L, MiduReaderLogMsg.Level.LV_ERROR,
            "base layout was null");

    public static MiduReaderLogMsg putLayerErrorMsg = new MiduReaderLogMsg(
            5L, MiduReaderLogMsg.Level.LV_ERROR,
            "put layer to queue error");

    /**
     * Running out of forward or backward pages is logged at info level, not as an error.
     */
    public static MiduReaderLogMsg noForwardPagesMsg = new MiduReaderLogMsg(
            6L, MiduReaderLogMsg.Level.LV_Info,
            "there is no more forward pages");

    public static MiduReaderLogMsg noBackwardPagesMsg = new MiduReaderLogMsg(
            7L, MiduReaderLogMsg.Level.LV_Info,
            "this is no more backward pages");

    /**
     * Dragging with no clicked layer is an error, but a missing drag layer at id 11 is fatal.
     */
    public static MiduReaderLogMsg draggingNoClickedLayerMsg = new MiduReaderLogMsg(
            8L, MiduReaderLogMsg.Level.LV_ERROR,
            "dragging:no clicked layer");

    public static MiduReaderLogMsg draggingPerformedMsg  = new MiduReaderLogMsg(
            9L, MiduReaderLogMsg.Level.LV_Info,
            "dragging:performed");

    /**
     * An unknown drag direction is only info, like a drag that was performed.
     */
    public static MiduReaderLogMsg draggingUnknownDirectionMsg  = new MiduReaderLogMsg(
            10L, MiduReaderLogMsg.Level.LV_Info,
            "dragging: unknown direction");

    public static MiduReaderLogMsg draggingNoDragLayerMsg = new MiduReaderLogMsg(
            11L,
            MiduReaderLogMsg.Level.LV_FATAL,
            "dragging: no drag layer");
}
