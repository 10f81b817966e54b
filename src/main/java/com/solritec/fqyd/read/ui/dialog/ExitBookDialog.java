/*
 * Bottom sheet shown on leaving the reader. It has a close button, a second button whose role
 * depends on type, and a grid of recommended books fetched each time the dialog is shown. onCreate
 * inflates the layout and wires the buttons. show sets the second label and requests the list for
 * book_id, and the response callback fills a three-column grid. Tapping a book opens its detail
 * page and dismisses the dialog. The data field is shared between the response callback and the
 * item click handler.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogExitBookBinding;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.adapter.ExitBookAdapter;
import com.solritec.fqyd.read.bean.ExitReTurnBean;

import api.BookListApi;
import app.http.JsonResponseCallback;
import app.statusbar.JsonParser;

import java.util.List;

/**
 * 阅读器返回弹框
 */
public class ExitBookDialog extends Dialog implements View.OnClickListener {
    private final Context context;

    private DialogExitBookBinding mViewBinding;
    /**
     * A value of 1 makes the second button an add-to-shelf action that calls onAddToShelf; any
     * other value makes it a continue-reading button that only dismisses.
     */
    private final int type;
    private final String book_id;
    /**
     * Required; both button paths call it without a null check.
     */
    private final ExitBookClickListener mOnClickListener;

    public ExitBookDialog(int type, String book_id, Context context, ExitBookClickListener mOnClickListener) {
        super(context, R.style.NormalDialog);
        this.context = context;
        this.type = type;
        this.book_id = book_id;
        this.mOnClickListener = mOnClickListener;
    }

    private void setUpWindow() {
        final Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        //关闭阅读器
        if (v.getId() == R.id.tv_close){
            mOnClickListener.onCloseClick();
            dismiss();
        } else if (v.getId() == R.id.tv_add_book_shelf){
            // For other types the button just dismisses, which returns the user to the reader.
            if (type == 1){
                mOnClickListener.onAddToShelf();
            }
            dismiss();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DialogExitBookBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        setUpWindow();
        setCanceledOnTouchOutside(true);
        mViewBinding.tvClose.setOnClickListener(this);
        mViewBinding.tvAddBookShelf.setOnClickListener(this);
    }

    /**
     * Overrides show because the label and the list need views that exist only after super.show
     * has run onCreate; setting them before super.show would hit a null binding.
     */
    @Override
    public void show() {
        super.show();
        if (type == 1) {
            mViewBinding.tvAddBookShelf.setText("加入书架");
        } else {
            mViewBinding.tvAddBookShelf.setText("继续阅读");
        }
        // Each show sends a new request. The grid is rebuilt only for a non-empty result with
        // status 200; otherwise the grid keeps whatever state it had.
        BookListApi.getInstance().getExitReturn(book_id, new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int status, String msg, int netstatus, boolean fromHttpRequest) {
                if (!TextUtils.isEmpty(result) && status == 200){
                    // Stored in the dialog field rather than a local so that onBookClick can look
                    // up the tapped position later.
                    data = JsonParser.parseList(result, ExitReTurnBean.class);
                    if (data.size() > 0){
                        GridLayoutManager mLayoutManager = new GridLayoutManager(context,3);
                        mViewBinding.recy.setLayoutManager(mLayoutManager);
                        ExitBookAdapter mAdapter = new ExitBookAdapter(context, data);
                        mViewBinding.recy.setAdapter(mAdapter);
                        mAdapter.setItemClickListener(this::onBookClick);
                    }
                }
                return false;
            }

            // The position indexes data as set by the latest successful response; each such
            // response replaces data and the adapter together.
            private void onBookClick(int position) {
                BookDetailActivity.start(context, data.get(position).getBook_id(), "退出阅读器弹窗");
                ExitBookDialog.this.dismiss();
            }
        });
    }

    /**
     * Null until the first successful response.
     */
    private List<ExitReTurnBean> data;

    public interface ExitBookClickListener {
        void onCloseClick();
        void onAddToShelf();
    }

}
