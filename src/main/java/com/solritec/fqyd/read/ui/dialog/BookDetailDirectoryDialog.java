/*
 * Bottom-anchored dialog listing a book's chapters. onCreate inflates the layout, styles the
 * window, and wires the close button, sort button and RecyclerView adapter. It then calls
 * initData, which asks for the whole chapter list as a single page. A successful response fills
 * the header with status and chapter count and gives the list to the adapter. The parsed bean is
 * kept, so the sort button can reverse that same list. Tapping a chapter opens the reader at it.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogBookDetailDirectoryBinding;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.adapter.BookDetailDirectoryAdapter;
import com.solritec.fqyd.read.bean.BooklistChapterBean;

import api.BookListApi;

import app.http.JsonResponseCallback;

import java.util.Collections;
import java.util.HashMap;

import app.support.ToastUtils2;

public class BookDetailDirectoryDialog extends Dialog implements View.OnClickListener {
    /**
     * Sent as book_id. chapter_cnt becomes page_size, so page 1 holds every chapter: 350 chapters
     * give page_size 350.
     */
    private final String book_id;
    private final int chapter_cnt;
    private DialogBookDetailDirectoryBinding mViewBinding;
    private BookDetailDirectoryAdapter bookDetailDirectoryAdapter;
    /**
     * Last parsed response. It stays null until a successful load, which is why the sort handler
     * checks it.
     */
    private BooklistChapterBean booklistChapterBean;
    private final Context context;

    public BookDetailDirectoryDialog(Context context, String book_id, int chapter_cnt) {
        super(context, R.style.NormalDialog);
        this.context = context;
        this.book_id = book_id;
        this.chapter_cnt = chapter_cnt;
    }

    private void initData(String id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("book_id", id);
        hashMap.put("page", 1);
        hashMap.put("page_size", chapter_cnt);
        BookListApi.getInstance().getChapterList(hashMap, new JsonResponseCallback() {
            @Override
            public boolean onResult(String dataJson, int statusCode, String message, int localCode, boolean netError) {
                // Only status 200 with a non-empty body is parsed. Anything else toasts the server
                // message and leaves the list empty.
                if (statusCode == 200 && !TextUtils.isEmpty(dataJson)) {
                    booklistChapterBean = new Gson().fromJson(dataJson, BooklistChapterBean.class);
                    // Status and count are joined into one header, e.g. a count of 120 gives the
                    // status followed by " 共120章".
                    mViewBinding.tvDirectoryNum.setText(booklistChapterBean.getBook_status() +
                            " 共" + booklistChapterBean.getChapterCount() + "章");
                    bookDetailDirectoryAdapter.setChapters(booklistChapterBean.getData());
                } else {
                    ToastUtils2.showMessage(message);
                }
                return false;
            }
        });

        //详情介绍列表条目点击
        bookDetailDirectoryAdapter.setListener(bean -> {
            if (bean == null) return;
            // Opens the reader with the chapter's own book id and its getReadlink_num value, plus
            // a fixed label string for this dialog.
            ReadActivity.startActivity(getContext(), bean.getBook_id(), bean.getReadlink_num(), "目录弹窗");
        });
    }

    /**
     * Called from onCreate after setContentView. It stretches the window to full width, anchors it
     * to the bottom and applies the pop animation style.
     */
    private void setDialogStyle() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;    //设置Dialog位置
        window.setAttributes(params);
        window.setWindowAnimations(R.style.bottom_pop_anime);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_sort) {
            // Each tap flips the label between the two order names and also reverses the list, so
            // label and list change together.
            if (TextUtils.equals("倒序", mViewBinding.tvSort.getText().toString())) {
                mViewBinding.tvSort.setText("正序");
            } else {
                mViewBinding.tvSort.setText("倒序");
            }
            if (booklistChapterBean != null && booklistChapterBean.getData() != null) {
                // Reverses the bean's list in place and hands the same list back: chapters 1..120
                // become 120..1, and a second tap restores 1..120. Before data loads, only the
                // label changes.
                Collections.reverse(booklistChapterBean.getData());//反转
                bookDetailDirectoryAdapter.setChapters(booklistChapterBean.getData());
            }
        }
        // Tracking runs for every click routed here, including close.
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mViewBinding = DialogBookDetailDirectoryBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        setDialogStyle();
        setCanceledOnTouchOutside(true);
        mViewBinding.imgClose.setOnClickListener(this);
        mViewBinding.tvSort.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mViewBinding.recyclerView.setLayoutManager(layoutManager);//recyclerView添加布局样式
        bookDetailDirectoryAdapter = new BookDetailDirectoryAdapter(context);
        mViewBinding.recyclerView.setAdapter(bookDetailDirectoryAdapter);
        // Loading starts only after the binding and adapter exist, because the response callback
        // writes to both.
        initData(book_id);
    }
}
