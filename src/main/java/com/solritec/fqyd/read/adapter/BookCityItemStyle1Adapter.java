/*
 * Shows books as rows with a cover, title, description, an optional score and a styled hint line,
 * and opens a book's detail page when its row is tapped. The owner fills the list through
 * replaceBooks, which redraws every row. RecyclerView then inflates each row in onCreateViewHolder
 * and copies one book into it in onBindViewHolder. The channel and section names given to the
 * constructor never change, and they are joined into the source label sent with each detail-page
 * launch.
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
import com.solritec.fqyd.databinding.ItemLayoutBookCityItemStyle1Binding;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.holder.RecyclerItemViewBindingHolder;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

/**
 * The lint warning is silenced because replaceBooks refreshes with notifyDataSetChanged rather
 * than with item-level notifications.
 */
@SuppressLint("NotifyDataSetChanged")
public class BookCityItemStyle1Adapter extends RecyclerView.Adapter<RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle1Binding>> {
    public final Context context;
    public final List<BookListBean> books = new ArrayList<>();
    public final String channelName;
    public final String sectionName;
    public BookCityItemStyle1Adapter(Context context, String channelName,String sectionName) {
        this.context = context;
        this.channelName = channelName;
        this.sectionName = sectionName;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle1Binding> holder, int position) {
        ItemLayoutBookCityItemStyle1Binding binding = holder.getBinding();
        BookListBean book = books.get(position);

        GlideImageLoader.getInstance().loadImageWithPlaceholder(context,book.getVer_pic(),R.drawable.book_shelf_bg,
                binding.ivCover);
        // Holders are reused for other positions, so an empty or null title must still overwrite
        // the text left there by the previous book.
        if (!TextUtils.isEmpty(book.getTitle())){
            binding.tvTitle.setText(book.getTitle());
        } else {
            binding.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(book.getDesc())){
            binding.tvContent.setText(book.getDesc());
        } else {
            binding.tvContent.setText("");
        }
        // The score number and its label are shown or hidden together. With no score, both are set
        // to GONE and take no space.
        if (!TextUtils.isEmpty(book.getScore())){
            binding.tvScoreNum.setVisibility(View.VISIBLE);
            binding.tvScore.setVisibility(View.VISIBLE);
            binding.tvScoreNum.setText(book.getScore());
        }else {
            binding.tvScoreNum.setVisibility(View.GONE);
            binding.tvScore.setVisibility(View.GONE);
        }
        ClickUtils.bindStyledText(binding.tvHint, book.getBottom_text(), book.getSpecial_label());
        // The listener captures this bind's book and replaces any listener left on a reused row.
        binding.getRoot().setOnClickListener(v -> openBookDetail(book,v));
    }

    @NonNull
    @Override
    public RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle1Binding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets layout params, but it is not attached, because
        // RecyclerView attaches rows itself.
        ItemLayoutBookCityItemStyle1Binding binding = ItemLayoutBookCityItemStyle1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerItemViewBindingHolder<>(binding);
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to bookList are not seen.
     * An empty list removes every row. A null one makes addAll throw after the list has already
     * been cleared but before any notification.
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

    private void openBookDetail(BookListBean book,View view) {
        // With channelName "A" and sectionName "B", the label becomes the fixed prefix followed by
        // "A-B".
        BookDetailActivity.start(context, book.getBook_id(),"首页-书城-"+channelName+"-"+sectionName);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }
}
