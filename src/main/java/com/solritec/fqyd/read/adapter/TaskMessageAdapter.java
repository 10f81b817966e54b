/*
 * Fills a list of reward tasks, each row showing a title, a description, a reward icon with text,
 * and an action button whose text and style follow the task's is_states value. setData replaces
 * the rows. onBindViewHolder draws a row and registers a throttled click. On tap, handleClick
 * sends "sign_reminder" and "open_message" tasks to the TaskActionListener with the task's current
 * is_states value, then logs the click to ThinkingData tracking. A separate selected index can be
 * stored and read back, and storing it redraws every row.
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

public class TaskMessageAdapter extends RecyclerView.Adapter {


    public final Context context;

    /**
     * The adapter owns this list. setData refills it in place, so the final reference never
     * changes and getItemCount and binding always read the latest contents.
     */
    public final List<BenefitAllocationBean.TaskMessageBean> taskMessages;

    /**
     * Index stored by setSelectedPosition and returned by getSelectedPosition; it is 0 until
     * either setter call happens.
     */
    public int selectedPosition = 0;

    /**
     * Set through setListener before a "sign_reminder" or "open_message" row is tapped, because
     * handleClick calls it without a check.
     */
    public TaskActionListener listener;

    public TaskMessageAdapter(Context context) {
        this.taskMessages = new ArrayList<>();
        this.context = context;
    }

    /**
     * Replaces the whole list. addAll copies the element references, so later edits to the
     * caller's list don't reach the adapter, and notifyDataSetChanged then rebinds every visible
     * row. An empty list shows no rows.
     */
    public void setData(List<BenefitAllocationBean.TaskMessageBean> datas) {
        taskMessages.clear();
        taskMessages.addAll(datas);
        notifyDataSetChanged();
    }


    /**
     * Stores the new index and redraws every row. The value is not checked against getItemCount.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the row takes its layout params from the parent
        // while the RecyclerView itself adds it.
        return new TaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_benefits_welfare, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder itemHolder = (TaskViewHolder) holder;
        // The first row hides its divider so no line sits above the top entry. Both branches are
        // needed because holders are reused across positions.
        if (position == 0) {
            TaskViewHolder.getDivider(itemHolder).setVisibility(View.GONE);
        } else {
            TaskViewHolder.getDivider(itemHolder).setVisibility(View.VISIBLE);
        }
        TaskViewHolder.getTitle(itemHolder).setText(taskMessages.get(position).getTitle());
        String description = taskMessages.get(position).getDesc();
        TaskViewHolder.getContent(itemHolder).setText(description);
        String drawType = taskMessages.get(position).getDraw_type();
        final String actType = taskMessages.get(position).getAct_type();
        // TextUtils.equals accepts null. A draw type that is null or anything other than "coin"
        // falls into the red-packet branch, which shows the fixed text "现金红包" instead of the task
        // label.
        if (TextUtils.equals("coin", drawType)) {
            TaskViewHolder.getMoneyIcon(itemHolder).setBackgroundResource(R.mipmap.icon_gold_welfare);
            TaskViewHolder.getMoney(itemHolder).setText(taskMessages.get(position).getLabel());
        } else {
            TaskViewHolder.getMoneyIcon(itemHolder).setBackgroundResource(R.mipmap.icon_red_pack_welfare);
            TaskViewHolder.getMoney(itemHolder).setText("现金红包");
        }
        // Reset to visible on every bind so a recycled row never keeps a hidden reward area.
        TaskViewHolder.getMoneyLayout(itemHolder).setVisibility(View.VISIBLE);
        // is_states picks the button style. 1 gives "领金币" in white on the filled shape, 0 gives
        // "去开启" in the main colour on the outlined shape, and any other value, such as 2 or -1,
        // gives the grey "已完成" style.
        if (taskMessages.get(position).getIs_states() == 1) {
            TaskViewHolder.getTodo(itemHolder).setText("领金币");
            TaskViewHolder.getTodo(itemHolder).setTextColor(Color.parseColor("#FFFFFF"));
            TaskViewHolder.getTodo(itemHolder).setBackgroundResource(R.drawable.shape_main_radius_16);
        } else if (taskMessages.get(position).getIs_states() == 0) {
            TaskViewHolder.getTodo(itemHolder).setText("去开启");
            TaskViewHolder.getTodo(itemHolder).setTextColor(ContextCompat.getColor(context, R.color.color_main));
            TaskViewHolder.getTodo(itemHolder).setBackgroundResource(R.drawable.shape_main_radius_16_1dp);
        } else {
            TaskViewHolder.getTodo(itemHolder).setText("已完成");
            TaskViewHolder.getTodo(itemHolder).setTextColor(Color.parseColor("#FFA3A7B1"));
            TaskViewHolder.getTodo(itemHolder).setBackgroundResource(R.drawable.shape_stroke_a3a7b1_radius_16);
        }


        // Re-registered on each bind, capturing this row's act type and position.
        // ClickUtils.setThrottledClick wraps the handler.
        ClickUtils.setThrottledClick(TaskViewHolder.getTodo(itemHolder), v -> handleClick(actType, position, v));
    }



    @Override
    public int getItemCount() {
        return taskMessages.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setListener(TaskActionListener listener) {
        this.listener = listener;
    }

    /**
     * Routes by act type. "sign_reminder" passes the task's is_states to onSignReminder,
     * "open_message" passes it to onOpenMessage, and any other non-null type calls no listener.
     * is_states is read again at click time, so a setData between bind and tap is seen. Tracking
     * runs after the switch.
     */
    private void handleClick(String actType, int position, View view) {
        switch (actType) {
            case "sign_reminder":
                int action1 = taskMessages.get(position).getIs_states();
                listener.onSignReminder(action1);
                break;
            case "open_message":
                int action2 = taskMessages.get(position).getIs_states();
                listener.onOpenMessage(action2);
                break;
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Looks up the seven row views once per inflated row. The static getters only return them, so
     * binding never searches the view tree again.
     */
    public static class TaskViewHolder extends RecyclerItemBaseHolder {

        public final TextView title;
        public final LinearLayout moneyLayout;
        public final ImageView moneyIcon;
        public final TextView money;
        public final TextView content;
        public final TextView todo;
        public final View divider;

        public TaskViewHolder(View inflate) {
            super(inflate);
            title = inflate.findViewById(R.id.tv_til);
            moneyLayout = inflate.findViewById(R.id.ll_money);
            moneyIcon = inflate.findViewById(R.id.img_money);
            money = inflate.findViewById(R.id.tv_money);
            content = inflate.findViewById(R.id.tv_content);
            todo = inflate.findViewById(R.id.tv_todo);
            divider = inflate.findViewById(R.id.view);
        }

        public static TextView getContent(TaskViewHolder itemHolder) {
            return itemHolder.content;
        }

        public static ImageView getMoneyIcon(TaskViewHolder itemHolder) {
            return itemHolder.moneyIcon;
        }

        public static TextView getTitle(TaskViewHolder itemHolder) {
            return itemHolder.title;
        }

        public static LinearLayout getMoneyLayout(TaskViewHolder itemHolder) {
            return itemHolder.moneyLayout;
        }

        public static TextView getMoney(TaskViewHolder itemHolder) {
            return itemHolder.money;
        }

        public static TextView getTodo(TaskViewHolder itemHolder) {
            return itemHolder.todo;
        }

        public static View getDivider(TaskViewHolder itemHolder) {
            return itemHolder.divider;
        }
    }

    /**
     * Both callbacks receive the tapped task's is_states value as it was at click time.
     */
    public interface TaskActionListener {
        void onSignReminder(int action);

        void onOpenMessage(int action);
    }
}
