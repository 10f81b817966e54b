/*
 * Shows category tabs from a list owned by the caller. Checked items are drawn dark at 24sp with
 * no padding, and the rest grey at 16sp with 2dp of bottom padding. The adapter keeps the caller's
 * list reference, so the caller changes isCheck on the beans and then notifies the adapter to
 * restyle. A tap passes the bound position to listener, which is called without a null check and
 * so must be set before any tap.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.BookCategoryBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

public class BookCatorySexAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The caller's list is stored as is, not copied, so later changes to it show up on the next
     * bind.
     */
    public final List<BookCategoryBean.CatTreeBean> categories;

    public BookCatorySexAdapter(Context context, List<BookCategoryBean.CatTreeBean> categories){
        this.context = context;
        this.categories = categories;
    }

    /**
     * Set to the row view inflated last. When several holders exist, it refers only to the newest
     * one.
     */
    public View currentView;

    public interface OnSexClickListener {
        void onItemClick(int position);
    }

    public OnSexClickListener listener;

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.book_catory_layout, parent, false);
        currentView = view;
        return new SexViewHolder(view);
    }

    /**
     * Context.getColor(int) requires API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        SexViewHolder viewHolder = (SexViewHolder) holder;
        if (categories.size() > 0) {
            String name = categories.get(position).getName();

            // An empty name sets blank text, so a recycled view does not keep the previous name.
            if (!TextUtils.isEmpty(name)) {
                viewHolder.getTextView(viewHolder).setText(categories.get(position).getName());
            } else {
                viewHolder.getTextView(viewHolder).setText("");
            }
            if (categories.get(position).isCheck()) {
                viewHolder.getTextView(viewHolder).setTextColor(context.getColor(R.color.color_212223));
                viewHolder.getTextView(viewHolder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                viewHolder.getTextView(viewHolder).setPadding(0, 0, 0, 0);
            } else {
                viewHolder.getTextView(viewHolder).setTextColor(context.getColor(R.color.color_98999A));
                viewHolder.getTextView(viewHolder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                viewHolder.getTextView(viewHolder).setPadding(0, 0, 0, SizeUtils.dp2px(2));
            }
            // Only the text view is clickable, not the whole row. position is the one captured
            // when this row was bound.
            viewHolder.getTextView(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
        }

    }

    public void setOnSexClickListener(OnSexClickListener l) {
        listener = l;
    }

    public class SexViewHolder extends RecyclerItemBaseHolder {
        public final TextView textView;

        public SexViewHolder(View itemView) {
            super(itemView);
            textView =  itemView.findViewById(R.id.tv_sex);
        }

        /**
         * An instance method that still takes the holder as an argument and returns that holder's
         * view.
         */
        public TextView getTextView(SexViewHolder viewHolder){
            return viewHolder.textView;
        }
    }
}
