/*
 * Writes or edits a book comment in one of four modes, chosen by the "type" extra: 0 adds a main
 * comment, 1 edits it, 2 adds a follow-up, 3 edits a follow-up. The four static builders set those
 * extras and getIntentData copies them into fields. Star changes and text changes both call
 * setSubmitStatus, which sets the submit button's selected state and colour. The submit click
 * reads that state before sending. Each request finishes the screen on code 200 and otherwise
 * shows the server message. Close and back ask for confirmation whenever a rating or any text is
 * present.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityCommentEditTextBinding;
import com.solritec.fqyd.read.ui.dialog.CommonDialog1;
import com.solritec.fqyd.read.utils.BaseActivity;

import api.BookListApi;

import app.http.JsonResponseCallback;

import app.support.ClickUtils;

import app.support.ToastUtils2;

import app.statusbar.StringUtils;

/**
 * 评论书籍
 */
public class CommentEditTextActivity extends BaseActivity {

    private ActivityCommentEditTextBinding vb;
    /**
     * The comment id is sent by updateComment in modes 1 and 3 and by addFollowComment in mode 2.
     * It stays 0 when no "comment_id" extra is given, as in mode 0.
     */
    private String mCommentBookID;
    /**
     * Missing or unknown types default to 0. setSubmitStatus treats unknown types like the
     * follow-up modes, and the submit switch ignores them.
     */
    private int mCommentID;
    private int mCommentType;
    private int mCommentScore;
    /**
     * Only editFollow supplies this text. In every other mode it is null, so the edit box starts
     * empty.
     */
    private String mCommentContent;

    /**
     * Mode 0 passes no comment id, so mCommentID keeps its default of 0.
     */
    public static void addMain(Context context, String commentBookID, int score) {
        Intent intent = new Intent(context, CommentEditTextActivity.class);
        intent.putExtra("book_id", commentBookID);
        intent.putExtra("type", 0);
        intent.putExtra("score", score);
        context.startActivity(intent);
    }

    /**
     * Only the score is restored when editing a main comment. No content extra is passed, so the
     * text starts empty.
     */
    public static void editMain(Context context, String commentBookID, int score, int commentID) {
        Intent intent = new Intent(context, CommentEditTextActivity.class);
        intent.putExtra("book_id", commentBookID);
        intent.putExtra("type", 1);
        intent.putExtra("score", score);
        intent.putExtra("comment_id", commentID);
        context.startActivity(intent);
    }

    public static void addFollow(Context context, String commentBookID, int score, int commentID) {
        Intent intent = new Intent(context, CommentEditTextActivity.class);
        intent.putExtra("book_id", commentBookID);
        intent.putExtra("type", 2);
        intent.putExtra("score", score);
        intent.putExtra("comment_id", commentID);
        context.startActivity(intent);
    }

