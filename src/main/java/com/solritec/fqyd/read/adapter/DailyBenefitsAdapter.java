/*
 * Renders the daily welfare task list, one row per DailyBenefitsBean. Each row's act_type decides
 * which completion flag is read and how the action button is labelled and styled. A meal_benefits
 * row with time left runs a CountDownTimer2 stored on its holder. That timer is cancelled whenever
 * the holder is rebound or recycled, so it never writes into a row now showing another item.
 * Action taps are throttled and passed, again by act_type, to the OnBenefitClickListener set
 * through setListener.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.solritec.fqyd.read.bean.BenefitAllocationBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;

import app.storage.CountDownTimer2;

import event.EventBus;

public class DailyBenefitsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public OnBenefitClickListener listener;
    public final List<BenefitAllocationBean.DailyBenefitsBean> items = new ArrayList<>();
    /**
     * Stored by setCurrentTab and returned by getCurrentTab. Setting it rebinds every row.
     */
    public int currentTab = 0;

    public DailyBenefitsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BenefitAllocationBean.DailyBenefitsBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BenefitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_benefits_welfare, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BenefitViewHolder viewHolder = (BenefitViewHolder) holder;
        // A reused holder may still own the timer from an earlier meal_benefits item. Without
        // cancelling it, its ticks would overwrite this row's content text.
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
            viewHolder.timer = null;
        }
        // Only the first row hides its divider.
        if (position == 0) {
            viewHolder.getDivider().setVisibility(View.GONE);
        } else {
            viewHolder.getDivider().setVisibility(View.VISIBLE);
        }

        viewHolder.getTitleView().setText(items.get(position).getTitle());

        String contentString = items.get(position).getDesc();
        String getFrom = items.get(position).getDraw_type();

        String actionType = items.get(position).getAct_type();

        // A draw_type of "coin" shows the gold icon and the item's label. Any other value,
        // including null, shows the red-packet icon and a fixed text.
        if (TextUtils.equals("coin", getFrom)) {
            viewHolder.getMoneyIcon().setBackgroundResource(R.mipmap.icon_gold_welfare);
            viewHolder.getMoneyView().setText(items.get(position).getLabel());
        } else {
            viewHolder.getMoneyIcon().setBackgroundResource(R.mipmap.icon_red_pack_welfare);
            viewHolder.getMoneyView().setText("现金红包");
        }

        // Switching on a null act_type throws a NullPointerException. A type not listed here
        // leaves the action view and money layout as the previous binding of the reused holder
        // left them.
        switch (actionType) {
            case "book_shelf": {
                viewHolder.getMoneyLayout().setVisibility(View.VISIBLE);
                // Each flag has three states. 1 shows the white claim button, 0 shows the outlined
                // call to action, and any other value, for example 2, shows the greyed finished
                // style.
                if (items.get(position).getIs_book_shelf() == 1) {
                    viewHolder.getActionView().setText("领金币");
                    viewHolder.getActionView().setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_main_radius_16);
                } else if (items.get(position).getIs_book_shelf() == 0) {
                    viewHolder.getActionView().setText("去加书");
                    viewHolder.getActionView().setTextColor(ContextCompat.getColor(context, R.color.color_main));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_main_radius_16_1dp);
                } else {
                    viewHolder.getActionView().setText("已完成");
                    viewHolder.getActionView().setTextColor(Color.parseColor("#FFA3A7B1"));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_stroke_a3a7b1_radius_16);
                }

                viewHolder.getContentView().setText(contentString);
                break;
            }
            case "book_comment": {
                viewHolder.getMoneyLayout().setVisibility(View.VISIBLE);
                if (items.get(position).getIs_book_comment() == 1) {
                    viewHolder.getActionView().setText("领金币");
                    viewHolder.getActionView().setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_main_radius_16);
                } else if (items.get(position).getIs_book_comment() == 0) {
                    viewHolder.getActionView().setText("去评论");
                    viewHolder.getActionView().setTextColor(ContextCompat.getColor(context, R.color.color_main));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_main_radius_16_1dp);
                } else {
                    viewHolder.getActionView().setText("已完成");
                    viewHolder.getActionView().setTextColor(Color.parseColor("#FFA3A7B1"));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_stroke_a3a7b1_radius_16);
                }

                viewHolder.getContentView().setText(contentString);
                break;
            }
            case "comment_like": {
                viewHolder.getMoneyLayout().setVisibility(View.VISIBLE);
                if (items.get(position).getIs_comment_like() == 1) {
                    viewHolder.getActionView().setText("领金币");
                    viewHolder.getActionView().setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_main_radius_16);
                } else if (items.get(position).getIs_comment_like() == 0) {
                    viewHolder.getActionView().setText("去点赞");
                    viewHolder.getActionView().setTextColor(ContextCompat.getColor(context, R.color.color_main));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_main_radius_16_1dp);
                } else {
                    viewHolder.getActionView().setText("已完成");
                    viewHolder.getActionView().setTextColor(Color.parseColor("#FFA3A7B1"));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_stroke_a3a7b1_radius_16);
                }
                viewHolder.getContentView().setText(contentString);
                break;
            }
            case "meal_benefits": {
                viewHolder.getMoneyLayout().setVisibility(View.VISIBLE);
                // This task has only two states: 1 is claimable, and every other value shows the
                // outlined button.
                if (items.get(position).getIs_meal_benefits() == 1) {
                    viewHolder.getActionView().setText("领金币");
                    viewHolder.getActionView().setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_main_radius_16);
                } else {
                    viewHolder.getActionView().setText("去看看");
                    viewHolder.getActionView().setTextColor(ContextCompat.getColor(context, R.color.color_main));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_main_radius_16_1dp);
                }


                // differ_time is counted in seconds. For 90, the timer runs for 90000 ms, ticking
                // every 1000 ms, so it ticks about 90 times before onFinish.
                int differ_time = items.get(position).getDiffer_time();
                if (differ_time > 0) {
                    // Shows the remaining time before the description until the countdown ends
                    viewHolder.timer = new CountDownTimer2(differ_time * 1000L, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String s = CountDownTimer2.formatTime(millisUntilFinished);
                            viewHolder.getContentView().setText(s + " " + contentString);
                        }

                        @Override
                        public void onFinish() {
                            viewHolder.getContentView().setText(contentString);
                            // When the countdown ends, the plain description is restored and
                            // message 4118 is posted with zero arguments.
                            EventBus.getInstance().sendMessage(4118,0,0,null);
                        }
                    };
                    viewHolder.timer.start();
                } else {
                    viewHolder.getContentView().setText(contentString);
                }
                break;
            }
            case "video": {
                viewHolder.getMoneyLayout().setVisibility(View.VISIBLE);
                // Unlike the three-state tasks, 1 here means finished, and every other value shows
                // the prompt to watch.
                if(items.get(position).getIs_video() == 1){
                    viewHolder.getActionView().setText("已完成");
                    viewHolder.getActionView().setTextColor(Color.parseColor("#FFA3A7B1"));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_stroke_a3a7b1_radius_16);
                }else{
                    viewHolder.getActionView().setText("去观看");
                    viewHolder.getActionView().setTextColor(ContextCompat.getColor(context, R.color.color_main));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_main_radius_16_1dp);
                }
                viewHolder.getContentView().setText(contentString);
                break;
            }
            case "video_remove_ad": {
                // The ad-removal task hides the reward row, and 1 in its flag marks it finished.
                viewHolder.getMoneyLayout().setVisibility(View.GONE);
                if(items.get(position).getIs_remove_ad() == 1){
                    viewHolder.getActionView().setText("已完成");
                    viewHolder.getActionView().setTextColor(Color.parseColor("#FFA3A7B1"));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_stroke_a3a7b1_radius_16);
                }else{
                    viewHolder.getActionView().setText("免广告");
                    viewHolder.getActionView().setTextColor(ContextCompat.getColor(context, R.color.color_main));
                    viewHolder.getActionView().setBackgroundResource(R.drawable.shape_main_radius_16_1dp);
                }
                viewHolder.getContentView().setText(contentString);
                break;
            }
            case "recreation": {
                // The lottery task has no state flag, so its button always looks the same.
                viewHolder.getMoneyLayout().setVisibility(View.VISIBLE);
                viewHolder.getActionView().setText("去抽奖");
                viewHolder.getActionView().setTextColor(ContextCompat.getColor(context, R.color.color_main));
                viewHolder.getActionView().setBackgroundResource(R.drawable.shape_main_radius_16_1dp);
                viewHolder.getContentView().setText(contentString);
                break;
            }

        }

        // The action type and position are captured at bind time. ClickUtils throttles repeated
        // taps before they reach onBenefitClick.
        ClickUtils.setThrottledClick(viewHolder.getActionView(), v -> onBenefitClick(actionType, position, viewHolder, v));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A row that leaves the screen stops its countdown here, so no timer keeps running for a
     * detached view.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        BenefitViewHolder viewHolder = (BenefitViewHolder) holder;
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
            viewHolder.timer = null;
        }
    }

    /**
     * Passes the raw flag value to the listener rather than deciding from it, so the listener
     * handles claim, go and done alike. The listener must be set before any tap, as it is called
     * without a null check.
     */
    private void onBenefitClick(String actionType, int position, BenefitViewHolder holder, View v) {

        switch (actionType) {
            case "book_shelf":
                listener.onTaskAction(items.get(position).getIs_book_shelf(), "is_book_shelf");
                break;
            case "book_comment":
                listener.onTaskAction(items.get(position).getIs_book_comment(), "is_book_comment");
                break;
            case "comment_like":

                listener.onTaskAction(items.get(position).getIs_comment_like(), "is_comment_like");
                break;
            case "meal_benefits":
                holder.getMoneyLayout().setVisibility(View.VISIBLE);
                // Passes both the claim flag and the meal_benefits_id of that item.
                listener.onMealBenefit(items.get(position).getIs_meal_benefits(), items.get(position).getMeal_benefits_id());
                break;
            case "video":
                // A finished video task is tracked but sends nothing to the listener.
                if (items.get(position).getIs_video() == 1) {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // onWatchVideo and onDrawLottery are always passed 0, not the row position.
                listener.onWatchVideo(0);
                break;
            case "video_remove_ad": {
                listener.onRemoveAdClick(items.get(position).getIs_remove_ad());
                break;
            }
            case "recreation":
                listener.onDrawLottery(0);
                break;
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setListener(OnBenefitClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each method matches one or more act_type branches of onBenefitClick. The three-state tasks
     * all share onTaskAction, told apart by the action string.
     */
    public interface OnBenefitClickListener {
        void onTaskAction(int isFinish, String action);

        void onMealBenefit(int isMealBenefits, int mealBenefitsId);

        void onWatchVideo(int position);

        void onRemoveAdClick(int isRemoveAd);

        void onDrawLottery(int position);

    }

    public static class BenefitViewHolder extends RecyclerItemBaseHolder {
        public final TextView titleView;
        public final LinearLayout moneyLayout;
        public final ImageView moneyIcon;
        public final TextView moneyView;
        public final TextView contentView;
        public final TextView actionView;
        public final View divider;
        /**
         * Set only in the meal_benefits branch when differ_time is positive, and cleared on every
         * rebind and recycle.
         */
        public CountDownTimer2 timer;

        public BenefitViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_til);
            moneyLayout = itemView.findViewById(R.id.ll_money);
            moneyIcon = itemView.findViewById(R.id.img_money);
            moneyView = itemView.findViewById(R.id.tv_money);
            contentView = itemView.findViewById(R.id.tv_content);
            actionView = itemView.findViewById(R.id.tv_todo);
            divider = itemView.findViewById(R.id.view);
        }

        public View getDivider() {
            return divider;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public ImageView getMoneyIcon() {
            return moneyIcon;
        }

        public TextView getMoneyView() {
            return moneyView;
        }

        public LinearLayout getMoneyLayout() {
            return moneyLayout;
        }

        public TextView getActionView() {
            return actionView;
        }

        public TextView getContentView() {
            return contentView;
        }
    }
}
