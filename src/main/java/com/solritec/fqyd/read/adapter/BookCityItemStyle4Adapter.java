/*
 * Renders books as rows showing a cover, a title and a styled content line, and opens the tapped
 * book's detail page. Data enters only through replaceBooks, which swaps the list and redraws
 * every row. RecyclerView creates rows in onCreateViewHolder and binds the book at each position
 * in onBindViewHolder. Channel and section names fixed at construction form the source label of
 * each launch.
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
import com.solritec.fqyd.databinding.ItemLayoutBookCityItemStyle4Binding;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.holder.RecyclerItemViewBindingHolder;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

/**
 * The notifyDataSetChanged lint warning is suppressed for replaceBooks.
 */
@SuppressLint("NotifyDataSetChanged")
public class BookCityItemStyle4Adapter extends RecyclerView.Adapter<RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle4Binding>> {
    public final Context context;
    public final List<BookListBean> books = new ArrayList<>();
    public final String channelName;
    public final String sectionName;
    public BookCityItemStyle4Adapter(Context context, String channelName,String sectionName) {
        this.context = context;
        this.channelName = channelName;
        this.sectionName = sectionName;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle4Binding> holder, int position) {
        ItemLayoutBookCityItemStyle4Binding binding = holder.getBinding();
        BookListBean book = books.get(position);

        GlideImageLoader.getInstance().loadImageWithPlaceholder(context,book.getVer_pic(),R.drawable.book_shelf_bg,
                binding.ivCover);
        // Both branches set the text, because holders come back recycled and would otherwise show
        // a stale title for a book with no title.
        if (!TextUtils.isEmpty(book.getTitle())){
            binding.tvTitle.setText(book.getTitle());
        } else {
            binding.tvTitle.setText("");
        }
        // The content view shows the bottom text styled with the special label.
        ClickUtils.bindStyledText(binding.tvContent, book.getBottom_text(), book.getSpecial_label());
        binding.getRoot().setOnClickListener(v -> openBookDetail(book,v));
    }

    @NonNull
    @Override
    public RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle4Binding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLayoutBookCityItemStyle4Binding binding = ItemLayoutBookCityItemStyle4Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerItemViewBindingHolder<>(binding);
    }

    /**
     * Clears and then copies the incoming books, so the adapter's list is independent of the
     * caller's. An empty list clears every row.
     */
    public void replaceBooks(List<BookListBean> bookList) {
        books.clear();
        books.addAll(bookList);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return books.size();
    }

    private void openBookDetail(BookListBean book, View view) {
        // Given channel "A" and section "B", the detail page receives the fixed prefix followed by
        // "A-B".
        BookDetailActivity.start(context, book.getBook_id(),"首页-书城-"+channelName+"-"+sectionName);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }
}
