/*
 * Runs a bottom-sheet input for replying to an existing comment. The constructor stores the reply
 * target, the quote and its position. onCreateView inflates the binding, puts the target name in
 * the hint, focuses the field, opens the keyboard and keeps the submit button in step with the
 * text. onSubmitClick sends the reply through BookListApi.addChapterComment with 2 as the fourth
 * argument. For every result it notifies ReplyCallback, toasts the server message and closes.
 * Unlike the comment dialog, no login check is made before sending.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogIreadContentCommentReplyBinding;

import app.http.JsonResponseCallback;
import app.statusbar.StringUtils;
import app.support.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.support.ToastUtils2;

import api.BookListApi;

/**
 * 评论回复输入框
 */
public class IReadContentCommentReplyDialog extends BottomSheetDialogFragment {

    public interface ReplyCallback {
        void onReplyAdded();
    }

    public DialogIreadContentCommentReplyBinding binding;
    public final String chapterId;
    public final String replyToName;
    /**
     * paragraphIndex and offset fill the last two addChapterComment arguments, where the comment
     * dialog sends zeros.
     */
    public final int paragraphIndex;
    public final int offset;
    /**
     * Sent in the third argument slot, the slot where the comment dialog sends its mode.
     */
    public final int commentId;
    public final String quoteText;
    public final int quotePosition;
    /**
     * Called after any response, success or not; it gets no data from the response.
     */
    public final ReplyCallback callback;

    /**
     * The system re-creates a shown dialog through this one. Its ids and callback are gone then,
     * so onCreate closes it.
     */
    public IReadContentCommentReplyDialog() {
        // Zeros and nulls fill the full constructor; onCreate dismisses a restored instance before
        // any of them is used.
        this(null, null, 0, 0, 0, null, 0, null);
    }

    public IReadContentCommentReplyDialog(String chapterId, String replyToName, int paragraphIndex, int offset, int commentId,
                                          String quoteText, int quotePosition, ReplyCallback callback) {
        super();
        this.chapterId = chapterId;
        this.replyToName = replyToName;
        this.paragraphIndex = paragraphIndex;
        this.offset = offset;
        this.commentId = commentId;
        this.quoteText = quoteText;
        this.quotePosition = quotePosition;
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must be assigned before initViews and before onDismiss, since both read it.
        binding = DialogIreadContentCommentReplyBinding.inflate(getLayoutInflater(), container, false);
        initViews();
        initImmersionBar();
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        binding.etContent.clearFocus();
        //隐藏软键盘
        KeyboardUtils.hideSoftInput(binding.etContent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    public final void initViews() {
        // The hint names the target, e.g. a replyToName of "abc" gives the hint "回复  abc", with
        // two spaces.
        binding.etContent.setHint("回复  " + replyToName);

        binding.etContent.setFocusable(true);
        // Focus is requested before showSoftInput so the keyboard opens on this field.
        binding.etContent.requestFocus();

        KeyboardUtils.showSoftInput(binding.etContent);

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新按钮状态
                updateSubmitButton();
            }
        });
        ClickUtils.setThrottledClick(binding.tvSubmit, this::onSubmitClick);
    }

    /**
     * Enables the button at full opacity only when the field holds text, otherwise disables it at
     * 0.5 alpha. Before the first edit the layout's own state applies.
     */
    public final void updateSubmitButton() {
        Editable text = binding.etContent.getText();
        if (text != null && StringUtils.isNotEmpty(text.toString())) {
            binding.tvSubmit.setEnabled(true);
            binding.tvSubmit.setAlpha(1f);
        } else {
            binding.tvSubmit.setEnabled(false);
            binding.tvSubmit.setAlpha(0.5f);
        }
    }

    private void onSubmitClick(View v) {
        Editable text = binding.etContent.getText();
        if (text != null && !StringUtils.isEmpty(text.toString())){
            // quoteText and quotePosition fill the slots where the comment dialog sends the book
            // id and the segment position.
            BookListApi.getInstance().addChapterComment(chapterId, text.toString(),commentId, 2, quoteText, quotePosition, paragraphIndex, offset, new JsonResponseCallback() {
                @Override
                public boolean onResult(String data, int code, String msg, int positiveCount, boolean isNewOrder) {
                    // The callback, toast and dismiss run for every result code, so the caller is
                    // notified even when the server rejects the reply.
                    callback.onReplyAdded();
                    ToastUtils2.showMessage(msg);
                    dismissAllowingStateLoss();
                    return false;
                }
            });
        }else {
            ToastUtils2.showMessage("请输入回复内容～");
        }
        // Recorded for both the send and the empty-input branches.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }
}
