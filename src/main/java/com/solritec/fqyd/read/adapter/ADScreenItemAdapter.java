/*
 * Renders violation types as chips, of which at most the one at selectedPosition is highlighted. A
 * tap stores that row's index, rebinds every row so the old highlight clears, and then passes the
 * index to the optional listener. selectedPosition starts at -1, so no chip is highlighted until a
 * tap or a call to setSelectedPosition. setViolationTypes replaces the items but leaves
 * selectedPosition as it was.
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
import com.solritec.fqyd.read.bean.ADReportConfigData;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

public class ADScreenItemAdapter extends RecyclerView.Adapter {
    public static final String TAG = "ScreenItemAdapter";

    public final Context context;
    public final List<ADReportConfigData.ViolationTypeBean> violationTypes = new ArrayList<>();
    public ItemClickListener listener;
    /**
     * -1 matches no adapter position and means nothing is selected.
     */
    public int selectedPosition = -1;

    public ADScreenItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.book_screen_item_layout,parent, false);
        return new ScreenItemViewHolder(view);
    }

    /**
     * The items are copied into this adapter's own list, so later changes to spans do not reach
     * it. Every row is then redrawn.
     */
    public void setViolationTypes(List<ADReportConfigData.ViolationTypeBean> spans) {
        violationTypes.clear();
        violationTypes.addAll(spans);
        notifyDataSetChanged();
    }

    /**
     * A full refresh is used because two rows change at once: the old selection loses its style
     * and the new one gains it.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScreenItemViewHolder screenItemViewHolder = (ScreenItemViewHolder) holder;
        String name = violationTypes.get(position).getViolation_title();

        // A null or empty title leaves whatever text the recycled view already had.
        if (!TextUtils.isEmpty(name)) {
            ScreenItemViewHolder.getTextView(screenItemViewHolder).setText(name);
        }

        if (position == selectedPosition) {
            ScreenItemViewHolder.getTextView(screenItemViewHolder).setTextColor(context.getResources().getColor(R.color.color_main));
            ScreenItemViewHolder.getTextView(screenItemViewHolder).setBackgroundResource(R.drawable.shape_2aa57b_radius_6);
        } else {
            ScreenItemViewHolder.getTextView(screenItemViewHolder).setTextColor(context.getResources().getColor(R.color.color_212223));
            ScreenItemViewHolder.getTextView(screenItemViewHolder).setBackgroundResource(R.drawable.shape_dedede_radius_6);
        }

        // position is the one captured at bind time. Every selection change triggers a full
        // rebind, so each handler is rebuilt with current positions. The listener receives
        // selectedPosition, which now equals position.
        holder.itemView.setOnClickListener(v -> {
            setSelectedPosition(position);
            if (listener != null) {
                listener.onItemClick(selectedPosition);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return violationTypes.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectListener(ItemClickListener l) {
        listener = l;
    }

    public static class ScreenItemViewHolder extends RecyclerItemBaseHolder {
        public final TextView textView;

        public ScreenItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_cat_name);
        }

        public static TextView getTextView(ScreenItemViewHolder screenItemViewHolder){
            return screenItemViewHolder.textView;
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
