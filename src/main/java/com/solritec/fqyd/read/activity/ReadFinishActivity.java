/*
 * Shows an end-of-book screen for a book passed in by startBookFinishActivity, then asks the
 * server for one recommended book and chapter and fills a lower card with them. The launcher packs
 * the finished book's fields into Intent extras. initView binds the views and reads those extras
 * back into fields, and initData uses title and is_end from them, so initView has to have run
 * first. getMoreBook stores the recommended book in book_info and whether it is already shelved in
 * isAddBook; the add-to-shelf click uses both to save the book and open the reader on it.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.bean.ChapterEndBean;
import com.solritec.fqyd.read.ui.dialog.ThirdShareDialog;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.aldano.library.widget.RoundView.RoundedImageView;

import app.bookshelf.history.BookshelfAddUtils;
import app.bookshelf.history.ReadDbManager;
import app.http.JsonResponseCallback;
import app.statusbar.JsonParser;
import app.support.GlideImageLoader;
import app.support.TextSpanUtils;

import api.BookListApi;

import event.EventBus;

public class ReadFinishActivity extends BaseActivity implements View.OnClickListener {

    private RoundedImageView iv_cover;
    private TextView tv_type1, tv_type2, tv_recommend, tv_title_recommend, tv_desc_recommend, tv_score_recommend, tv_chapter_recommend, tv_content_recommend, tv_author_recommend;

    /**
     * The recommended book from the latest successful response; it stays null until one arrives,
     * and the add-to-shelf click does nothing while it is null.
     */
    private BookListBean book_info;
    private NestedScrollView ns;
    private LinearLayout ll_bottom;
    /**
     * Data of the book just finished, read from the Intent extras; sharing uses these, not
     * book_info. contents keeps the last recommended chapter text received.
     */
    private String book_id = "", book_ver_pic = "", book_desc = "", book_author = "", title = "", contents = "";
    private int is_end;
    /**
     * Whether book_info is already on the shelf. It is true before any response, so nothing can be
     * saved early, and each response with a book resets it from BookshelfAddUtils.
     */
    private boolean isAddBook = true;

    /**
     * Each extra key written here must match the key initView reads back; is_end carries the
     * book's status enum as an int.
     */
    public static void startBookFinishActivity(Context mContext, BookListBean mBean) {
        Intent intent = new Intent(mContext, ReadFinishActivity.class);
        intent.putExtra("title", mBean.getTitle());
        intent.putExtra("is_end", mBean.getStatus_enum());
        intent.putExtra("book_id", mBean.getBook_id());
        intent.putExtra("book_ver_pic", mBean.getVer_pic());
        intent.putExtra("book_desc", mBean.getDesc());
        intent.putExtra("book_author", mBean.getAuthor());
        mContext.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();

        // Status 2 selects the completed-book texts; every other value, including the default 0
        // when the extra is missing, shows the to-be-continued texts.
        if (is_end == 2) {
            tv_type1.setText("本书完结");
            tv_type2.setText("本书已看完，下一本书也精彩");
        } else {
            tv_type1.setText("未完待续");
            tv_type2.setText("作者正在努力写书中，明日再来看看");
        }

        // Titles over 7 characters are cut to their first 8 and given an ellipsis: a 10-character
        // title shows 8 characters plus …, an 8-character title is kept whole but still gets the
        // ellipsis, and a 7-character title shows unchanged.
        if (title.length() > 7) {
            String title = this.title.substring(0, 8);
            tv_recommend.setText("看过《" + title + "…》的人都在看");
        } else {
            tv_recommend.setText("看过《" + title + "》的人都在看");
        }

        getMoreBook();

    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();

        ns = findViewById(R.id.ns);
        ll_bottom = findViewById(R.id.ll_bottom);
        ImageView img_close = findViewById(R.id.img_close);
        TextView tv_share = findViewById(R.id.tv_share);
        TextView tv_go_bookcity = findViewById(R.id.tv_go_bookcity);
        tv_type1 = findViewById(R.id.tv_type1);
        tv_type2 = findViewById(R.id.tv_type2);
        TextView tv_huan = findViewById(R.id.tv_huan);
        TextView tv_huan2 = findViewById(R.id.tv_huan2);
        tv_recommend = findViewById(R.id.tv_recommend);
        iv_cover = findViewById(R.id.iv_cover);
        tv_title_recommend = findViewById(R.id.tv_title_recommend);
        tv_author_recommend = findViewById(R.id.tv_author_recommend);
        tv_desc_recommend = findViewById(R.id.tv_desc_recommend);
        tv_score_recommend = findViewById(R.id.tv_score_recommend);
        tv_chapter_recommend = findViewById(R.id.tv_chapter_recommend);
        tv_content_recommend = findViewById(R.id.tv_content_recommend);
        TextView tv_add_book = findViewById(R.id.tv_add_book);

        img_close.setOnClickListener(this);
        tv_add_book.setOnClickListener(this);
        tv_huan.setOnClickListener(this);
        tv_huan2.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_go_bookcity.setOnClickListener(this);

        // Extras are read after the views are bound and before initData, which needs title and
        // is_end.
        title = getIntent().getStringExtra("title");
        book_id = getIntent().getStringExtra("book_id");
        book_ver_pic = getIntent().getStringExtra("book_ver_pic");
        book_desc = getIntent().getStringExtra("book_desc");
        book_author = getIntent().getStringExtra("book_author");
        is_end = getIntent().getIntExtra("is_end", 0);

        // The bottom bar stays hidden while the scroll offset is at or below SizeUtils.dp2px(247), and
        // appears once the offset passes it.
        ns.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY <= SizeUtils.dp2px(247)) ll_bottom.setVisibility(View.GONE);
            else ll_bottom.setVisibility(View.VISIBLE);
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.read_finish_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_huan:
            case R.id.tv_huan2:
                // Both swap buttons jump to the top and fetch a fresh recommendation for the same
                // book_id; the card keeps its old content until the response arrives.
                ns.fullScroll(View.FOCUS_UP);
                getMoreBook();
                break;
            case R.id.tv_share:
                // The share payload is built from the finished book's extras, not from the
                // recommendation.
                BookListBean bean = new BookListBean();
                bean.setBook_id(book_id);
                bean.setTitle(title);
                bean.setVer_pic(book_ver_pic);
                bean.setDesc(book_desc);
                bean.setAuthor(book_author);
                ThirdShareDialog dialog = new ThirdShareDialog(2, ReadFinishActivity.this, bean);
                dialog.show();
                break;
            case R.id.tv_go_bookcity:
                EventBus.getInstance().post(4098, 1);
                startActivity(new Intent(ReadFinishActivity.this, MainActivity.class));
                break;
            case R.id.tv_add_book:
                if (book_info != null) {
                    // Saves only when the recommended book is not already on the shelf, then sets
                    // the flag so it is not saved twice.
                    if (!isAddBook) {
                        ReadDbManager.getInstance().saveBookToShelf(book_info, true);
                        isAddBook = true;
                    }
                    // The reader opens on the recommended book whether or not it was just saved.
                    finish();
                    ReadActivity.startActivity(ReadFinishActivity.this, book_info.getBook_id(), "书籍完结页面-点击加入书架并继续阅读");
                }
                break;
        }
        // Runs after the switch for every click, including ids not handled above.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * Requests chapter-end data for the finished book's id; the response carries a recommended
     * book and one of its chapters.
     */
    private void getMoreBook() {
        BookListApi.getInstance().getBookChapterEnd(book_id, new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int code, String errMsg, int id, boolean isFromCache) {
                // Empty results and non-200 codes leave the screen unchanged.
                if (!TextUtils.isEmpty(result) && code == 200) {
                    ChapterEndBean bean = JsonParser.fromJson(result, ChapterEndBean.class);
                    if (bean.getBook_info() != null) {
                        // A null chapter content keeps the previous contents, so the text shown
                        // below can belong to an earlier recommendation.
                        if (bean.getChapter_info().getContent() != null)
                            contents = bean.getChapter_info().getContent();
                        tv_chapter_recommend.setText(bean.getChapter_info().getTitle());
                        book_info = bean.getBook_info();
                        tv_title_recommend.setText(bean.getBook_info().getTitle());
                        tv_author_recommend.setText(bean.getBook_info().getAuthor());
                        tv_desc_recommend.setText(bean.getBook_info().getBottom_text());
                        GlideImageLoader.getInstance().loadImageWithPlaceholder(ReadFinishActivity.this, bean.getBook_info().getVer_pic(), R.drawable.book_shelf_bg, iv_cover);
                        tv_score_recommend.setText(bean.getBook_info().getScore());
                        isAddBook = BookshelfAddUtils.getInstance().existsInBookshelf(bean.getBook_info().getBook_id());
                    }
                    // Runs even when book_info is null, setting the text again from contents,
                    // which stays empty until some response has carried chapter content.
                    TextSpanUtils.setIndentedText(ReadFinishActivity.this, tv_content_recommend, contents, 27, 10);
                }
                return false;
            }
        });
    }

}
