/*
 * Shows one row per reading-reward entry. Each row is a piece of a segmented progress bar, a coin
 * badge and an action label, and their look depends on the entry's states code (0 to 3).
 * setConfigs replaces the backing list and redraws every row. onBindViewHolder reads show_award,
 * second and states for its row, and also reads the next row's state to decide the colour of the
 * right connector. Rows in states 1 and 2 get throttled click handlers. These forward to the
 * RewardClickListener from setListener, so the listener must be set before such a row is tapped,
 * and then report the click to ThinkingData.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.BenefitAllocationBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.log.Logger;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;

/**
 * 阅读福利中心 Adapter
 */
public class ReadWelfareCenterAdapter extends RecyclerView.Adapter {

    public static final String TAG = "ReadWelfareCenterAdapter";
    public final Context context;
    /**
     * Owned by the adapter. setConfigs copies the caller's entries into this list, so later
     * changes to the caller's list do not appear until setConfigs is called again.
     */
    public final List<BenefitAllocationBean.ReadingBenefitsBean.ConfigBean> configList = new ArrayList<>();
    public RewardClickListener listener;
    /**
     * Starts at 0. Only setSelectedIndex and getSelectedIndex touch it; the binding code never
     * reads it.
     */
    public int selectedIndex = 0;

    public ReadWelfareCenterAdapter(Context context) {
        this.context = context;
    }

    /**
     * The configs argument must not be null, because addAll throws on null after the old rows have
     * already been cleared. Clearing first means repeated calls replace the rows instead of adding
     * to them.
     */
    public void setConfigs(List<BenefitAllocationBean.ReadingBenefitsBean.ConfigBean> configs) {
        configList.clear();
        configList.addAll(configs);
        // A full redraw is needed because each row's right connector depends on the following
        // entry's state, so a change to one entry can change how the row before it looks.
        notifyDataSetChanged();
    }

    /**
     * onClaim is used for rows in state 1 and onReclaim for rows in state 2. In the click handlers
     * below, both receive the entry's second value as their int argument.
     */
    public interface RewardClickListener {
        void onClaim(int index);
        void onReclaim(int index);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the parent's layout params but
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_read_reward_gold_welfare, parent, false);
        return new ReadWelfareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ReadWelfareViewHolder.
        ReadWelfareViewHolder viewHolder = (ReadWelfareViewHolder) holder;

        // All three values come from the entry at this position. states drives both the bar
        // colours and the label and badge section further down.
        int coin = configList.get(position).getShow_award();
        int second = configList.get(position).getSecond();
        int states = configList.get(position).getStates();

        // 第一个
        if (position == 0) {
            // The first row hides the long segment, so only its left and right pieces form the
            // bar. In state 0 the left piece uses the false rounded-start drawable and the right
            // piece is color_F5F6F7.
            ReadWelfareViewHolder.getLongView(viewHolder).setVisibility(View.GONE);
            if (states==0){
                ReadWelfareViewHolder.getLeftView(viewHolder).setBackgroundResource(R.drawable.shape_bar_welfare_read_false_l_2);
                ReadWelfareViewHolder.getRightView(viewHolder).setBackgroundResource(R.color.color_F5F6F7);
            }else {
                //下一个是不是未完成
                if (position + 1 >= configList.size() || configList.get(position+1).getStates()==0){
                    // The right piece joins this row to the next one, so it is only highlighted
                    // when the next row is also reached. For example, states 1 then 0 give a
                    // highlighted left piece and a grey right piece. Without a second row the
                    // right piece stays grey.
                    ReadWelfareViewHolder.getRightView(viewHolder).setBackgroundResource(R.color.color_F5F6F7);
                }else {
                    ReadWelfareViewHolder.getRightView(viewHolder).setBackgroundResource(R.color.color_main);
                }
                ReadWelfareViewHolder.getLeftView(viewHolder).setBackgroundResource(R.drawable.shape_bar_welfare_read_true_l_2);
            }
        }
        // 最后一个
        else if (position == configList.size() - 1) {
            // The last row has no following row, so its right piece is a rounded end cap in its
            // false or true variant. The left and long pieces take the matching colour,
            // color_F5F6F7 or color_main.
            if (states==0){
                ReadWelfareViewHolder.getLeftView(viewHolder).setBackgroundResource(R.color.color_F5F6F7);
                ReadWelfareViewHolder.getLongView(viewHolder).setBackgroundResource(R.color.color_F5F6F7);
                ReadWelfareViewHolder.getRightView(viewHolder).setBackgroundResource(R.drawable.shape_bar_welfare_read_false_r_2);
            }else {
                ReadWelfareViewHolder.getLeftView(viewHolder).setBackgroundResource(R.color.color_main);
                ReadWelfareViewHolder.getLongView(viewHolder).setBackgroundResource(R.color.color_main);
                ReadWelfareViewHolder.getRightView(viewHolder).setBackgroundResource(R.drawable.shape_bar_welfare_read_true_r_2);
            }
            // Visibility is set back explicitly because this holder may have been recycled from
            // the first row, which hides the long segment.
            ReadWelfareViewHolder.getLongView(viewHolder).setVisibility(View.VISIBLE);
        }
        // 中间
        else {
            // Middle rows apply only when 0 < position < size - 1, so position + 1 always exists
            // here. For example, states [1, 2, 0] make row 1 colour its left and long pieces
            // color_main, but its right piece stays color_F5F6F7 because row 2 is in state 0.
            if (states==0){
                ReadWelfareViewHolder.getLeftView(viewHolder).setBackgroundResource(R.color.color_F5F6F7);
                ReadWelfareViewHolder.getLongView(viewHolder).setBackgroundResource(R.color.color_F5F6F7);
                ReadWelfareViewHolder.getRightView(viewHolder).setBackgroundResource(R.color.color_F5F6F7);
            }else {
                //下一个是不是未完成
                if (configList.get(position+1).getStates()==0){
                    ReadWelfareViewHolder.getRightView(viewHolder).setBackgroundResource(R.color.color_F5F6F7);
                }else {
                    ReadWelfareViewHolder.getRightView(viewHolder).setBackgroundResource(R.color.color_main);
                }

                ReadWelfareViewHolder.getLeftView(viewHolder).setBackgroundResource(R.color.color_main);
                ReadWelfareViewHolder.getLongView(viewHolder).setBackgroundResource(R.color.color_main);
            }
            ReadWelfareViewHolder.getLongView(viewHolder).setVisibility(View.VISIBLE);
        }

