/*
 * Fills a list of book cards from bookList with cover, title, description, read count and
 * category, styled by one of four color themes chosen by each book's bg_color_type. setBooks
 * replaces the list and records sourceTitle, while appendBooks adds to the end and keeps the
 * current sourceTitle; both redraw every row through notifyDataSetChanged. Tapping a card opens
 * BookDetailActivity for that book with a source string built from a fixed prefix and sourceTitle,
 * then reports the click to ThinkingData's auto-track helper.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

import app.support.GlideImageLoader;

public class PreferenceDetailActAdapter extends RecyclerView.Adapter {
    public final List<BookListBean> bookList = new ArrayList<>();
    public final Context context;
    /**
     * Holds the last value given to setBooks and is read only when a card is clicked, so cards
     * added by appendBooks report the same source as the earlier ones.
     */
    public String sourceTitle;

    public PreferenceDetailActAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds to the end without clearing, for loading later pages. The full notifyDataSetChanged
     * rebinds every row, not only the new ones.
     */
    public void appendBooks(List<BookListBean> list) {
        bookList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all books and the source title in one step, so existing rows rebind against the new
     * list.
     */
    public void setBooks(List<BookListBean> list,String sourceTitle) {
        this.sourceTitle=sourceTitle;
        bookList.clear();
        bookList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PreferenceDetailViewHolder viewHolder = (PreferenceDetailViewHolder) holder;

        // The bean is captured here so the click listener below opens the book bound to this row
        // at bind time.
        BookListBean bookListBean = bookList.get(position);
        // The shelf background drawable is shown until the cover at getVer_pic loads.
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, bookListBean.getVer_pic(), R.drawable.book_shelf_bg,
                PreferenceDetailViewHolder.getCoverImage(viewHolder));
        // Title and description are only written when non-empty. An empty value clears the view's
        // text.
        if (!TextUtils.isEmpty(bookListBean.getTitle())){
            PreferenceDetailViewHolder.getTitleText(viewHolder).setText(bookListBean.getTitle());
        } else {
            PreferenceDetailViewHolder.getTitleText(viewHolder).setText("");
        }
        if (!TextUtils.isEmpty(bookListBean.getDesc())){
            PreferenceDetailViewHolder.getContentText(viewHolder).setText(bookListBean.getDesc());
        } else {
            PreferenceDetailViewHolder.getContentText(viewHolder).setText("");
        }

        // Read count and category text are written straight from the bean on every bind, with no
        // empty check.
        PreferenceDetailViewHolder.getReadNumText(viewHolder).setText(bookListBean.getRead_num_zh());
        PreferenceDetailViewHolder.getReadTypeText(viewHolder).setText(bookListBean.getCate_main());

        // Each case sets the background and text color of both tags plus the card background, so a
        // recycled holder is fully restyled. A value outside 0 to 3 matches no case and leaves the
        // styling from the holder's previous bind, or the layout defaults.
        switch (bookListBean.getBg_color_type()){
            case 0:
                //三块背景颜色
                PreferenceDetailViewHolder.getReadNumText(viewHolder).setBackgroundResource(R.drawable.shape_213a6356_4);
                // Color strings are in #AARRGGBB form and are parsed on each bind.
                PreferenceDetailViewHolder.getReadNumText(viewHolder).setTextColor(Color.parseColor("#FF3A6356"));

                PreferenceDetailViewHolder.getReadTypeText(viewHolder).setBackgroundResource(R.drawable.shape_213a6356_4);
                PreferenceDetailViewHolder.getReadTypeText(viewHolder).setTextColor(Color.parseColor("#FF3A6356"));

                //背景底色
                PreferenceDetailViewHolder.getBgImage(viewHolder).setBackgroundResource(R.mipmap.bg_preference_below_tab1);
                break;

            case 1:
                PreferenceDetailViewHolder.getReadNumText(viewHolder).setBackgroundResource(R.drawable.shape_21758793_4);
                PreferenceDetailViewHolder.getReadNumText(viewHolder).setTextColor(Color.parseColor("#FF758793"));

                PreferenceDetailViewHolder.getReadTypeText(viewHolder).setBackgroundResource(R.drawable.shape_21758793_4);
                PreferenceDetailViewHolder.getReadTypeText(viewHolder).setTextColor(Color.parseColor("#FF758793"));

                //背景底色
                PreferenceDetailViewHolder.getBgImage(viewHolder).setBackgroundResource(R.mipmap.bg_preference_below_tab2);
                break;

            case 2:
                PreferenceDetailViewHolder.getReadNumText(viewHolder).setBackgroundResource(R.drawable.shape_179b6552_4);
                PreferenceDetailViewHolder.getReadNumText(viewHolder).setTextColor(Color.parseColor("#FF9B6552"));

                PreferenceDetailViewHolder.getReadTypeText(viewHolder).setBackgroundResource(R.drawable.shape_179b6552_4);
                PreferenceDetailViewHolder.getReadTypeText(viewHolder).setTextColor(Color.parseColor("#FF9B6552"));

                //背景底色
                PreferenceDetailViewHolder.getBgImage(viewHolder).setBackgroundResource(R.mipmap.bg_preference_below_tab3);
                break;

            case 3:
                PreferenceDetailViewHolder.getReadNumText(viewHolder).setBackgroundResource(R.drawable.shape_17444242_4);
                PreferenceDetailViewHolder.getReadNumText(viewHolder).setTextColor(Color.parseColor("#FF444242"));

                PreferenceDetailViewHolder.getReadTypeText(viewHolder).setBackgroundResource(R.drawable.shape_17444242_4);
                PreferenceDetailViewHolder.getReadTypeText(viewHolder).setTextColor(Color.parseColor("#FF444242"));

                //背景底色
                PreferenceDetailViewHolder.getBgImage(viewHolder).setBackgroundResource(R.mipmap.bg_preference_below_tab4);
                break;
        }

        // The listener is set on the whole item view, so a tap anywhere on the card opens the
        // book.
        viewHolder.itemView.setOnClickListener(v -> onBookClicked(bookListBean,v));
    }

    /**
     * 点击列表中某本书
     */
    private void onBookClicked(BookListBean bookListBean,View view) {
        // The third argument is the fixed prefix followed by sourceTitle. For example, if setBooks
        // was given "Hot", the prefix is followed by "Hot".
        BookDetailActivity.start(context, bookListBean.getBook_id(),"首页-优选-"+sourceTitle);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        // One row per stored book, with no extra positions.
        return bookList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_preference_detail_act, parent, false);
        return new PreferenceDetailViewHolder(rootView);
    }

    public static class PreferenceDetailViewHolder extends RecyclerItemBaseHolder {
        public final ImageView coverImage;
        public final TextView titleText;
        public final TextView contentText;
        public final TextView readNumText;
        public final TextView readTypeText;
        public final ImageView bgImage;

        /**
         * Looks up the six views once per holder, so onBindViewHolder reaches them through the
         * static getters without searching the layout again.
         */
        public PreferenceDetailViewHolder(View rootView) {
            super(rootView);
            bgImage = rootView.findViewById(R.id.img_bg_pre);
            coverImage = rootView.findViewById(R.id.iv_cover);
            titleText = rootView.findViewById(R.id.tv_title);
            contentText = rootView.findViewById(R.id.tv_content);
            readNumText = rootView.findViewById(R.id.tv_read_num);
            readTypeText = rootView.findViewById(R.id.tv_read_type);
        }

        /**
         * get viewholder 图片
         */
        public static ImageView getCoverImage(PreferenceDetailViewHolder viewHolder) {
            return viewHolder.coverImage;
        }

        /**
         * get viewholder 书名
         */
        public static TextView getTitleText(PreferenceDetailViewHolder viewHolder) {
            return viewHolder.titleText;
        }

        /**
         * get viewholder 内容
         */
        public static TextView getContentText(PreferenceDetailViewHolder viewHolder) {
            return viewHolder.contentText;
        }

        /**
         * get viewholder 人数
         */
        public static TextView getReadNumText(PreferenceDetailViewHolder viewHolder) {
            return viewHolder.readNumText;
        }

        /**
         * get viewholder 题材
         */
        public static TextView getReadTypeText(PreferenceDetailViewHolder viewHolder) {
            return viewHolder.readTypeText;
        }

        /**
         * get viewholder 背景底图
         */
        public static ImageView getBgImage(PreferenceDetailViewHolder viewHolder) {
            return viewHolder.bgImage;
        }
    }
}
