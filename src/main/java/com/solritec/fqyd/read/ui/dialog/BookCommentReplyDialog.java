/*
 * Bottom-sheet fragment where the user types a reply to a comment. The keyboard opens as soon as
 * the view is built, and the submit button is active only while the box holds text. Submitting
 * sends the text through BookListApi.addComment with the stored comment id, book id and source
 * type. When a response arrives, the caller's SubmitCallback runs, the server message is toasted
 * and the sheet closes. Callers build it with the five-argument constructor, and closing the sheet
 * always hides the keyboard again.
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

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogBookCommentReplyBinding;

import api.BookListApi;

import app.http.JsonResponseCallback;

import app.support.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.support.ToastUtils2;

import app.statusbar.StringUtils;

/**
 * 评论回复
 */
public class BookCommentReplyDialog extends BottomSheetDialogFragment {

    /**
     * Id of the comment being replied to, passed as the first argument of addComment. It is null
     * after the no-argument constructor.
     */
    public final String commentId;
    /**
     * Name shown after the reply prefix in the input hint.
     */
    public final String replyName;
    public final int bookId;
    public final int sourceType;
    public final SubmitCallback submitCallback;
    /**
     * Assigned in onCreateView; initView, updateSubmitButton, the submit handler and onDismiss all
     * read it.
     */
    public DialogBookCommentReplyBinding binding;

    /**
     * The system re-creates a shown dialog through this one. Its ids and callback are gone then,
     * so onCreate closes it.
     */
    public BookCommentReplyDialog() {
        this(null, null, 0, 0, null);
    }

    public BookCommentReplyDialog(String commentId, String replyName, int sourceType, int bookId, SubmitCallback submitCallback) {
        this.commentId = commentId;
        this.replyName = replyName;
        this.sourceType = sourceType;
        this.bookId = bookId;
        this.submitCallback = submitCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DialogBookCommentReplyBinding.inflate(getLayoutInflater(), container, false);
        initView();
        setupImmersionBar();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    public final void setupImmersionBar() {
        // Turns off dark status-bar icons while the sheet is shown.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    public final void initView() {
        binding.etContent.setHint("回复  " + replyName);

        //立即弹出键盘
        binding.etContent.setFocusable(true);
        // setFocusable has to come first, because a non-focusable view refuses requestFocus.
        binding.etContent.requestFocus();
        KeyboardUtils.showSoftInput(binding.etContent);

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rechecks after every edit, so typing, pasting and deleting all update the
                // button. Before the first edit, the button shows whatever state the layout gives
                // it.
                updateSubmitButton();
            }
        });

        ClickUtils.setThrottledClick(binding.tvSubmit, (view) -> onSubmitClick(view));
    }

    private void onSubmitClick(View view) {
        Editable text = binding.etContent.getText();
        // Still checks for empty text, because a click can arrive before any edit has disabled the
        // button. In that case only a prompt toast is shown.
        if (text == null || StringUtils.isEmpty(text.toString())) {
            ToastUtils2.showMessage("请输入回复内容～");
        } else {
            // Sends the reply with the stored ids and source type. The other numeric arguments are
            // fixed literals.
            BookListApi.getInstance().addComment(commentId, text.toString(), bookId, 3, sourceType, 0,
                    new JsonResponseCallback() {
                        @Override
                        public boolean onResult(String dataJson, int statusCode, String message, int localCode, boolean netError) {
                            // Runs on any response, before the toast. dismissAllowingStateLoss
                            // lets the sheet close even if the response arrives after the fragment
                            // state was saved.
                            submitCallback.onSubmitted();
                            ToastUtils2.showMessage(message);
                            BookCommentReplyDialog.this.dismissAllowingStateLoss();
                            return false;
                        }
                    });
        }
        // Click tracking runs for both the empty-text branch and the send branch.
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        binding.etContent.clearFocus();
        // Hides the keyboard opened in initView however the sheet closes: submit, swipe or back.
        KeyboardUtils.hideSoftInput(binding.etContent);
    }

    public final void updateSubmitButton() {
        Editable editable = binding.etContent.getText();
        if (editable != null && StringUtils.isNotEmpty(editable.toString())) {
            binding.tvSubmit.setEnabled(true);
            // Full opacity when enabled and half opacity when disabled, so the user can see the
            // button state.
            binding.tvSubmit.setAlpha(1f);
        } else {
            binding.tvSubmit.setEnabled(false);
            binding.tvSubmit.setAlpha(0.5f);
        }
    }

    /**
     * Implemented by the caller to learn that a submit got a response. It carries no data.
     */
    public interface SubmitCallback {
        void onSubmitted();
    }

}
