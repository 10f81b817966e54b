/*
 * Renders the new-user sign-in schedule as a list of day cells, one per SignConfigBean. Each cell
 * has an icon, a status text and a left and right connector view. The bean's is_sign code, from 0
 * to 4, picks the icon, label, text style and connector colours. Connector visibility depends on
 * position: the first cell has no left connector and index 6 has no right connector. For a signed
 * day, the right connector's colour also looks at the next day's code. A throttled click on a cell
 * passes its bean to the listener given through setListener.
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

import app.support.DensityUtils;

import app.support.ClickUtils;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.BenefitAllocationBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

public class NewUserSignPromptAdapter extends RecyclerView.Adapter {

    public static final String TAG = "SignPromptAdapter";

    public final Context context;
    /**
     * Day entries, replaced wholesale by setSignConfigs and read by position during binding.
     */
    public final List<BenefitAllocationBean.NewUserSignBean.SignConfigBean> signConfigs = new ArrayList<>();

    /**
     * Receives cell clicks. setListener must run before the first click, because onSignItemClick
     * calls it without a check.
     */
    public OnSignClickListener listener;

    public NewUserSignPromptAdapter(Context context) {
        this.context = context;
    }

    public void setSignConfigs(List<BenefitAllocationBean.NewUserSignBean.SignConfigBean> signConfigs) {
        this.signConfigs.clear();
        this.signConfigs.addAll(signConfigs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return signConfigs.size();
    }

    public void setListener(OnSignClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SignPromptViewHolder viewHolder =
                new SignPromptViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_user_sign_prompt, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SignPromptViewHolder signHolder = (SignPromptViewHolder) holder;
        BenefitAllocationBean.NewUserSignBean.SignConfigBean convertBean = signConfigs.get(position);

        // Index 0 hides the left connector and index 6 hides the right one, so a seven-entry list
        // has open ends. Every other index shows both connectors.
        if (position == 0) {
            SignPromptViewHolder.getLeftView(signHolder).setVisibility(View.GONE);
            SignPromptViewHolder.getRightView(signHolder).setVisibility(View.VISIBLE);
        } else if (position == 6) {
            SignPromptViewHolder.getLeftView(signHolder).setVisibility(View.VISIBLE);
            SignPromptViewHolder.getRightView(signHolder).setVisibility(View.GONE);
        } else {
            SignPromptViewHolder.getLeftView(signHolder).setVisibility(View.VISIBLE);
            SignPromptViewHolder.getRightView(signHolder).setVisibility(View.VISIBLE);
        }

        //未签到
        if (convertBean.getIs_sign() == 0) {
            SignPromptViewHolder.getIconView(signHolder).setImageResource(R.mipmap.sign_prompt_3);
            SignPromptViewHolder.getTextView(signHolder).setText(convertBean.getDay() + "天");
            SignPromptViewHolder.getTextView(signHolder).setTextSize(8);
            SignPromptViewHolder.getTextView(signHolder).setTextColor(context.getColor(R.color.color_A3A7B1));
            SignPromptViewHolder.getTextView(signHolder).setBackgroundResource(R.drawable.shape_solid_f5f6f7_radius_7);
            SignPromptViewHolder.getLeftView(signHolder).setBackgroundColor(context.getColor(R.color.color_F5F6F7));
            SignPromptViewHolder.getRightView(signHolder).setBackgroundColor(context.getColor(R.color.color_F5F6F7));
            SignPromptViewHolder.getTextView(signHolder).setPadding(
                    DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 3),
                    DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 3)
            );
        } else if (convertBean.getIs_sign() == 1) {
            // A signed day that is not the last compares itself with the next entry. If the next
            // day's code is 4, the right connector turns grey. For example, with day 3 signed and
            // day 4 at code 4, the right connector of day 3 is grey. Otherwise it uses the main
            // colour.
            if (position < signConfigs.size() - 1) {
                int nextIndex = position + 1;
                int nextIsSignNum = signConfigs.get(nextIndex).getIs_sign();
                SignPromptViewHolder.getIconView(signHolder).setImageResource(R.mipmap.sign_prompt_1);
                // This branch clears the text and swaps the background but does not set text size,
                // colour or padding. Those keep whatever the recycled view last had.
                SignPromptViewHolder.getTextView(signHolder).setText("");
                SignPromptViewHolder.getTextView(signHolder).setBackgroundResource(R.mipmap.sign_prompt_4);
                SignPromptViewHolder.getLeftView(signHolder).setBackgroundColor(context.getColor(R.color.color_main));
                if (nextIsSignNum == 4) {
                    SignPromptViewHolder.getRightView(signHolder).setBackgroundColor(context.getColor(R.color.color_F5F6F7));
                } else {
                    SignPromptViewHolder.getRightView(signHolder).setBackgroundColor(context.getColor(R.color.color_main));
                }
            } else if (position == (signConfigs.size() - 1)) {
                SignPromptViewHolder.getIconView(signHolder).setImageResource(R.mipmap.sign_prompt_1);
                SignPromptViewHolder.getTextView(signHolder).setText("");
                SignPromptViewHolder.getTextView(signHolder).setBackgroundResource(R.mipmap.sign_prompt_4);
                SignPromptViewHolder.getLeftView(signHolder).setBackgroundColor(context.getColor(R.color.color_main));
                SignPromptViewHolder.getRightView(signHolder).setBackgroundColor(context.getColor(R.color.color_main));
            }
        } else if (convertBean.getIs_sign() == 2) {
            // Code 2 shows a fixed short label in the main colour on a light shape, with both
            // connectors in the main colour.
            SignPromptViewHolder.getIconView(signHolder).setImageResource(R.mipmap.sign_prompt_1);
            SignPromptViewHolder.getTextView(signHolder).setText("过期");
            SignPromptViewHolder.getTextView(signHolder).setTextSize(8);
            SignPromptViewHolder.getTextView(signHolder).setTextColor(context.getColor(R.color.color_main));
            SignPromptViewHolder.getTextView(signHolder).setBackgroundResource(R.drawable.shape_solid_ffeeee_radius_7);
            SignPromptViewHolder.getLeftView(signHolder).setBackgroundColor(context.getColor(R.color.color_main));
            SignPromptViewHolder.getRightView(signHolder).setBackgroundColor(context.getColor(R.color.color_main));
            SignPromptViewHolder.getTextView(signHolder).setPadding(
                    DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 3),
                    DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 3)
            );
        } else if (convertBean.getIs_sign() == 3) {
            // Code 3 shows a fixed label in white 9-size text on a red shape. The left connector
            // uses the main colour and the right one is grey.
            SignPromptViewHolder.getIconView(signHolder).setImageResource(R.mipmap.sign_prompt_2);
            SignPromptViewHolder.getTextView(signHolder).setText("可领");
            SignPromptViewHolder.getTextView(signHolder).setTextSize(9);
            SignPromptViewHolder.getTextView(signHolder).setTextColor(context.getColor(R.color.color_FFFFFF));
            SignPromptViewHolder.getTextView(signHolder).setBackgroundResource(R.drawable.shape_solid_ff5757_radius_9);
            SignPromptViewHolder.getLeftView(signHolder).setBackgroundColor(context.getColor(R.color.color_main));
            SignPromptViewHolder.getRightView(signHolder).setBackgroundColor(context.getColor(R.color.color_F5F6F7));
            SignPromptViewHolder.getTextView(signHolder).setPadding(
                    DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 3),
                    DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 3)
            );
        } else if (convertBean.getIs_sign() == 4) {
            // Code 4 shows a fixed label in the main colour on grey, with both connectors grey.
            // Any code outside 0 to 4 restyles nothing.
            SignPromptViewHolder.getIconView(signHolder).setImageResource(R.mipmap.sign_prompt_3);
            SignPromptViewHolder.getTextView(signHolder).setText("明日可领");
            SignPromptViewHolder.getTextView(signHolder).setTextSize(8);
            SignPromptViewHolder.getTextView(signHolder).setTextColor(context.getColor(R.color.color_main));
            SignPromptViewHolder.getTextView(signHolder).setBackgroundResource(R.drawable.shape_solid_f5f6f7_radius_7);
            SignPromptViewHolder.getLeftView(signHolder).setBackgroundColor(context.getColor(R.color.color_F5F6F7));
            SignPromptViewHolder.getRightView(signHolder).setBackgroundColor(context.getColor(R.color.color_F5F6F7));
            SignPromptViewHolder.getTextView(signHolder).setPadding(
                    DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 3),
                    DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 3)
            );
        }

        // The click area is the whole cell layout, and the lambda captures this position's bean.
        ClickUtils.setThrottledClick(SignPromptViewHolder.getItemLayout(signHolder), v -> onSignItemClick(convertBean, v));
    }

    /**
     * Hands the clicked bean to the listener, then records the click with ThinkingData.
     */
    private void onSignItemClick(BenefitAllocationBean.NewUserSignBean.SignConfigBean convertBean, View v) {
        listener.onSignClick(convertBean);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Looks up the five cell views once when the holder is created. The static getters return them
     * for onBindViewHolder.
     */
    public static class SignPromptViewHolder extends RecyclerItemBaseHolder {

        public final ConstraintLayout itemLayout;
        public final ImageView iconView;
        public final TextView textView;
        public final View leftView;
        public final View rightView;

        public SignPromptViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cl_item);
            iconView = itemView.findViewById(R.id.item_iv_sign_prompt);
            textView = itemView.findViewById(R.id.item_tv_sign_prompt);
            leftView = itemView.findViewById(R.id.item_sign_prompt_left);
            rightView = itemView.findViewById(R.id.item_sign_prompt_right);
        }

        public static View getLeftView(SignPromptViewHolder holder) {
            return holder.leftView;
        }

        public static View getRightView(SignPromptViewHolder holder) {
            return holder.rightView;
        }

        public static ImageView getIconView(SignPromptViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getTextView(SignPromptViewHolder holder) {
            return holder.textView;
        }

        public static ConstraintLayout getItemLayout(SignPromptViewHolder holder) {
            return holder.itemLayout;
        }

    }

    /**
     * Callback that receives the SignConfigBean of the clicked cell.
     */
    public interface OnSignClickListener {
        void onSignClick(BenefitAllocationBean.NewUserSignBean.SignConfigBean item);
    }
}
