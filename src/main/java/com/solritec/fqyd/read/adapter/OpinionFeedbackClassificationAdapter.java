/*
 * Provides a RecyclerView adapter for feedback categories. The row count comes from the problems
 * list, and each row is inflated from the feedback problem layout into a ClassificationViewHolder,
 * which looks up its text view and container layout once.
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
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

public class OpinionFeedbackClassificationAdapter extends RecyclerView.Adapter {

    /**
     * Read by LayoutInflater.from in onCreateViewHolder.
     */
    public Context context;
    /**
     * Holds the most recently inflated row. Each onCreateViewHolder call overwrites it.
     */
    public View problemView;
    /**
     * Its size is the item count reported to the RecyclerView.
     */
    public List<ReadHistoryDBBean> problems;

    public OpinionFeedbackClassificationAdapter() {
        this.context = this.context;
        this.problems = this.problems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        problemView = LayoutInflater.from(context).inflate(R.layout.opinion_feedback_problem_layout, parent, false);
        return new ClassificationViewHolder(problemView);
    }

    @Override
    public int getItemCount() {
        return problems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassificationViewHolder classificationHolder = (ClassificationViewHolder) holder;
    }

    public static class ClassificationViewHolder extends RecyclerItemBaseHolder {

        public final TextView classificationText;
        public final LinearLayout classificationLayout;

        /**
         * Finds the category text and its container in the inflated row so that binding needs no
         * further lookups.
         */
        public ClassificationViewHolder(@NonNull View itemView) {
            super(itemView);
            classificationText = itemView.findViewById(R.id.tv_classification_item);
            classificationLayout = itemView.findViewById(R.id.ll_classification_item);
        }
    }
}