        // Appending "" turns the int into its decimal text. setText(int) would instead be read as
        // a string resource id.
        ReadWelfareViewHolder.getGoldNumText(viewHolder).setText(coin+"");

        // Only codes 0 to 3 are handled. Any other value still sets the bar and coin number above,
        // but leaves the label, badge and click handler as the holder's previous binding left
        // them.
        if (states==0){
            {
                // Durations under 60 show in 秒. Longer ones show whole minutes by integer
                // division, so 90 shows 1分钟 and 150 shows 2分钟.
                if (second<60){
                    ReadWelfareViewHolder.getContentText(viewHolder).setText(second+"秒");
                }else {
                    int minute = second/60;
                    ReadWelfareViewHolder.getContentText(viewHolder).setText(minute+"分钟");
                }

                ReadWelfareViewHolder.getContentText(viewHolder).setTextColor(Color.parseColor("#FFA3A7B1"));
                ReadWelfareViewHolder.getContentText(viewHolder).setBackground(null);
                ReadWelfareViewHolder.getContentText(viewHolder).setTypeface(Typeface.DEFAULT);

                // The click listener is cleared because a recycled holder may still carry a
                // handler from a state 1 or state 2 row.
                ReadWelfareViewHolder.getContentText(viewHolder).setOnClickListener(null);
                // For the pending state the badge uses the grey rounded shape with color_main coin
                // text, at full opacity.
                ReadWelfareViewHolder.getGoldLayout(viewHolder).setBackgroundResource(R.drawable.shape_f5f6f7_radius_13);
                ReadWelfareViewHolder.getGoldNumText(viewHolder).setTextColor(ContextCompat.getColor(context,R.color.color_main));
                ReadWelfareViewHolder.getGoldLayout(viewHolder).setAlpha(1.0f);
            }
        }else if (states==1){
            {
                // For the claimable state the label is bold color_main text, and the badge is
                // filled color_main with white coin text at full opacity.
                ReadWelfareViewHolder.getContentText(viewHolder).setText("可领取");

                ReadWelfareViewHolder.getContentText(viewHolder).setTextColor(ContextCompat.getColor(context,R.color.color_main));
                ReadWelfareViewHolder.getContentText(viewHolder).setBackground(null);
                ReadWelfareViewHolder.getContentText(viewHolder).setTypeface(Typeface.DEFAULT_BOLD);

                ReadWelfareViewHolder.getGoldLayout(viewHolder).setBackgroundResource(R.drawable.shape_main_radius_13);
                ReadWelfareViewHolder.getGoldNumText(viewHolder).setTextColor(Color.parseColor("#ffffff"));
                ReadWelfareViewHolder.getGoldLayout(viewHolder).setAlpha(1.0f);

                //点击事件
                ClickUtils.setThrottledClick(ReadWelfareViewHolder.getContentText(viewHolder),v->{
                    // The argument passed on is the entry's second value. The handler is
                    // registered through ClickUtils.setThrottledClick rather than set directly.
                    onClaimClicked(second, v);
                });
            }
        }else if (states==2){
            {
                // The label shows 再领 followed by the same show_award value; for example, coin 50
                // gives 再领50, inside an outlined frame. The badge is dimmed to 0.3 alpha.
                ReadWelfareViewHolder.getContentText(viewHolder).setText("再领"+coin);
                ReadWelfareViewHolder.getContentText(viewHolder).setBackgroundResource(R.drawable.shape_stroke_a3a7b1_radius_10);
                ReadWelfareViewHolder.getContentText(viewHolder).setTextColor(Color.parseColor("#FFA3A7B1"));
                ReadWelfareViewHolder.getContentText(viewHolder).setTypeface(Typeface.DEFAULT);

                ReadWelfareViewHolder.getGoldLayout(viewHolder).setBackgroundResource(R.drawable.shape_main_radius_13);
                ReadWelfareViewHolder.getGoldNumText(viewHolder).setTextColor(Color.parseColor("#ffffff"));
                ReadWelfareViewHolder.getGoldLayout(viewHolder).setAlpha(0.3f);

                //点击事件
                ClickUtils.setThrottledClick(ReadWelfareViewHolder.getContentText(viewHolder),v->{
                    // Uses the same argument as the claim handler, but is routed to onReclaim.
                    onReclaimClicked(second,v);
                });
            }
        }else if (states==3){
            {
                // State 3 has no click handler, uses plain grey label text, and dims the badge to
                // 0.3 alpha like state 2.
                ReadWelfareViewHolder.getContentText(viewHolder).setText("已领取");
                ReadWelfareViewHolder.getContentText(viewHolder).setOnClickListener(null);
                ReadWelfareViewHolder.getContentText(viewHolder).setTextColor(Color.parseColor("#FFA3A7B1"));
                ReadWelfareViewHolder.getContentText(viewHolder).setBackground(null);
                ReadWelfareViewHolder.getContentText(viewHolder).setTypeface(Typeface.DEFAULT);

                ReadWelfareViewHolder.getGoldLayout(viewHolder).setBackgroundResource(R.drawable.shape_main_radius_13);
                ReadWelfareViewHolder.getGoldNumText(viewHolder).setTextColor(Color.parseColor("#ffffff"));
                ReadWelfareViewHolder.getGoldLayout(viewHolder).setAlpha(0.3f);
            }
        }

    }

    @Override
    public int getItemCount() {
        return configList.size();
    }

    /**
     * Logs the new index and rebinds every row, even though binding does not read the index.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        Logger.log(TAG, "当前选择的下标: " + selectedIndex);
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setListener(RewardClickListener listener) {
        this.listener = listener;
    }

    /**
     * listener is called without a null check, so setListener must run first. The listener runs
     * before the analytics call, so an exception from onClaim skips the tracking.
     */
    private void onClaimClicked(int index, View v) {
        listener.onClaim(index);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onReclaimClicked(int index, View v) {
        listener.onReclaim(index);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Looks up the six views once per inflated item. The static getters just return the cached
     * fields.
     */
    public static class ReadWelfareViewHolder extends RecyclerItemBaseHolder {
        public final LinearLayout goldLayout;
        public final TextView goldNumText;
        public final View longView;
        public final View leftView;
        public final View rightView;
        public final TextView contentText;

        public ReadWelfareViewHolder(@NonNull View itemView) {
            super(itemView);
            goldLayout = itemView.findViewById(R.id.ll_gold_num);
            goldNumText = itemView.findViewById(R.id.tv_gold_num);
            longView = itemView.findViewById(R.id.view_long);
            leftView = itemView.findViewById(R.id.view_l);
            rightView = itemView.findViewById(R.id.view_r);
            contentText = itemView.findViewById(R.id.tv_content);
        }

        public static TextView getContentText(ReadWelfareViewHolder readWelfareViewHolder) {
            return readWelfareViewHolder.contentText;
        }

        public static View getRightView(ReadWelfareViewHolder readWelfareViewHolder) {
            return readWelfareViewHolder.rightView;
        }

        public static View getLeftView(ReadWelfareViewHolder readWelfareViewHolder) {
            return readWelfareViewHolder.leftView;
        }

        public static View getLongView(ReadWelfareViewHolder readWelfareViewHolder) {
            return readWelfareViewHolder.longView;
        }

        public static TextView getGoldNumText(ReadWelfareViewHolder readWelfareViewHolder) {
            return readWelfareViewHolder.goldNumText;
        }

        public static LinearLayout getGoldLayout(ReadWelfareViewHolder readWelfareViewHolder) {
            return readWelfareViewHolder.goldLayout;
        }
    }
}
