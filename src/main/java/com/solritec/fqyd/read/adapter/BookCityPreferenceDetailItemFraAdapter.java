/*
 * Shows one collection's books as cover-and-title cells inside a preference card. Books come in
 * through addBooks, which appends, or replaceBooks, which swaps the list, and both redraw every
 * cell. Tapping any cell opens the preference detail page for the collection id fixed at
 * construction, not a page for the tapped book.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.activity.PreferenceDetailActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

public class BookCityPreferenceDetailItemFraAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<BookListBean> books = new ArrayList<>();

    /**
     * The collection id shared by every cell, so every tap opens this same detail page.
     */
    public final int preferenceId;
    public BookCityPreferenceDetailItemFraAdapter(Context context,int preferenceId){
        this.context = context;
        this.preferenceId = preferenceId;
    }

    /**
     * Appends to the current books with no duplicate check. A book passed twice shows as two
     * cells.
     */
    public void addBooks(List<BookListBean> bookList){
        books.addAll(bookList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list before copying, so the grid shows exactly bookList's elements after the
     * redraw.
     */
    public void replaceBooks(List<BookListBean> bookList){
        books.clear();
        books.addAll(bookList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PreferenceBookHolder instances.
        PreferenceBookHolder bookHolder = (PreferenceBookHolder) holder;
        BookListBean book = books.get(position);

        String title = book.getTitle();
        String cover = book.getVer_pic();
        PreferenceBookHolder.getBookTitle(bookHolder).setText(title);
        // The cover falls back to the shelf placeholder drawable while the image loads.
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context,cover,R.drawable.book_shelf_bg,
                PreferenceBookHolder.getBookCover(bookHolder));
        // The listener uses neither position nor book, so any cell in this grid leads to the same
        // page.
        ClickUtils.setThrottledClick(bookHolder.itemView, v -> openPreferenceDetail(v));
    }



    private void openPreferenceDetail(View view) {
        PreferenceDetailActivity.start(context, preferenceId);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }



    @Override
    public int getItemCount() {
        return books.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_book_city_preference_detail_fra_item, parent, false);
        return new PreferenceBookHolder(itemView);

    }
    /**
     * Finds the cover and title views once per holder, and the static getters hand them back
     * during binding.
     */
    public static class PreferenceBookHolder extends RecyclerItemBaseHolder {
        public final TextView bookTitle;
        public final ImageView bookCover;

        public PreferenceBookHolder(View itemView) {
            super(itemView);
            bookCover = itemView.findViewById(R.id.img_book);
            bookTitle = itemView.findViewById(R.id.tv_book);
        }

        public static TextView getBookTitle(PreferenceBookHolder holder) {
            return holder.bookTitle;
        }

        public static ImageView getBookCover(PreferenceBookHolder holder) {
            return holder.bookCover;
        }
    }
}
