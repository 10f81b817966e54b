/*
 * Shows a vertical list of category groups, each a title row above a nested grid of entries.
 * setData replaces the groups and the shared search bean, then redraws every row. Each bind builds
 * a new grid for its row: a 2-column grid with BookTypeLabelItem2Adapter when the group's type is
 * 2, and a 3-column grid with BookTypeLabelItem3Adapter otherwise. The group's sex value and the
 * search bean are handed down so that a tapped entry can open the category detail screen. A group
 * whose entry list is null or empty has its grid hidden.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.CategoryConditionBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.widget.recycle.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BookTypeLabelAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<CategoryConditionBean.CategoryBean> categories = new ArrayList<>();
    /**
     * Read only when a row is bound, so every nested adapter gets the value from the latest
     * setData call. setData rebinds all rows right after storing it.
     */
    public CategoryConditionBean.SearchBean searchBean;

    public BookTypeLabelAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list have
     * no effect. categoryBeans must not be null, because ArrayList.addAll throws on null.
     */
    public void setData(List<CategoryConditionBean.CategoryBean> categoryBeans, CategoryConditionBean.SearchBean searchBean) {
        this.searchBean = searchBean;
        categories.clear();
        categories.addAll(categoryBeans);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelHolder labelHolder = (LabelHolder) holder;
        CategoryConditionBean.CategoryBean categoryBean = categories.get(position);
        //标签名称
        if (!TextUtils.isEmpty(categoryBean.getName())) {
            LabelHolder.getLabelName(labelHolder).setText(categoryBean.getName());
        } else {
            // The text is cleared explicitly for a null or empty name, because a recycled holder
            // would otherwise keep the previous group's title.
            LabelHolder.getLabelName(labelHolder).setText("");
        }
        //标签内容
        if (categoryBean.getCategory_list() != null && categoryBean.getCategory_list().size() > 0) {
            LabelHolder.getContentView(labelHolder).setVisibility(View.VISIBLE);
            // Example: a group of type 2 gets 2 columns of covers with titles. A group of type 1,
            // or of any other value, gets 3 columns of plain titles.
            if (categoryBean.getType() != 2) {
                // A new layout manager and adapter are created on every bind, so a recycled grid
                // never shows the previous group's entries.
                LabelHolder.getContentView(labelHolder).setLayoutManager(new GridLayoutManager(context, 3));
                BookTypeLabelItem3Adapter adapter = new BookTypeLabelItem3Adapter(context, categoryBean.getCategory_list(), categoryBean.getSex(), searchBean);
                LabelHolder.getContentView(labelHolder).setAdapter(adapter);
            } else {
                LabelHolder.getContentView(labelHolder).setLayoutManager(new GridLayoutManager(context, 2));
                BookTypeLabelItem2Adapter adapter = new BookTypeLabelItem2Adapter(context, categoryBean.getCategory_list(), categoryBean.getSex(), searchBean);
                LabelHolder.getContentView(labelHolder).setAdapter(adapter);
            }
        } else {
            // GONE removes the grid from layout, so a group without entries takes up only its
            // title row. The old adapter stays attached but is not drawn.
            LabelHolder.getContentView(labelHolder).setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_type_label, parent, false);
        return new LabelHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    /**
     * Looks up the title view and the nested grid once per inflated row, so binds avoid repeated
     * findViewById calls.
     */
    public static class LabelHolder extends RecyclerItemBaseHolder {
        public final TextView labelName;
        public final WrapRecyclerView contentView;

        public LabelHolder(View itemView) {
            super(itemView);
            labelName = itemView.findViewById(R.id.tv_label_name);
            contentView = itemView.findViewById(R.id.rvContent);
        }

        public static TextView getLabelName(LabelHolder holder) {
            return holder.labelName;
        }

        public static WrapRecyclerView getContentView(LabelHolder holder) {
            return holder.contentView;
        }
    }


}
