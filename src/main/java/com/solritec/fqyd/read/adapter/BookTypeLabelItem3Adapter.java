/*
 * Fills a grid with text-only category entries; each cell shows a title and has no image. A tap
 * opens BookTypeDetailActivity with the entry title, the sex value and the search bean given at
 * construction, then reports the click to ThinkingData tracking. BookTypeLabelAdapter uses this
 * adapter for every group type other than 2. The caller's list is stored directly rather than
 * copied.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.activity.BookTypeDetailActivity;
import com.solritec.fqyd.read.bean.CategoryConditionBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

public class BookTypeLabelItem3Adapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<CategoryConditionBean.CategoryBean.CategoryListBean> items;
    public final String sex;
    public final CategoryConditionBean.SearchBean searchBean;

    public BookTypeLabelItem3Adapter(Context context, List<CategoryConditionBean.CategoryBean.CategoryListBean> categoryList, String sex, CategoryConditionBean.SearchBean searchBean) {
        this.context = context;
        items = categoryList;
        this.sex = sex;
        this.searchBean = searchBean;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item3Holder item2Holder = (Item3Holder) holder;
        CategoryConditionBean.CategoryBean.CategoryListBean listBean = items.get(position);

        Item3Holder.getNameView(item2Holder).setText(listBean.getTitle());


        // Each bind sets a new listener bound to this position's entry, so recycled cells do not
        // open a stale category.
        item2Holder.itemView.setOnClickListener(v -> onItemClick(listBean,v));
    }

    /**
     * Uses the title as the category key for the detail screen, together with the sex and search
     * bean shared by every cell.
     */
    private void onItemClick(CategoryConditionBean.CategoryBean.CategoryListBean listBean,View v) {
        //进入书籍分类详情
        BookTypeDetailActivity.startBookTypeActivity(context, listBean.getTitle(), sex, searchBean);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the three-column cell layout; only tv_name is looked up in it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_type_label_item_3, parent, false);
        return new Item3Holder(view);
    }

    public static class Item3Holder extends RecyclerItemBaseHolder {

        public final TextView nameView;

        public Item3Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        public static TextView getNameView(Item3Holder holder) {
            return holder.nameView;
        }
    }


}
