/*
 * Lets a user report a book. start() passes the book id, and initView reads it and asks the server
 * for the report configuration, which fills the title and a flex-wrapped list of violation types.
 * The submit button stays grey and unclickable until a type is picked (mPosition >= 0) and the
 * description is non-empty. The text watcher and the item-select listener each re-check both
 * conditions, so whichever happens last enables it. Submitting sends the book id, selected index,
 * description and phone; the server message is toasted, and a 200 response closes the screen.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityJubaoBinding;
import com.solritec.fqyd.read.adapter.ScreenItemAdapter;
import com.solritec.fqyd.read.bean.ReportConfigData;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.solritec.fqyd.read.widget.FlexboxLayoutManagerCustom;

import api.BookListApi;

import app.http.JsonResponseCallback;

import java.util.List;

import app.statusbar.JsonParser;

public class JubaoActivity extends BaseActivity implements View.OnClickListener {
    @NonNull
    private ActivityJubaoBinding viewBinding;
    private FlexboxLayoutManagerCustom flexboxLayoutManager;
    private ScreenItemAdapter screenItemAdapter;
    /**
     * Index of the chosen violation type; -1 means nothing is selected yet, which keeps submit
     * disabled.
     */
    private int mPosition = -1;
    private String book_id;

    /**
     * The id travels as the "book_id" extra, which initView reads back with the same key.
     */
    public static void start(Context context, String book_id) {
        Intent intent = new Intent(context, JubaoActivity.class);
        intent.putExtra("book_id", book_id);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        viewBinding = ActivityJubaoBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        // Must be read before initScreen runs, because the config request sends book_id.
        book_id = getIntent().getStringExtra("book_id");
        viewBinding.tvOk.setOnClickListener(this);
        viewBinding.imgClose.setOnClickListener(this);

        viewBinding.tvOk.setBackgroundResource(R.drawable.shape_d9_radius_25);
        viewBinding.tvOk.setTextColor(getResources().getColor(R.color.white));
        // Must come after setOnClickListener, which makes the view clickable again; this leaves
        // submit inert until the form is complete.
        viewBinding.tvOk.setClickable(false);

        initScreen();

        viewBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter only updates while the length is at most 500, e.g. 12 characters
                // shows "12/500"; past 500 the last shown value stays.
                int size = s.toString().length();
                if (size <= 500) {
                    viewBinding.tvContentNum.setText(size + "/500");
                }
                // Checks the field's whole text rather than the changed window, and also requires
                // a selected type, so clearing the text disables submit again.
                if (viewBinding.etContent.getText().length() > 0 && mPosition >= 0) {
                    viewBinding.tvOk.setBackgroundResource(R.drawable.bg_gradient_main_25);
                    viewBinding.tvOk.setTextColor(ColorUtils.getColor(R.color.color_FFFFFF));
                    viewBinding.tvOk.setClickable(true);
                } else {
                    viewBinding.tvOk.setBackgroundResource(R.drawable.shape_d9_radius_25);
                    viewBinding.tvOk.setTextColor(ColorUtils.getColor(R.color.color_FFFFFF));
                    viewBinding.tvOk.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == viewBinding.imgClose) {
            finish();
        } else if (v == viewBinding.tvOk) {
            // The report type sent is the position in the violation list, with the description and
            // phone text as typed.
            BookListApi.getInstance().submitReport("book_report", book_id, mPosition, viewBinding.etContent.getText().toString(), viewBinding.etPhone.getText().toString(), new JsonResponseCallback() {
                @Override
                public boolean onResult(String s, int i, String s1, int i1, boolean b) {
                    ToastUtils.showShort(s1);
                    if (i == 200) {
                        finish();
                    }
                    return false;
                }
            });
        }
        // Runs after either branch, so close clicks are tracked too.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    private void initScreen() {
        BookListApi.getInstance().getReportConfig("get_report_config", book_id, new JsonResponseCallback() {
            @Override
            public boolean onResult(String s, int i, String s1, int i1, boolean b) {
                // On any other code no list is built and mPosition stays -1.
                if (i == 200) {
                    ReportConfigData reportTypeData = JsonParser.fromJson(s, ReportConfigData.class);
                    if (reportTypeData != null) {
                        List<String> list = reportTypeData.getViolation_type();
                        ReportConfigData.BookInfoBean book_info = reportTypeData.getBook_info();
                        if (book_info != null) {
                            String title = book_info.getTitle();
                            viewBinding.tvTitle.setText("举报《" + title + "》");
                        }
                        // The layout manager and adapter are created only inside this successful
                        // callback, so the list exists only after the config arrives.
                        flexboxLayoutManager = new FlexboxLayoutManagerCustom(JubaoActivity.this);
                        viewBinding.recy.setLayoutManager(flexboxLayoutManager);
                        screenItemAdapter = new ScreenItemAdapter(JubaoActivity.this);
                        screenItemAdapter.setItems(list);
                        viewBinding.recy.setAdapter(screenItemAdapter);
                        screenItemAdapter.setOnItemSelectListener(new ScreenItemAdapter.OnItemSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                // Stores the adapter's position, then applies the same enable rule
                                // as the text watcher from the selection side.
                                mPosition = position;
                                if (viewBinding.etContent.getText().length() > 0) {
                                    viewBinding.tvOk.setBackgroundResource(R.drawable.bg_gradient_main_25);
                                    viewBinding.tvOk.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                                    viewBinding.tvOk.setClickable(true);
                                } else {
                                    viewBinding.tvOk.setBackgroundResource(R.drawable.shape_d9_radius_25);
                                    viewBinding.tvOk.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                                    viewBinding.tvOk.setClickable(false);
                                }
                            }
                        });
                    }
                }
                return false;
            }
        });
    }
}
