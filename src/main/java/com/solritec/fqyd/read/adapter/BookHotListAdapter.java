/*
 * Lists hot books with cover, title, description, optional score and a styled bottom line, and
 * opens a book's detail page on tap. Hosts load the first page with setBooks and later pages with
 * addBooks, and both redraw the whole list. The source name given at construction becomes part of
 * the tracking label sent to BookDetailActivity, so one adapter class serves several home-page
 * sections.
 */
package com.solritec.fqyd.read.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ItemBookHotListBinding;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.holder.RecyclerItemViewBindingHolder;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

/**
 * Both list updates call notifyDataSetChanged, which this suppression allows.
 */
@SuppressLint("NotifyDataSetChanged")
public class BookHotListAdapter extends RecyclerView.Adapter<RecyclerItemViewBindingHolder<ItemBookHotListBinding>> {
    private final List<BookListBean> books = new ArrayList<>();
    private final Context context;
    /**
     * Section name inserted into the source label on tap, for example "首页-书城-" + source + "-查看更多".
     */
    private final String source;

    public BookHotListAdapter(Context ctx, String sourceName) {
        context = ctx;
        source = sourceName;
    }

    /**
     * Appends a page without clearing; setBooks is the call that starts over.
     */
    public void addBooks(List<BookListBean> list) {
        books.addAll(list);
        notifyDataSetChanged();
    }

    public void setBooks(List<BookListBean> list) {
        books.clear();
        books.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerItemViewBindingHolder<ItemBookHotListBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while image loading and navigation use the
        // constructor's context.
        ItemBookHotListBinding binding = ItemBookHotListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerItemViewBindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewBindingHolder<ItemBookHotListBinding> holder, int position) {
        ItemBookHotListBinding viewBinding = holder.getBinding();
        BookListBean bookBean = books.get(position);

        // 书籍图片加载
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, bookBean.getVer_pic(), R.drawable.book_shelf_bg, viewBinding.ivCover);
        // 标题文本设置
        if (!TextUtils.isEmpty(bookBean.getTitle())) {
            viewBinding.tvTitle.setText(bookBean.getTitle());
        }
        // 描述内容文本设置
        if (!TextUtils.isEmpty(bookBean.getDesc())) {
            viewBinding.tvContent.setText(bookBean.getDesc());
        }
        // 是否存在评分
        if (!TextUtils.isEmpty(bookBean.getScore())) {
            viewBinding.tvScoreNum.setVisibility(View.VISIBLE);
            viewBinding.tvScore.setVisibility(View.VISIBLE);
            viewBinding.tvScoreNum.setText(bookBean.getScore());
        } else {// 没有分数
            viewBinding.tvScoreNum.setVisibility(View.GONE);
            viewBinding.tvScore.setVisibility(View.GONE);
        }


        // 底部文本和特殊标签
        ClickUtils.bindStyledText(viewBinding.tvHint, bookBean.getBottom_text(),bookBean.getSpecial_label());

        // 点击整个条目进入书籍详情页
        viewBinding.getRoot().setOnClickListener(v -> onBookClick(bookBean, v));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Opens BookDetailActivity with the tapped book's id and the section label, then logs the
     * click.
     */
    private void onBookClick(BookListBean bookBean, View v) {
        BookDetailActivity.start(context, bookBean.getBook_id(), "首页-书城-" + source + "-查看更多");
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }
}
