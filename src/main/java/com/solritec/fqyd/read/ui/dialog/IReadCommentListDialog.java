/*
 * Bottom sheet that pages through the comments on a chapter, or on one paragraph of it, depending
 * on which constructor built it. Each start sizes the window, rebuilds the adapter and listeners,
 * and reloads page one, and resume reloads page one again. The paging state in page and total is
 * shared by loadComments, finishLoad, the delete callback and updateTitle. page decides whether a
 * response replaces or extends the list, and total drives the title and the count listeners. The
 * send button opens a child add-comment dialog whose callback reloads from page one.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.FragmentTrackHelper;
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.solritec.fqyd.databinding.DialogReadChapterCommentBinding;
import com.solritec.fqyd.read.adapter.IReadCommentListAdapter;
import com.solritec.fqyd.read.bean.IReadContentCommentListBean;

import api.BookListApi;
import app.http.JsonResponseCallback;
import app.statusbar.JsonParser;
import app.statusbar.StringUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class IReadCommentListDialog extends DialogFragment {
    public static final String TAG = "IReadCommentListDialog";
    /**
     * One-based page of the latest request; refresh resets it to 1, and loadNextPage increments it
     * before requesting.
     */
    public int page = 1;
    /**
     * Server total from the last successful response, decremented locally on each delete; this is
     * the number the title and the count listeners report.
     */
    public int total;
    /**
     * 1 for chapter comments, 2 for paragraph comments. It picks the title prefix, the count
     * listener and the add-dialog constructor, and it is sent with each list request.
     */
    public final int type;

    public final String bookId;
    public final String chapterId;

    public final String paragraphId;
    /**
     * Zero in chapter mode; in paragraph mode, the segment sent with each list request.
     */
    public final int segmentIndex;

    public IReadCommentListAdapter adapter;
    /**
     * Only the listener that matches type is set by a constructor; updateTitle null-checks the one
     * for its type.
     */
    public ChapterCommentCountListener chapterCountListener;
    public ParagraphCommentCountListener paragraphCountListener;
    // view binding
    public DialogReadChapterCommentBinding binding;

    /**
     * The system re-creates a shown dialog through this one. Its ids and callback are gone then,
     * so onCreate closes it.
     */
    public IReadCommentListDialog() {
        this(null, null, null);
    }

    /**
     * Chapter mode: paragraphId stays null and segmentIndex stays 0.
     */
    public IReadCommentListDialog(String bookId, String chapterId, ChapterCommentCountListener listener){
        this.type = 1;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.paragraphId = null;
        this.segmentIndex = 0;
        this.chapterCountListener = listener;
    }

    /**
     * paragraphId is passed on only to the add-comment dialog; the list request identifies the
     * paragraph by segmentIndex.
     */
    public IReadCommentListDialog(String bookId, String chapterId, String paragraphId, int segmentIndex,
                                  ParagraphCommentCountListener listener){
        this.type = 2;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.paragraphId = paragraphId;
        this.segmentIndex = segmentIndex;
        this.paragraphCountListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching, because the fragment manager attaches
        // the returned view itself.
        binding = DialogReadChapterCommentBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart has already requested page one, so the first display sends two page-one
        // requests; with page at 1, each response replaces the list rather than appending to it.
        refresh();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
        // Runs on every start, so the adapter and its listeners are recreated each time, and the
        // refresh that follows refills the list.
        initView();
        refresh();
    }

    public final void setupWindow() {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // The window is full width, 558 dp tall and pinned to the bottom, with the area behind
            // it dimmed. The transparent background lets the layout's own shape show.
            WindowManager.LayoutParams lp = window.getAttributes();

            // 设置背景
            lp.dimAmount = 0.6f; // 背景透明度

            // 设置尺寸
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = SizeUtils.dp2px(558);

            // 设置位置
            lp.gravity = Gravity.BOTTOM;

            window.setAttributes(lp);

            // 设置窗口背景透明
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public final void initView() {
        adapter = new IReadCommentListAdapter(getContext(), type);
        adapter.setDeleteListener(position -> {
            // A local delete only adjusts the count. For example, a total of 1 minus one delete
            // gives 0, which swaps the list for the empty view without a new request.
            total--;
            if (total == 0){
                binding.smartRefresh.setVisibility(View.GONE);
                binding.noChapterComment.setVisibility(View.VISIBLE);
            } else {
                binding.smartRefresh.setVisibility(View.VISIBLE);
                binding.noChapterComment.setVisibility(View.GONE);
            }
            updateTitle();
        });

        binding.rvCommentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvCommentList.setAdapter(adapter);

        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // 设置发表评论点击事件
        binding.llSend.setOnClickListener(v -> {
            // The add dialog is a child of this fragment, so it is tied to this dialog's
            // lifecycle; both add paths reload from page one once a comment is added.
            if (type == 1) {
                new IReadContentCommentAddDialog(bookId, chapterId, this::onCommentAdded)
                        .show(getChildFragmentManager(), TAG);
            } else {
                new IReadContentCommentAddDialog(bookId, chapterId, paragraphId, segmentIndex,
                        this::onParagraphCommentAdded).show(getChildFragmentManager(), TAG);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.ivClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The added position is ignored; the whole list reloads from page one.
     */
    private void onCommentAdded(int position) {
        refresh();
    }

    private void onParagraphCommentAdded(int position) {
        refresh();
    }

    /**
     * page is incremented before the request, so it stays advanced even if the next page comes
     * back empty or fails; finishLoad then stops load-more.
     */
    public final void loadNextPage() {
        page++;
        loadComments();
    }

    public void refresh() {
        page = 1;
        loadComments();
        // Clears any earlier no-more-data state, so paging can resume after a refresh.
        binding.smartRefresh.setNoMoreData(false);
    }

    public final void loadComments() {
        // Requests ten comments per page. The callback reads page when the response arrives to
        // choose between replacing and appending.
        BookListApi.getInstance().getChapterCommentList(bookId, chapterId, type, segmentIndex, page,
                10, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String result, int status, String msg, int netstatus, boolean fromHttpRequest) {
                        if (200 == status && StringUtils.isNotEmpty(result)) {
                            IReadContentCommentListBean list = JsonParser.parseObject(result, IReadContentCommentListBean.class);
                            // total is taken from every successful response, whether for page 1 or
                            // a later page.
                            total = list.getTotal();
                            updateTitle();
                            List<IReadContentCommentListBean.ListBean> commentList = list.getList();
                            // A non-empty page shows the list. For page 1 it replaces the items
                            // and ends the refresh spinner; otherwise it appends and ends the
                            // load-more spinner.
                            if (commentList.size() > 0) {
                                binding.smartRefresh.setVisibility(View.VISIBLE);
                                binding.noChapterComment.setVisibility(View.GONE);
                                if (page == 1) {
                                    adapter.setItems(commentList);
                                    binding.smartRefresh.finishRefresh();
                                } else {
                                    adapter.addItems(commentList);
                                    binding.smartRefresh.finishLoadMore();
                                }
                            } else {
                                // An empty page, a non-200 status and an empty body all end up in
                                // finishLoad.
                                finishLoad();
                            }
                        } else {
                            finishLoad();
                        }
                        return false;
                    }
                });

    }

    /**
     * Called after each count change so the header and this mode's listener show the same number;
     * for example, a total of 12 in chapter mode gives a header ending in 12 and
     * onCountChanged(12).
     */
    public final void updateTitle() {
        if (type == 1) {
            binding.tvTitle.setText("章评 · " + total + "条");
            if (chapterCountListener != null){
                chapterCountListener.onCountChanged(total);
            }
        } else {
            binding.tvTitle.setText("段评 · " + total + "条");
            if (paragraphCountListener != null){
                paragraphCountListener.onCountChanged(total);
            }
        }
    }

    /**
     * On page 1, an empty or failed result clears the list, sets total to 0 and shows the empty
     * view; on later pages the existing items stay. In both cases load-more is ended and marked as
     * having no more data, so the footer stops requesting until the next refresh.
     */
    public final void finishLoad() {
        if (page == 1) {
            total = 0;
            updateTitle();
            binding.smartRefresh.setVisibility(View.GONE);
            binding.noChapterComment.setVisibility(View.VISIBLE);
            adapter.setItems(new ArrayList<>());
            binding.smartRefresh.finishRefresh();
        }
        binding.smartRefresh.finishLoadMore();
        binding.smartRefresh.finishLoadMoreWithNoMoreData();
    }

    /**
     * This and the lifecycle overrides below only forward to the analytics fragment helper after
     * the framework call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Receives total after each successful load, delete or empty result; the chapter listener is
     * used with type 1, the paragraph listener with type 2.
     */
    public interface ChapterCommentCountListener {
        void onCountChanged(int totalCount);
    }

    public interface ParagraphCommentCountListener {
        void onCountChanged(int totalCount);
    }
}
