/*
 * Fills a grid with category entries, each showing a title and a cover image. The caller's list is
 * stored as-is rather than copied. A tap on an entry opens BookTypeDetailActivity with the entry
 * title, the sex value and the search bean given at construction. The tap is then reported to
 * ThinkingData click tracking. BookTypeLabelAdapter builds this adapter for groups of type 2.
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
import com.solritec.fqyd.read.activity.BookTypeDetailActivity;
import com.solritec.fqyd.read.bean.CategoryConditionBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

import app.support.GlideImageLoader;

public class BookTypeLabelItem2Adapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<CategoryConditionBean.CategoryBean.CategoryListBean> items;
    public final String sex;
    public final CategoryConditionBean.SearchBean searchBean;

    public BookTypeLabelItem2Adapter(Context context, List<CategoryConditionBean.CategoryBean.CategoryListBean> categoryList, String sex, CategoryConditionBean.SearchBean searchBean) {
        this.context = context;
        items = categoryList;
        this.sex = sex;
        this.searchBean = searchBean;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item2Holder item2Holder = (Item2Holder) holder;
        CategoryConditionBean.CategoryBean.CategoryListBean listBean = items.get(position);

        Item2Holder.getNameView(item2Holder).setText(listBean.getTitle());

        // The book_shelf_bg drawable is shown as a placeholder while the cover loads. The image
        // view is reused, so each bind starts a new load for the current entry.
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, listBean.getCover(), R.drawable.book_shelf_bg, Item2Holder.getImageView(item2Holder));

        // The listener is replaced on every bind and captures this entry, so a recycled view
        // always opens the entry it currently shows.
        item2Holder.itemView.setOnClickListener(v -> onItemClick(listBean,v));
    }

    /**
     * The detail screen is opened by the entry title, not by an id, together with the sex value
     * and search bean shared by the whole grid.
     */
    private void onItemClick(CategoryConditionBean.CategoryBean.CategoryListBean listBean,View v) {
        //进入书籍分类详情
        BookTypeDetailActivity.startBookTypeActivity(context, listBean.getTitle(), sex, searchBean);
        // Runs after the activity start, so the click is recorded whichever screen opens.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the two-column cell layout; the holder expects tv_name and image in it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_type_label_item_2, parent, false);
        return new Item2Holder(view);
    }

    public static class Item2Holder extends RecyclerItemBaseHolder {

        public final TextView nameView;
        public final ImageView imageView;

        public Item2Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.image);
        }

        public static TextView getNameView(Item2Holder holder) {
            return holder.nameView;
        }

        public static ImageView getImageView(Item2Holder holder) {
            return holder.imageView;
        }
    }

}
