/*
 * Handles the delete confirmation. The left button does nothing. The right one asks the server to
 * delete the wrapped listener's comment, and the result goes to DeleteCommentCallback.
 */
package com.solritec.fqyd.read.adapter;

import com.solritec.fqyd.read.ui.dialog.CommonDialog1;

import api.BookListApi;

public class ConfirmDeleteListener extends CommonDialog1.ClickListener {

    public final DeleteBottomListener deleteListener;

    public ConfirmDeleteListener(DeleteBottomListener listener) {
        deleteListener = listener;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        BookListApi.getInstance().deleteComment(deleteListener.bean.getBook_id(), deleteListener.bean.getId(), new DeleteCommentCallback(this));
    }
}
