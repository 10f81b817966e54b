/*
 * Lets the user report a comment or book. It fetches a list of report reasons from the server into
 * a selectable list laid out with a flexbox manager, collects free text, and submits both. Callers
 * open it through start, whose extras getIntentData reads back. setSubmitStatus runs again
 * whenever the selected reason or the text changes, so the submit button's selected state tracks
 * whether both inputs are present. The submit handler checks the same conditions again before
 * calling the API.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.databinding.ActivityCommentReportBinding;
import com.solritec.fqyd.read.adapter.ScreenItemAdapter;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.solritec.fqyd.read.widget.FlexboxLayoutManagerCustom;

import api.BookListApi;

import app.http.JsonResponseCallback;

import java.util.ArrayList;

import app.support.ClickUtils;

import app.statusbar.JsonParser;
import app.statusbar.StringUtils;

public class CommentReportActivity extends BaseActivity {
    private ActivityCommentReportBinding vb;
    private String bookID;
    private int comment_id;
    private int mIntentType;
    private ScreenItemAdapter screenItemAdapter;

    /**
     * Marks submit selected only when the text is non-empty and the adapter reports a selection. A
     * negative position means no reason is chosen, so empty text or position -1 each leave it
     * unselected.
     */
    private void setSubmitStatus() {
        String content = vb.etContent.getText().toString();
        int selectedPosition = screenItemAdapter.getSelectedPosition();
        vb.tvSubmit.setSelected(content.length() > 0 && selectedPosition >= 0);
    }

    /**
     * These extra keys must match the ones read back in getIntentData.
     */
    public static void start(Context context, int type, String book_id, int comment_id) {
        Intent intent = new Intent(context, CommentReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("book_id", book_id);
        intent.putExtra("comment_id", comment_id);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        vb = ActivityCommentReportBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // A missing type falls back to 1 and a missing comment_id to 0.
        mIntentType = intent.getIntExtra("type", 1);
        bookID = intent.getStringExtra("book_id");
        comment_id = intent.getIntExtra("comment_id", 0);
    }

    @Override
    public void initData() {
        super.initData();
        // The result callback writes into screenItemAdapter, which initView creates, so the
        // adapter must exist by the time the response arrives.
        BookListApi.getInstance().getCommentConfig(new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int failMode, boolean isCache) {
                // Only a 200 code with non-empty data is parsed, as a JSON array of strings.
                // Anything else shows the server message and leaves the reason list unchanged.
                if (code == 200 && StringUtils.isNotEmpty(data)) {
                    ArrayList<String> list = JsonParser.parseList(data, String.class);
                    screenItemAdapter.setItems(list);
                }else {
                    Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        FlexboxLayoutManagerCustom layoutManager = new FlexboxLayoutManagerCustom(this);
        vb.rvTypes.setLayoutManager(layoutManager);

        screenItemAdapter = new ScreenItemAdapter(this);
        vb.rvTypes.setAdapter(screenItemAdapter);

        // Picking a reason refreshes the submit state, just as text edits do.
        screenItemAdapter.setOnItemSelectListener(position -> setSubmitStatus());

        vb.ivClose.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        vb.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current character count against 500, for example "12/500", then
                // refreshes the submit state.
                vb.tvContentNum.setText(editable.toString().length() + "/500");
                setSubmitStatus();
            }
        });

        ClickUtils.setThrottledClick(vb.tvSubmit, v -> {
            int position = screenItemAdapter.getSelectedPosition();
            String content = vb.etContent.getText().toString();
            // The selected index, not the reason text, is sent along with mIntentType. If any
            // check fails, the "enter report content" prompt is shown instead of submitting.
            if (vb.tvSubmit.isSelected() && content.length() > 0 && position >= 0) {
                BookListApi.getInstance().submitCommentReport(bookID, comment_id, mIntentType, position, content, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String data, int code, String msg, int failMode, boolean isCache) {
                        // Both outcomes show the server message, but only success closes the
                        // screen. After a failure the typed text stays, so the user can try again.
                        if (200 == code) {
                            ToastUtils.showShort(msg);
                            finish();
                        } else {
                            ToastUtils.showShort(msg);
                        }
                        return false;
                    }
                });
            } else {
                ToastUtils.showShort("请输入举报内容。");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
