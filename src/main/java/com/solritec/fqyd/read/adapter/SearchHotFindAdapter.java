/*
 * Renders the hot search ranking on the search page. Each row shows a rank badge, title, cover,
 * tag and two bottom labels, all taken from a BookListBean. Tapping a row opens BookDetailActivity
 * with that book's id and a fixed source label, then reports the click to ThinkingData. The book
 * list is kept by reference, so getItemCount and binding always read the caller's current list.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

import app.support.GlideImageLoader;

/**
 * 搜索页-热搜榜
 */
public class SearchHotFindAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<BookListBean> books;
    /**
     * Holds the most recently inflated item view. Each onCreateViewHolder call overwrites it.
     */
    public View currentView;

    public SearchHotFindAdapter(Context context, List<BookListBean> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotFindViewHolder hotFindViewHolder = (HotFindViewHolder) holder;

        // Positions 0 to 2 use their own image badges with the text cleared. Later positions use
        // the generic badge with a 1-based number, so position 3 shows 4. Clearing the text
        // matters because a recycled holder may still show a number from a lower row.
        if (position == 0) {
            HotFindViewHolder.getNumberText(hotFindViewHolder).setText("");
            HotFindViewHolder.getNumberText(hotFindViewHolder).setBackgroundResource(R.mipmap.icon_label_one_search);
        } else if (position == 1) {
            HotFindViewHolder.getNumberText(hotFindViewHolder).setText("");
            HotFindViewHolder.getNumberText(hotFindViewHolder).setBackgroundResource(R.mipmap.icon_label_two_search);
        } else if (position == 2) {
            HotFindViewHolder.getNumberText(hotFindViewHolder).setText("");
            HotFindViewHolder.getNumberText(hotFindViewHolder).setBackgroundResource(R.mipmap.icon_label_three_search);
        } else {
            HotFindViewHolder.getNumberText(hotFindViewHolder).setBackgroundResource(R.mipmap.icon_label_other_search);
            HotFindViewHolder.getNumberText(hotFindViewHolder).setText(String.valueOf(position + 1));
        }

        // An empty title leaves the earlier text, which on a recycled holder is another book's
        // title.
        if (!TextUtils.isEmpty(books.get(position).getTitle())) {
            HotFindViewHolder.getTitleText(hotFindViewHolder).setText(books.get(position).getTitle());
        }

        // The lambda captures the bound position, which onBookClick uses to look up the book id.
        hotFindViewHolder.itemView.setOnClickListener(v -> {
            onBookClick(position, v);
        });

        // Loads the vertical cover URL into the cover view, passing book_shelf_bg as the
        // placeholder drawable.
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, books.get(position).getVer_pic(), R.drawable.book_shelf_bg, HotFindViewHolder.getCoverImage(hotFindViewHolder));

        //标签
        HotFindViewHolder.getTagText(hotFindViewHolder).setText(books.get(position).getDesc());
        //下面第一个
        HotFindViewHolder.getBottomText(hotFindViewHolder).setText(books.get(position).getBottom_text());
        //下面第二个
        HotFindViewHolder.getBottomRightText(hotFindViewHolder).setText(books.get(position).getBottom_label());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(context).inflate(R.layout.search_hotfind_item_layout, parent, false);
        return new HotFindViewHolder(currentView);
    }

    private void onBookClick(int position, View v) {
        // The fixed string tells the detail screen which entry point opened it.
        BookDetailActivity.start(context, books.get(position).getBook_id(), "搜索页面-热搜榜");
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Caches the six row views once per inflated item. The static getters just return them.
     */
    public static class HotFindViewHolder extends RecyclerItemBaseHolder {
        public final TextView numberText;
        public final TextView titleText;
        public final ImageView coverImage;
        public final TextView tagText;//标签
        public final TextView bottomText;//第一个
        public final TextView bottomRightText;//第二个

        public HotFindViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_number);
            titleText = itemView.findViewById(R.id.tv_title);
            coverImage = itemView.findViewById(R.id.iv_cover);
            tagText = itemView.findViewById(R.id.tv_tag);
            bottomText = itemView.findViewById(R.id.tv_bottom);
            bottomRightText = itemView.findViewById(R.id.tv_bottom_right);
        }

        public static TextView getNumberText(HotFindViewHolder hotFindViewHolder) {
            return hotFindViewHolder.numberText;
        }

        public static TextView getTitleText(HotFindViewHolder hotFindViewHolder) {
            return hotFindViewHolder.titleText;
        }

        public static ImageView getCoverImage(HotFindViewHolder hotFindViewHolder) {
            return hotFindViewHolder.coverImage;
        }

        public static TextView getTagText(HotFindViewHolder hotFindViewHolder) {
            return hotFindViewHolder.tagText;
        }

        public static TextView getBottomText(HotFindViewHolder hotFindViewHolder) {
            return hotFindViewHolder.bottomText;
        }

        public static TextView getBottomRightText(HotFindViewHolder hotFindViewHolder) {
            return hotFindViewHolder.bottomRightText;
        }
    }
}
