/*
 * Carries the adapter, the comment and its row position from the bottom sheet to the delete
 * confirmation. ConfirmDeleteListener and DeleteCommentCallback read these fields directly.
 */
package com.solritec.fqyd.read.adapter;

import com.solritec.fqyd.read.bean.BookCommentListBean;
import com.solritec.fqyd.read.ui.dialog.BottomDialog;
import com.solritec.fqyd.read.ui.dialog.CommonDialog1;

public class DeleteBottomListener implements BottomDialog.BottomButtonListener{

    public final BookAllCommentListAdapter adapter;
    public final BookCommentListBean.ListBean bean;
    /**
     * This is the position captured when the row was bound. DeleteCommentCallback removes exactly
     * this index from the adapter's list.
     */
    public final int position;

    public DeleteBottomListener(BookAllCommentListAdapter adapter, BookCommentListBean.ListBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }
    @Override
    public void onCancelClick() {

    }

    /**
     * The bottom sheet's onBtn1Click (删除) opens the confirmation dialog, labelled with cancel and
     * delete buttons. onCancelClick does nothing.
     */
    @Override
    public void onBtn1Click() {
        new CommonDialog1(BookAllCommentListAdapter.getContext(adapter)).setTitle("确定删除吗？").setBottomBtnText("取消", "删除")
                .setOnClickListener(new ConfirmDeleteListener(this)).show();
    }
}
