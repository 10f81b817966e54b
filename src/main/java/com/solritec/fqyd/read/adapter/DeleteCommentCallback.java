/*
 * Applies the delete result. On 200 it removes the stored position from the adapter's live list,
 * announces the removal, and rebinds the rows from that position on. Any other code only shows
 * msg.
 */
package com.solritec.fqyd.read.adapter;

import com.blankj.utilcode.util.ToastUtils;

import app.http.JsonResponseCallback;

public class DeleteCommentCallback extends JsonResponseCallback {

    public final ConfirmDeleteListener confirmListener;

    public DeleteCommentCallback(ConfirmDeleteListener listener) {
        confirmListener = listener;
    }

    @Override
    public boolean onResult(String responseBody, int code, String msg, int tag, boolean result) {
        if (200 == code) {
            BookAllCommentListAdapter.getComments(confirmListener.deleteListener.adapter).remove(confirmListener.deleteListener.position);
            confirmListener.deleteListener.adapter.notifyItemRemoved(confirmListener.deleteListener.position);
            // Rows after the removed one shift down by one. Rebinding them gives their click
            // handlers new captured positions. For example, deleting position 2 of 6 rows leaves
            // 5, and the rows from 2 onward are redrawn.
            confirmListener.deleteListener.adapter.notifyItemRangeChanged(confirmListener.deleteListener.position, BookAllCommentListAdapter.getComments(confirmListener.deleteListener.adapter).size());
        } else {
            ToastUtils.showShort(msg);
        }
        return false;
    }
}
