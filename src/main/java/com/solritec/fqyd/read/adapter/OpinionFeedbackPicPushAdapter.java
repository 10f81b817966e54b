/*
 * Shows up to three picture tiles for a feedback form: one per uploaded image, plus a trailing add
 * tile marked by an UpLoadBean whose url is empty. setData and setDataSilently rebuild picList
 * from the caller's list and append that empty entry, and getItemCount caps what the RecyclerView
 * sees at three. onBindViewHolder picks, per position, between an image tile and the add tile. A
 * click on either tile goes to the OnPicActionListener with its bound position, so setListener
 * must be called before any click.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.UpLoadBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

import app.support.GlideImageLoader;

public class OpinionFeedbackPicPushAdapter extends RecyclerView.Adapter {
    /**
     * Holds the view from the most recent onCreateViewHolder call; each new holder replaces it.
     */
    public View rootView;
    public final Context context;
    /**
     * After setData or setDataSilently it ends with the empty-url add entry, so its size is the
     * upload count plus one.
     */
    public final List<UpLoadBean> picList = new ArrayList<UpLoadBean>();
    public OnPicActionListener listener;

    public OpinionFeedbackPicPushAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<UpLoadBean> list) {
        picList.clear();
        picList.addAll(list);
        // Example: two uploads give three entries and three tiles, the last one being the add
        // tile. Three uploads give four entries, but getItemCount stops at three, so the add tile
        // is not shown.
        picList.add(new UpLoadBean(""));
        notifyDataSetChanged();
    }

    /**
     * Same rebuild as setData but without notifyDataSetChanged, so the caller has to notify the
     * adapter itself before the RecyclerView relies on the new contents.
     */
    public void setDataSilently(List<UpLoadBean> list) {
        picList.clear();
        picList.addAll(list);
        picList.add(new UpLoadBean(""));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PicPushViewHolder viewHolder = (PicPushViewHolder) holder;
        // The listener is set before setClickable below because setOnClickListener makes the view
        // clickable again. Reversing the order would let image tiles fire add clicks.
        PicPushViewHolder.getContainer(viewHolder).setOnClickListener(v -> onAddClicked(position,v));
        // An empty url identifies the add tile; any non-empty url is treated as an uploaded
        // picture.
        if (!TextUtils.isEmpty(picList.get(position).getUrl())){
            PicPushViewHolder.getCloseImage(viewHolder).setVisibility(View.VISIBLE);
            viewHolder.addWord.setVisibility(View.GONE);
            GlideImageLoader.getInstance().loadImageWithPlaceholder(context,picList.get(position).getUrl(),R.drawable.book_shelf_bg, PicPushViewHolder.getPicImage(viewHolder));
            PicPushViewHolder.getContainer(viewHolder).setClickable(false);
        }else{
            PicPushViewHolder.getCloseImage(viewHolder).setVisibility(View.GONE);
            viewHolder.addWord.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.icon_add_book).into(PicPushViewHolder.getPicImage(viewHolder));
            PicPushViewHolder.getContainer(viewHolder).setClickable(true);
        }
        // The lambda captures the position of this bind, so the listener receives the picList
        // index as it was when the tile was bound.
        PicPushViewHolder.getCloseImage(viewHolder).setOnClickListener(v ->
                onCloseClicked(position,v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(this.context).inflate(R.layout.opinion_feedback_pic_push_layout, parent, false);
        return new PicPushViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        // Limits the grid to three tiles even when picList holds more entries.
        return Math.min(picList.size(), 3);
    }

    public static class PicPushViewHolder extends RecyclerItemBaseHolder {
        public final ConstraintLayout container;
        public final ImageView picImage;
        public final ImageView closeImage;
        public final View addWord;

        public PicPushViewHolder(View rootView) {
            super(rootView);
            container = rootView.findViewById(R.id.cl_opinion_feedback_pic_push_item);
            picImage = rootView.findViewById(R.id.img_pic_opinion_feedback_pic_push_item);
            closeImage = rootView.findViewById(R.id.img_close_opinion_feedback_pic_push_item);
            addWord = rootView.findViewById(R.id.tv_add_opinion_feedback_pic_push_item);
        }

        /**
         * get viewholder container
         */
        public static ConstraintLayout getContainer(PicPushViewHolder viewHolder) {
            return viewHolder.container;
        }

        /**
         * get viewholder 关闭按钮
         */
        public static ImageView getCloseImage(PicPushViewHolder viewHolder) {
            return viewHolder.closeImage;
        }

        /**
         * get viewholder 图片
         */
        public static ImageView getPicImage(PicPushViewHolder viewHolder) {
            return viewHolder.picImage;
        }

    }

    /**
     * set listener
     */
    public void setListener(OnPicActionListener listener) {
        this.listener = listener;
    }

    /**
     * 点击添加
     */
    private void onAddClicked(int position,View view) {
        // Calls the listener first, then records the click through ThinkingData's auto-track
        // helper.
        listener.onAddClicked(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击删除
     */
    private void onCloseClicked(int position,View view) {
        listener.onDeleteClicked(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnPicActionListener {
        /**
         * 点击添加
         */
        void onAddClicked(int position);

        /**
         * 点击删除
         */
        void onDeleteClicked(int position);
    }
}
