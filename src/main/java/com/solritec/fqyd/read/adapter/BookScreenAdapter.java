/*
 * Lists the books of one category screen with title, description, bottom text, cover and score,
 * and opens a book's detail page on tap. setBooks replaces the list and addBooks appends to it,
 * both redrawing everything. Each text or image is set only when its string is non-empty. The
 * source name from the constructor forms the "分类详情-" tracking label passed to BookDetailActivity.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.widget.RoundView.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import app.support.GlideImageLoader;

public class BookScreenAdapter extends RecyclerView.Adapter {
    private final List<BookListBean> books = new ArrayList<>();
    private final Context context;
    /**
     * Category name joined to the label on tap, for example "分类详情-" + source.
     */
    private final String source;

    public BookScreenAdapter(Context ctx, String sourceName) {
        context = ctx;
        source = sourceName;
    }

    /**
     * Appends a page; use setBooks to replace the list, since this never clears.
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

    /**
     * Reads books.get(position) when tapped, so it opens whatever book is at that index at click
     * time.
     */
    private void onItemClick(int position, View v) {
        BookDetailActivity.start(context, books.get(position).getBook_id(), "分类详情-"+ source);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ScreenHolder screenHolder = (ScreenHolder) holder;
        // Fields are filled only when their string is non-empty; otherwise the view keeps what it
        // already shows.
        if (books.size() > 0) {
            if (!TextUtils.isEmpty(books.get(position).getTitle())) {
                screenHolder.getTitleView().setText(books.get(position).getTitle());
            }

            if (!TextUtils.isEmpty(books.get(position).getDesc())) {
                screenHolder.getCategoryView().setText(books.get(position).getDesc());
            }

            if (!TextUtils.isEmpty(books.get(position).getBottom_text())) {
                screenHolder.getContentView().setText(books.get(position).getBottom_text());
            }
            // 图片加载
            if (!TextUtils.isEmpty(books.get(position).getVer_pic())) {
                GlideImageLoader.getInstance().loadImageWithPlaceholder(context, books.get(position).getVer_pic(), R.drawable.book_shelf_bg,screenHolder.getCoverView());
            }
            // Shows the score string as given, unlike the like-strip adapter, which parses it to a
            // float.
            if (!TextUtils.isEmpty(books.get(position).getScore())) {
                screenHolder.getNumberView().setText(books.get(position).getScore());
            }
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from R.layout.boo_screen_layout and wrapped in a ScreenHolder.
        View layout = LayoutInflater.from(context).inflate(R.layout.boo_screen_layout, parent, false);
        return new ScreenHolder(layout);
    }

    /**
     * Looks up the row views once by id; the score view is R.id.tvNumber and the cover a
     * RoundedImageView.
     */
    public static class ScreenHolder extends RecyclerItemBaseHolder {
        private final TextView titleView;
        private final TextView categoryView;
        private final TextView contentView;
        private final RoundedImageView coverView;
        private final TextView numberView;

        public ScreenHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            categoryView = itemView.findViewById(R.id.tv_cat);
            contentView = itemView.findViewById(R.id.tv_content);
            numberView=itemView.findViewById(R.id.tvNumber);
            coverView = itemView.findViewById(R.id.img_bg);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getCategoryView() {
            return categoryView;
        }

        public TextView getContentView() {
            return contentView;
        }

        public RoundedImageView getCoverView() {
            return coverView;
        }

        public TextView getNumberView() {
            return numberView;
        }
    }
}