    /**
     * The only builder that passes existing text, which initView puts back into the edit box.
     */
    public static void editFollow(Context context, String commentBookID, int score, String content, int commentID) {
        Intent intent = new Intent(context, CommentEditTextActivity.class);
        intent.putExtra("book_id", commentBookID);
        intent.putExtra("type", 3);
        intent.putExtra("score", score);
        intent.putExtra("comment_content", content);
        intent.putExtra("comment_id", commentID);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        vb = ActivityCommentEditTextBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        mCommentBookID = intent.getStringExtra("book_id");
        // A missing "score" defaults to 0, which leaves the stars blank and the submit button
        // unselected.
        mCommentType = intent.getIntExtra("type", 0);
        mCommentScore = intent.getIntExtra("score", 0);
        mCommentContent = intent.getStringExtra("comment_content");
        mCommentID = intent.getIntExtra("comment_id", 0);
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        initTitle();
        initRatingBar();
        // The counter and button state are set by hand here because the TextWatcher that normally
        // updates them is added only after this block.
        if (StringUtils.isNotEmpty(mCommentContent)) {
            vb.etContent.setText(mCommentContent);
            String str = vb.etContent.getText().toString();
            // The counter shows length over a fixed 500, for example "12/500". Nothing in this
            // code enforces that limit.
            vb.tvContentNum.setText(str.length() + "/" + 500);
            setSubmitStatus();
        }
        vb.ivClose.setOnClickListener(v -> {
            finishAct();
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
            public void afterTextChanged(Editable s) {
                String str = vb.etContent.getText().toString();
                vb.tvContentNum.setText(str.length() + "/" + 500);
                setSubmitStatus();
            }
        });
        ClickUtils.setThrottledClick(vb.tvSubmit, v -> {
            String content = vb.etContent.getText().toString();
            // Validation runs only while the button is unselected. Mode 0 with rating 6 and empty
            // text counts as selected, so it submits with empty content. Mode 2 with three
            // characters stays unselected and shows the "at least five characters" toast. A
            // selected button skips both checks.
            if (!vb.tvSubmit.isSelected()) {
                if (vb.ratingBar.getRating() < 2) {
                    ToastUtils2.showMessage("请选择评分");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else if (content.length() < 5) {
                    ToastUtils2.showMessage("最少输入五个字");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
            // Modes 1 and 3 both ask for confirmation in a dialog, then call updateComment.
            switch (mCommentType) {
                case 0:
                    addMainComment();
                    break;
                case 1:
                    new CommonDialog1(this)
                            .setTitle("确定修改书评？")
                            .setContent("修改后原书评将被覆盖")
                            .setBottomBtnText("取消", "修改")
                            .setOnClickListener(new CommonDialog1.ClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    updateComment();
                                }
                            }).show();
                    break;
                case 2:
                    addFollowComment();
                    break;
                case 3:
                    new CommonDialog1(this)
                            .setTitle("确定修改追评？")
                            .setContent("修改后原追评将被覆盖")
                            .setBottomBtnText("取消", "修改")
                            .setOnClickListener(new CommonDialog1.ClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    updateComment();
                                }
                            }).show();
                    break;
                default:
                    break;
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onBackPressed() {
        finishAct();
    }

    private void finishAct() {
        // Any star or any text counts as unsaved work. This includes prefilled text the user has
        // not changed, so leaving always asks for confirmation then.
        boolean isRating = vb.ratingBar.getRating() > 0;
        boolean isContent = StringUtils.isNotEmpty(vb.etContent.getText().toString());
        if (!isRating && !isContent) {
            finish();
        } else {
            // The left button exits without saving. The right button does nothing here, so the
            // user keeps editing.
            new CommonDialog1(this)
                    .setTitle("退出后，编辑的内容不会保存，是否退出？")
                    .setBottomBtnText("退出", "继续编辑")
                    .setOnClickListener(new CommonDialog1.ClickListener() {
                        @Override
                        public void onLeftClick() {
                            finish();
                        }
                        @Override
                        public void onRightClick() {

                        }
                    }).show();
        }
    }

    private void initRatingBar() {
        // Labels are set only for scores 0, 2, 4, 6, 8 and 10; any other value keeps the previous
        // label. Every change also recomputes the submit state.
        vb.ratingBar.setOnStarChangeListener(ratingBar -> {
            int score = (int) ratingBar.getRating();
            if (score == 0) {
                vb.ratingBarDesc.setText("轻按星星点评此书");
                vb.ratingBarDesc.setTextColor(getColor(R.color.color_98999A));
            } else if (score == 2) {
                vb.ratingBarDesc.setText("不好看");
                vb.ratingBarDesc.setTextColor(getColor(R.color.color_main));
            } else if (score == 4) {
                vb.ratingBarDesc.setText("一般");
                vb.ratingBarDesc.setTextColor(getColor(R.color.color_main));
            } else if (score == 6) {
                vb.ratingBarDesc.setText("还不错");
                vb.ratingBarDesc.setTextColor(getColor(R.color.color_main));
            } else if (score == 8) {
                vb.ratingBarDesc.setText("好看");
                vb.ratingBarDesc.setTextColor(getColor(R.color.color_main));
            } else if (score == 10) {
                vb.ratingBarDesc.setText("推荐");
                vb.ratingBarDesc.setTextColor(getColor(R.color.color_main));
            }
            setSubmitStatus();
        });
        // The starting score from the intent is applied after the listener is registered.
        vb.ratingBar.setRatingAndListener(mCommentScore);
    }

    /**
     * Modes 0 and 1 share a title. Unknown types keep the layout's default title.
     */
    private void initTitle() {
        switch (mCommentType) {
            case 0:
            case 1:
                vb.tvTitle.setText("点评此书");
                break;
            case 2:
                vb.tvTitle.setText("添加追评");
                break;
            case 3:
                vb.tvTitle.setText("修改追评");
                break;
            default:
                break;
        }
    }

    /**
     * Modes 0 and 1 allow a rating with either no text or at least five characters. For example,
     * rating 4 with "abc" is unselected, and rating 4 with "" is selected. Modes 2, 3 and unknown
     * types need both a rating and at least five characters.
     */
    private void setSubmitStatus() {
        boolean isRating = vb.ratingBar.getRating() > 0;
        boolean isContent = vb.etContent.getText().toString().length() >= 5;
        boolean isEmpty = vb.etContent.getText().toString().isEmpty();
        boolean isSelect;
        int color;
        switch (mCommentType) {
            case 0:
            case 1:
                isSelect = isRating && (isContent || isEmpty);
                if (isSelect) {
                    color = getColor(R.color.color_main);
                } else {
                    color = getColor(R.color.color_7DF86725);
                }
                break;
            case 2:
            case 3:
            default:
                isSelect = isRating && isContent;
                if (isSelect) {
                    color = getColor(R.color.color_main);
                } else {
                    color = getColor(R.color.color_7DF86725);
                }
                break;
        }
        vb.tvSubmit.setSelected(isSelect);
        vb.tvSubmit.setBackgroundColor(color);
    }

    /**
     * The float rating is truncated to an int. The call sends 1 and a parent id of 0, where
     * addFollowComment sends 2 and mCommentID.
     */
    public void addMainComment() {
        String content = vb.etContent.getText().toString();
        int score = (int) vb.ratingBar.getRating();
        BookListApi.getInstance().addComment(mCommentBookID, content, 0,
                1, 0, score, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String s, int i, String str, int arg3, boolean arg4) {
                        if (200 == i) {
                            finish();
                        } else {
                            ToastUtils2.showMessage(str);
                        }
                        return false;
                    }
                });
    }

    /**
     * Used by both edit modes. It sends the current text and score against mCommentID, which
     * editMain or editFollow supplied.
     */
    public void updateComment() {
        String content = vb.etContent.getText().toString();
        int score = (int) vb.ratingBar.getRating();
        BookListApi.getInstance().updateComment(mCommentBookID, content, mCommentID,
                score, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String s, int i, String str, int arg3, boolean arg4) {
                        if (200 == i) {
                            finish();
                        } else {
                            ToastUtils2.showMessage(str);
                        }
                        return false;
                    }
                });
    }

    /**
     * Sends the same fields as addMainComment, but with 2 and mCommentID from addFollow. On
     * success it finishes the screen.
     */
    public void addFollowComment() {
        String content = vb.etContent.getText().toString();
        int score = (int) vb.ratingBar.getRating();
        BookListApi.getInstance().addComment(mCommentBookID, content, 0,
                2, mCommentID, score, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String s, int i, String str, int arg3, boolean arg4) {
                        if (200 == i) {
                            finish();
                        } else {
                            ToastUtils2.showMessage(str);
                        }
                        return false;
                    }
                });
    }

}
