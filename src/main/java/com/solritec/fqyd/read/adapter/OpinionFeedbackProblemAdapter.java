/*
 * Inflates one problem row per dataList entry and, on bind, only makes the row's divider visible;
 * problemText and itemLayout are looked up but not written here. context and dataList are public
 * fields read by onCreateViewHolder and getItemCount, so the caller gives them values before the
 * adapter is attached.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.fqyd.R;
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

public class OpinionFeedbackProblemAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ReadHistoryDBBean> dataList;
    /**
     * Holds the view from the last onCreateViewHolder call.
     */
    public View rootView;

    public OpinionFeedbackProblemAdapter() {
        context = context;
        dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProblemViewHolder viewHolder = (ProblemViewHolder) holder;
        // Visibility is set on every bind, so a recycled row always shows its divider.
        ProblemViewHolder.getDividerView(viewHolder).setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(context).inflate(R.layout.opinion_feedback_problem_layout, parent, false);
        return new ProblemViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ProblemViewHolder extends RecyclerItemBaseHolder {
        public final View dividerView;
        public final TextView problemText;
        public final ConstraintLayout itemLayout;

        /**
         * Views are looked up once per holder, so binding needs no findViewById calls.
         */
        public ProblemViewHolder(View rootView) {
            super(rootView);

            dividerView = rootView.findViewById(R.id.view_problem_item);
            problemText = rootView.findViewById(R.id.tv_problem_item);
            itemLayout = rootView.findViewById(R.id.cl_problem_item);
        }

        /**
         * get dividerView
         */
        public static View getDividerView(ProblemViewHolder viewHolder) {
            return viewHolder.dividerView;
        }
    }
}
