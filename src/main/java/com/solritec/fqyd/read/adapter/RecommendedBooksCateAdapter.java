/*
 * Shows up to two category names, from a list given at construction, as text rows. getItemCount
 * caps the count at two and treats a null list as empty, so binding only reaches indexes 0 and 1.
 * The list is kept by reference, so changes to it show only after the caller notifies the adapter.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

/**
 * 推荐书籍分类 Adapter，最多显示两项
 */
public class RecommendedBooksCateAdapter extends RecyclerView.Adapter {

    /**
     * Holds the most recently inflated item view. Each onCreateViewHolder call overwrites it.
     */
    public View currentView;
    public final Context context;
    public final List<String> cates;

    public RecommendedBooksCateAdapter(Context context, List<String> cates) {
        this.context = context;
        this.cates = cates;
    }

    @Override
    public int getItemCount() {
        // For example, 5 names give 2 rows, 1 name gives 1 row, and a null list gives 0 rows.
        return Math.min(cates != null ? cates.size() : 0, 2);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CateViewHolder cateViewHolder = (CateViewHolder) holder;
        // position is always below the cap, so get never reads past the second name.
        CateViewHolder.getCateText(cateViewHolder).setText(cates.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(context).inflate(R.layout.recommended_books_cate_layout, parent, false);
        return new CateViewHolder(currentView);
    }

    public static class CateViewHolder extends RecyclerItemBaseHolder {
        public final TextView cateText;
        public final LinearLayout cateLayout;

        /**
         * Looks up the text view and its container once per inflated item.
         */
        public CateViewHolder(@NonNull View itemView) {
            super(itemView);
            cateText = itemView.findViewById(R.id.tv_cate_recommend_books);
            cateLayout = itemView.findViewById(R.id.ll_cate_recommend_books);
        }

        public static TextView getCateText(CateViewHolder cateViewHolder) {
            return cateViewHolder.cateText;
        }
    }
}
