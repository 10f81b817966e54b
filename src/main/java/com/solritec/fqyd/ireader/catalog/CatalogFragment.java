/*
 * Shows a book's header (cover, title, author, status and chapter count) above a scrolling chapter
 * list, and passes chapter taps to a host listener as chapter numbers. The host calls setData once
 * the views exist; it copies the list into the fragment's own chapters list, and bindData pushes
 * that list and currentIndex into ChapterAdapter, which keeps a second copy. toggleSort reverses
 * the fragment's list in place and sends it again, so both lists keep the same order. Colors come
 * from the current ReadTheme held by ReaderSettings.
 */
package com.solritec.fqyd.ireader.catalog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.FragmentIreaderCatalogBinding;
import com.solritec.fqyd.ireader.bookBean.ItemChapterBean;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.aldano.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

import app.reader.setting.ReaderSettings;

/**
 * 展示书籍目录的 Fragment
 */
public class CatalogFragment extends BaseFragment {

    /**
     * Set in createContentView; initView, bindData, scrollToChapter and applyThemeColors all read
     * views through it.
     */
    public FragmentIreaderCatalogBinding binding;
    public ChapterAdapter adapter;
    /**
     * Fragment-owned copy of the chapters, refilled in place by setData and reversed by
     * toggleSort; its order must match the adapter's because onChapterItemClick looks tapped
     * positions up here.
     */
    public final ArrayList<ItemChapterBean> chapters = new ArrayList<>();
    public OnChapterClickListener listener;
    public BookListBean book;
    /**
     * Position in the current display order, not a chapter number, so toggleSort has to mirror it
     * whenever the order flips.
     */
    public int currentIndex;
    public boolean ascending = false; // 每次点击排序按钮时取反

    @Override
    public View createContentView() {
        binding = FragmentIreaderCatalogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Fills the header and list from book and chapters, then scrolls last so the adapter already
     * holds the rows; the count line joins status and list size, e.g. 120 chapters gives "<status>
     * 共120章".
     */
    public void bindData() {
        // Nothing is shown until a book is set. Because setData calls this directly, setData must
        // run after createContentView and initView have created binding and adapter.
        if (book != null) {
            // 🔹 加载封面图片
            GlideImageLoader.getInstance().loadImageWithPlaceholder(getContext(), book.getVer_pic(), R.drawable.book_shelf_bg, binding.sidebarLeftTopBookPic);
            // 🔹 设置书籍名称
            binding.sidebarLeftTopBookName.setText(book.getTitle());
            // 🔹 设置作者名称
            binding.sidebarLeftTopBookAuthor.setText(book.getAuthor());
            // 🔹 设置状态与章节数
            binding.sidebarLeftTopBookNumChapter.setText(book.getStatus() + " 共" + chapters.size() + "章");
            // 🔹 设置章节适配器数据
            adapter.setChapters(chapters);
            // 🔹 设置当前选中章节
            adapter.setSelectedPosition(currentIndex);
            // 🔹 滚动到当前章节位置
            scrollToChapter(currentIndex);
        }
    }

    @Override
    public void initView() {
        adapter = new ChapterAdapter(getContext());
        binding.rvCatalog.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvCatalog.setAdapter(adapter);

        // The adapter reports only a row position; onChapterItemClick turns it into a chapter
        // number.
        adapter.setOnItemClickListener(this::onChapterItemClick);
        applyThemeColors();

    }

    @Override
    public void initListener() {
        // Both header taps go through ClickUtils throttling, so rapid repeats do not open the
        // detail page or flip the order twice.
        ClickUtils.setThrottledClick(binding.sidebarLeftTop,this::onBookTitleClick);
        ClickUtils.setThrottledClick(binding.sidebarRightTopSort,this::toggleSort);
    }


    /**
     * 滚动到指定位置的章节（仅在页面处于 resumed 状态时）
     *
     * @param index 位置
     */
    public void scrollToChapter(int index) {
        // When the fragment is not resumed the scroll is skipped and the list keeps its position.
        if (!isResumed()) return;
        binding.rvCatalog.scrollToPosition(index);
    }

    /**
     * 设置章节列表及当前选中章节
     *
     * @param book         书籍信息
     * @param chapterList  章节列表
     * @param currentIndex 当前选中章节
     */
    public void setData(BookListBean book, ArrayList<ItemChapterBean> chapterList, int currentIndex) {
        this.book = book;
        chapters.clear();
        // The list is copied, so the caller's list is not reversed when toggleSort reorders this
        // one.
        chapters.addAll(chapterList);
        this.currentIndex = currentIndex;
        bindData();
    }

    /**
     * 切换章节排序（正序/倒序）
     */
    private void toggleSort(View v) {
        ascending = !ascending;
        // Reversing here and then sending the list to the adapter keeps the fragment and adapter
        // lists in the same order.
        Collections.reverse(chapters);
        adapter.setChapters(chapters);
        // 重新计算选中位置，使高亮跟随列表反转
        currentIndex = chapters.size() - 1 - currentIndex;
        adapter.setSelectedPosition(currentIndex);
        if (ascending) {
            binding.sidebarRightTopSort.setText("正序");
            // Ascending jumps to the top of the list, while the other branch scrolls to the
            // highlighted chapter.
            scrollToChapter(0);
        } else {
            binding.sidebarRightTopSort.setText("倒序");
            scrollToChapter(currentIndex);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 页面颜色设置
     */
    public void applyThemeColors() {
        // Colors are resolved from the theme current at call time; initView calls this once, so a
        // later theme change shows only after another call.
        int colorBg = ColorUtils.getColor(ReaderSettings.getInstance().getReadTheme().getBgColor());
        int colorDialogBg = ColorUtils.getColor(ReaderSettings.getInstance().getReadTheme().getDialogBgColor());
        binding.sidebarLeftTop.setBackgroundColor(colorBg);
        binding.rootRvCatalog.setBackgroundColor(colorDialogBg);
    }

    /**
     * 当章节项被点击时的处理方法
     *
     * @param position 选中章节的位置
     */
    private void onChapterItemClick(int position) {
        // The host gets getChapterNo rather than the row position, so it does not depend on the
        // sort order; listener must be set before the first tap.
        listener.onChapterClick(chapters.get(position).getChapterNo());
    }

    /**
     * 点击顶部书籍信息跳转到详情页
     */
    private void onBookTitleClick(View v) {
        // Uses book from setData, so the header needs setData to have run first; the third
        // argument labels where the detail page was opened from.
        BookDetailActivity.start(getActivity(), book.getBook_id(), "阅读器-目录顶部");
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置章节点击监听器
     *
     * @param listener 点击事件回调接口
     */
    public void setOnChapterClickListener(OnChapterClickListener listener) {
        this.listener = listener;
    }

    public interface OnChapterClickListener {
        void onChapterClick(int chapterNo);
    }
}
