/*
 * Shows hot search words as chips and tracks one selected index. setWords copies the given words
 * into the adapter's own list and redraws. onBindViewHolder sets each chip's text and picks its
 * style from the isHot flag. A tap runs onItemClick, which stores the position through
 * setSelectedPosition (triggering a full redraw), notifies the optional OnItemSelectedListener,
 * then records the click with ThinkingData. selectedPosition starts at -1 and can be read back
 * through getSelectedPosition.
 */
package com.solritec.fqyd.read.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.HotWordsListBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

public class HotWordsListItemAdapter extends RecyclerView.Adapter {
    public static final String TAG = "HotWordsListItemAdapter";

    public final List<HotWordsListBean> words = new ArrayList<>();
    public final Context context;
    /**
     * setSelectedPosition stores any int unchecked, so callers must keep it at -1 or within
     * 0..getItemCount()-1.
     */
    public int selectedPosition = -1; // 初始未选中任何项

    public OnItemSelectedListener itemSelectedListener;

    public HotWordsListItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * The position is stored before the listener runs, so a listener calling getSelectedPosition
     * already sees the new value; a null listener is skipped, and tracking always runs last.
     */
    private void onItemClick(int position, View view) {
        setSelectedPosition(position);
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(selectedPosition);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setWords(List<HotWordsListBean> words) {
        this.words.clear();
        this.words.addAll(words);
        notifyDataSetChanged();

    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotWordsViewHolder hotWordsViewHolder = (HotWordsViewHolder) holder;

        // Empty or null words clear the text a recycled holder showed before.
        String hotKeyWordsStr = words.get(position).getHotKeyWords();
        if (!TextUtils.isEmpty(hotKeyWordsStr)) {
            HotWordsViewHolder.getTextView(hotWordsViewHolder).setText(hotKeyWordsStr);
        } else {
            HotWordsViewHolder.getTextView(hotWordsViewHolder).setText("");
        }
        // Only "0" and "1" match a case. Any other value leaves the background, text colour and
        // icon visibility from the holder's previous bind.
        String isHot = words.get(position).getIsHot();
        switch (isHot) {
            // "0" gives the plain chip: the shape_f5f6f7_radius_13 background, color_212223 text,
            // and the icon hidden.
            case "0":
                HotWordsViewHolder.getContainer(hotWordsViewHolder).setBackgroundResource(R.drawable.shape_f5f6f7_radius_13);
                HotWordsViewHolder.getTextView(hotWordsViewHolder).setTextColor(ContextCompat.getColor(context, R.color.color_212223));
                HotWordsViewHolder.getPicView(hotWordsViewHolder).setVisibility(View.GONE);

                break;

            // "1" gives the hot chip: the shape_1aff752e_radius_13 background, color_FF752E text,
            // and the icon shown.
            case "1":
                HotWordsViewHolder.getContainer(hotWordsViewHolder).setBackgroundResource(R.drawable.shape_1aff752e_radius_13);
                HotWordsViewHolder.getTextView(hotWordsViewHolder).setTextColor(ContextCompat.getColor(context, R.color.color_FF752E));
                HotWordsViewHolder.getPicView(hotWordsViewHolder).setVisibility(View.VISIBLE);

                break;
        }

        // 设置点击事件
        holder.itemView.setOnClickListener(view -> {
            onItemClick(position, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.hot_words_list_item_layout, parent, false);
        return new HotWordsViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * Finds the container, icon and text views in hot_words_list_item_layout by id once per
     * inflated item; the static getters return them from a given holder.
     */
    public static class HotWordsViewHolder extends RecyclerItemBaseHolder {
        public final TextView textView;
        public final LinearLayout container;
        public final ImageView picView;

        public HotWordsViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_hot_words_list_item);
            picView = itemView.findViewById(R.id.img_hot_words_list_item);
            textView = itemView.findViewById(R.id.tv_hot_words_list_item);
        }

        public static TextView getTextView(HotWordsViewHolder hotWordsViewHolder) {
            return hotWordsViewHolder.textView;
        }

        public static LinearLayout getContainer(HotWordsViewHolder hotWordsViewHolder) {
            return hotWordsViewHolder.container;
        }

        public static ImageView getPicView(HotWordsViewHolder hotWordsViewHolder) {
            return hotWordsViewHolder.picView;
        }
    }

    // 定义一个接口用于回调选中的位置
    public interface OnItemSelectedListener {
        void onItemSelected(int selectedPosition);
    }

    // 设置监听器
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /**
     * Returns -1 until a tap or a setSelectedPosition call changes it.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
