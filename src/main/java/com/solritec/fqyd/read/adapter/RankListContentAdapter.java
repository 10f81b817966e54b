/*
 * Renders a ranked book list in which each row's one-based rank drives its badge: ranks one to
 * three use their own badge images with no text, and later ranks show the number on a common
 * badge. setBooks swaps the list and the sourceName used when a row is tapped. appendBooks adds
 * further books after the existing ones, so ranks continue from the current end. Tapping a row
 * opens BookDetailActivity with a source string made from a fixed prefix and sourceName, then logs
 * the click through ThinkingData.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

import app.support.GlideImageLoader;

public class RankListContentAdapter extends RecyclerView.Adapter {
    public static final String TAG = "RankListContentAdapter";

    public final List<BookListBean> bookList = new ArrayList<>();
    public final Context context;
    /**
     * Set by setBooks and read at click time; appendBooks leaves it unchanged.
     */
    public String sourceName;

    public RankListContentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appended books get ranks after the existing ones; for example, 20 stored books plus 10 new
     * ones give the new rows ranks 21 to 30.
     */
    public void appendBooks(List<BookListBean> list) {
        bookList.addAll(list);
        notifyDataSetChanged();
    }

    public void setBooks(List<BookListBean> list,String sourceName) {
        this.sourceName=sourceName;
        bookList.clear();
        // A null list leaves bookList empty, so getItemCount returns zero and no rows show.
        if (list != null) {
            bookList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RankListContentViewHolder viewHolder = (RankListContentViewHolder) holder;

        // Captured for the click listener, so the tapped row opens the book bound to it.
        BookListBean bookListBean = bookList.get(position);

        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, bookListBean.getVer_pic(), R.drawable.book_shelf_bg,
                RankListContentViewHolder.getCoverImage(viewHolder));
        // Title, hint and description are overwritten on each bind, replacing any text left in a
        // recycled row.
        RankListContentViewHolder.getTitleText(viewHolder).setText(bookListBean.getTitle());
        RankListContentViewHolder.getHintText(viewHolder).setText(bookListBean.getBottom_text());
        RankListContentViewHolder.getDescriptionText(viewHolder).setText(bookListBean.getBottom_label());

        // The rank is position plus one. For example, position 0 is rank 1 and gets the first
        // badge, while position 4 is rank 5 and shows "5" on the common badge.
        switch (position + 1) {
            case 1:
                // Text is cleared in the badge cases because a recycled holder may still show a
                // number from a default-case bind.
                RankListContentViewHolder.getIndexText(viewHolder).setText("");
                RankListContentViewHolder.getIndexText(viewHolder).setBackgroundResource(R.mipmap.icon_label_one);
                break;
            case 2:
                RankListContentViewHolder.getIndexText(viewHolder).setText("");
                RankListContentViewHolder.getIndexText(viewHolder).setBackgroundResource(R.mipmap.icon_label_two);
                break;
            case 3:
                RankListContentViewHolder.getIndexText(viewHolder).setText("");
                RankListContentViewHolder.getIndexText(viewHolder).setBackgroundResource(R.mipmap.icon_label_three);
                break;
            default:
                RankListContentViewHolder.getIndexText(viewHolder).setText(String.valueOf(position + 1));
                RankListContentViewHolder.getIndexText(viewHolder).setBackgroundResource(R.mipmap.icon_label_other);
                break;
        }

        // The listener sits on itemLayout rather than on the whole item view.
        RankListContentViewHolder.getItemLayout(viewHolder).setOnClickListener(v -> onBookClicked(bookListBean,v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_layout_rank_list_content, parent, false);
        return new RankListContentViewHolder(rootView);
    }

    /**
     * 点击列表中某本书
     */
    private void onBookClicked(BookListBean bookListBean,View view) {
        BookDetailActivity.start(context, bookListBean.getBook_id(),"完整榜单-"+sourceName);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    public static class RankListContentViewHolder extends RecyclerItemBaseHolder {
        public final ConstraintLayout itemLayout;
        public final ImageView coverImage;
        public final TextView indexText;
        public final TextView titleText;
        public final TextView hintText;
        public final TextView descriptionText;

        /**
         * Views are looked up once per holder; binding reaches them through the static getters.
         */
        public RankListContentViewHolder(View rootView) {
            super(rootView);
            itemLayout = rootView.findViewById(R.id.clItem);
            coverImage = rootView.findViewById(R.id.ivCover);
            indexText = rootView.findViewById(R.id.tvIndex);
            titleText = rootView.findViewById(R.id.tvTitle);
            hintText = rootView.findViewById(R.id.tvHint);
            descriptionText = rootView.findViewById(R.id.tvDescription);
        }

        /**
         * get viewholder 图片
         */
        public static ImageView getCoverImage(RankListContentViewHolder viewHolder) {
            return viewHolder.coverImage;
        }

        /**
         * get viewholder 书名
         */
        public static TextView getTitleText(RankListContentViewHolder viewHolder) {
            return viewHolder.titleText;
        }

        /**
         * get viewholder 提示
         */
        public static TextView getHintText(RankListContentViewHolder viewHolder) {
            return viewHolder.hintText;
        }

        /**
         * get viewholder 描述
         */
        public static TextView getDescriptionText(RankListContentViewHolder viewHolder) {
            return viewHolder.descriptionText;
        }

        /**
         * get viewholder 标记
         */
        public static TextView getIndexText(RankListContentViewHolder viewHolder) {
            return viewHolder.indexText;
        }

        /**
         * get viewholder item
         */
        public static ConstraintLayout getItemLayout(RankListContentViewHolder viewHolder) {
            return viewHolder.itemLayout;
        }
    }
}
