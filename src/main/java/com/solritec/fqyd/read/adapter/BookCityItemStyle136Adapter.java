/*
 * Shows books in an endlessly repeating sequence. Whenever any book is loaded, the item count is
 * Integer.MAX_VALUE, and each position is mapped back onto the real list by remainder, so the
 * books cycle. Each item shows a cover and a title and opens the book detail screen on a tap, with
 * a source string built from the fixed categoryName and sectionName. setBooks replaces the list
 * and redraws everything, so positions are then mapped using the new size.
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
import com.solritec.fqyd.databinding.ItemLayoutBookCityItemStyle136Binding;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.holder.RecyclerItemViewBindingHolder;

import java.util.ArrayList;
import java.util.List;

import app.support.GlideImageLoader;

/**
 * 首页板块数据
 */
@SuppressLint("NotifyDataSetChanged")
public class BookCityItemStyle136Adapter extends
        RecyclerView.Adapter<RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle136Binding>> {
    public final Context context;
    public final String categoryName;
    public final String sectionName;
    public final List<BookListBean> books = new ArrayList<>();

    public BookCityItemStyle136Adapter(Context context, String categoryName, String sectionName) {
        this.context = context;
        this.categoryName = categoryName;
        this.sectionName = sectionName;
    }

    @Override
    @NonNull
    public RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle136Binding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLayoutBookCityItemStyle136Binding binding = ItemLayoutBookCityItemStyle136Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerItemViewBindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle136Binding> holder,
                                 int position) {
        // 循环展示：位置对数据条数取模
        int dataPosition = position % books.size();
        ItemLayoutBookCityItemStyle136Binding binding = holder.getBinding();
        // Fetched by the wrapped index, so every repeat of a book binds the same bean.
        BookListBean bookListBean = books.get(dataPosition);
        // book_shelf_bg is passed as the placeholder for the cover load.
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, bookListBean.getVer_pic(), R.drawable.book_shelf_bg, binding.ivCover);
        if (!TextUtils.isEmpty(bookListBean.getTitle())) {
            binding.tvTitle.setText(bookListBean.getTitle());
        } else {
            // Clearing stops a recycled item from keeping the previous book's title.
            binding.tvTitle.setText("");
        }
        // Captures the bean rather than the raw position, so a tap on any repeat opens that book
        // without redoing the remainder.
        binding.getRoot().setOnClickListener(v -> onItemClick(bookListBean, v));
    }

    @Override
    public int getItemCount() {
        // Reporting Integer.MAX_VALUE makes the sequence effectively unbounded; an empty list
        // reports 0, which also keeps the remainder above from dividing by zero.
        return books.isEmpty() ? 0 : Integer.MAX_VALUE;
    }


    public void setBooks(List<BookListBean> bookListBeans) {
        books.clear();
        // Copies the caller's entries; after notifyDataSetChanged, each position wraps using the
        // new list's size.
        books.addAll(bookListBeans);
        notifyDataSetChanged();
    }

    private void onItemClick(BookListBean bookListBean, View v) {
        // With categoryName "A" and sectionName "B" this yields "首页-书城-A-B".
        String fromSource = "首页-书城-" + categoryName + "-" + sectionName;
        BookDetailActivity.start(context, bookListBean.getBook_id(), fromSource);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }
}
