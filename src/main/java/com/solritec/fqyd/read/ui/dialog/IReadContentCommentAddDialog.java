/*
 * Runs a bottom-sheet input for posting a comment, either on a whole chapter (mode 1) or on a
 * quoted segment (mode 2). onCreateView inflates the binding and calls initViews. initViews shows
 * or hides the quote, focuses the field, opens the keyboard and wires a text watcher that keeps
 * the submit button in step with the text. onSubmitClick checks login, then sends the text through
 * BookListApi.addChapterComment. On success the returned comment count goes to CommentAddCallback.
 * The server message is then toasted and the sheet closed.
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
import com.solritec.fqyd.databinding.DialogIreadChapterCommentAddBinding;
import com.solritec.fqyd.read.bean.AddIReadContentCommentBean;

import app.http.JsonResponseCallback;
import app.sdk.LoginHelper;
import app.sdk.UserManager;
import app.statusbar.JsonParser;
import app.statusbar.StringUtils;
import app.support.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.support.ToastUtils2;

import api.BookListApi;

/**
 * 分段评论输入框
 */
public class IReadContentCommentAddDialog extends BottomSheetDialogFragment {

    /**
     * Receives the comment count parsed from a successful submit response, before the toast and
     * dismiss run.
     */
    public interface CommentAddCallback {
        void onCommentAdded(int commentCount);
    }

    /**
     * Quoted paragraph shown above the input; null in chapter mode, which makes initViews hide the
     * quote box.
     */
    public final String segmentContent;

    public DialogIreadChapterCommentAddBinding binding;
    public final String chapterId;
    public final String bookId;
    /**
     * 1 when built by the chapter constructor, 2 when built with a segment; sent as the third
     * argument of addChapterComment.
     */
    public final int mode;
    /**
     * Segment index sent with the comment; fixed at 0 in chapter mode.
     */
    public final int segmentPosition;
    public final CommentAddCallback callback;

    /**
     * The system re-creates a shown dialog through this one. Its ids and callback are gone then,
     * so onCreate closes it.
     */
    public IReadContentCommentAddDialog() {
        // Resolves to the three-argument constructor, so a restored instance has mode 1 and null
        // ids and callback.
        this(null, null, null);
    }

    public IReadContentCommentAddDialog(String chapterId, String bookId, String segmentContent, int segmentPosition, CommentAddCallback callback) {
        this.mode = 2;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.segmentContent = segmentContent;
        this.segmentPosition =segmentPosition;
        this.callback = callback;
    }
    public IReadContentCommentAddDialog(String chapterId, String bookId,  CommentAddCallback callback) {
        this.mode = 1;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.segmentContent = null;
        this.callback = callback;
        this.segmentPosition = 0;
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
        binding = DialogIreadChapterCommentAddBinding.inflate(getLayoutInflater(), container, false);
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

    public final void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    public final void initViews() {
        // A null or empty segment hides the quote box, so a chapter-mode sheet shows only the
        // input.
        if (StringUtils.isNotEmpty(segmentContent)) {
            binding.llSegmentContent.setVisibility(View.VISIBLE);
            binding.tvSegmentContent.setText(segmentContent);
        }else {
            binding.llSegmentContent.setVisibility(View.GONE);
        }
        // Focus is requested before showSoftInput so the keyboard opens on this field as the sheet
        // appears.
        binding.etContent.setFocusable(true);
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
     * half opacity. It runs only after an edit, so before the first keystroke the button keeps the
     * state set by its layout.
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
        // A logged-out user is sent to login and nothing is submitted; the typed text stays in the
        // field.
        if (UserManager.getInstance().isLoggedIn()) {
            Editable text = binding.etContent.getText();
            if (text != null && !StringUtils.isEmpty(text.toString())){
                // Arguments in order: chapter id, text, mode, a fixed 1, book id, segment position
                // and two zeros. The reply dialog calls the same method with 2 in the fourth slot.
                BookListApi.getInstance().addChapterComment(chapterId, text.toString(),mode, 1, bookId, segmentPosition, 0, 0, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String data, int code, String msg, int positiveCount, boolean isNewOrder) {
                        // The count reaches the callback only for code 200 with a non-empty body.
                        // For any result the server message is toasted and the sheet closes, so a
                        // rejected submit also discards the typed text.
                        if (200 == code && StringUtils.isNotEmpty(data)) {
                            AddIReadContentCommentBean addIReadContentCommentBean = JsonParser.fromJson(data, AddIReadContentCommentBean.class);
                            callback.onCommentAdded(addIReadContentCommentBean.getComment_num());
                        }
                        ToastUtils2.showMessage(msg);
                        dismissAllowingStateLoss();
                        return false;
                    }
                });
            }else {
                ToastUtils2.showMessage("请输入评论内容～");
            }
        } else {
            LoginHelper.preLogin(getContext());
        }
        // Recorded on every path, including the login redirect and the empty-input toast.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }
}
