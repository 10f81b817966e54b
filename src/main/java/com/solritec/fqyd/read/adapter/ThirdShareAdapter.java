/*
 * Shows a list of share targets, each row an icon and a name taken from a ShareDiaBean. A tapped
 * row's bean goes to the registered OnShareItemClickListener, and the click is logged to
 * ThinkingData tracking. The caller's list is kept by reference, so getItemCount and binding read
 * whatever that list holds when they run, and the caller must notify the adapter after changing
 * it.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.ShareDiaBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

public class ThirdShareAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Not copied: this is the same list object passed to the constructor, so edits to it appear on
     * the next bind.
     */
    public final List<ShareDiaBean> shareList;

    public OnShareItemClickListener listener;

    /**
     * Overwritten on every onCreateViewHolder call, so it holds only the most recently inflated
     * row view.
     */
    public View inflatedView;

    public ThirdShareAdapter(Context context, List<ShareDiaBean> shareList) {
        this.context = context;
        this.shareList = shareList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.third_share_layout, parent, false);
        return new ShareViewHolder(inflatedView);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShareViewHolder shareViewHolder = (ShareViewHolder) holder;
        ShareViewHolder.getName(shareViewHolder).setText(shareList.get(position).getName());
        // getDraw_pic supplies a drawable resource id, which is applied as the icon's background
        // rather than its image source.
        ShareViewHolder.getPic(shareViewHolder).setBackgroundResource(shareList.get(position).getDraw_pic());

        // Replaced on every bind, so a recycled container reports the position it was last bound
        // to.
        ShareViewHolder.getContainer(shareViewHolder).setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    /**
     * Looks up the bean at that position and hands it to the listener, which
     * setOnItemClickListener must have set before any tap. The click is then logged.
     */
    private void onItemClick(int position, View v) {
        listener.onShareItemClick(shareList.get(position));
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return shareList.size();
    }

    public void setOnItemClickListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnShareItemClickListener {
        void onShareItemClick(ShareDiaBean bean);
    }

    public class ShareViewHolder extends RecyclerItemBaseHolder {
        public final ImageView pic;
        public final TextView name;
        public final LinearLayout container;

        public ShareViewHolder(View inflate) {
            super(inflate);
            pic = inflate.findViewById(R.id.img_pic);
            name = inflate.findViewById(R.id.tv_name);
            container = inflate.findViewById(R.id.ll);
        }

        public static TextView getName(ShareViewHolder shareViewHolder) {
            return shareViewHolder.name;
        }

        public static ImageView getPic(ShareViewHolder shareViewHolder) {
            return shareViewHolder.pic;
        }

        public static LinearLayout getContainer(ShareViewHolder shareViewHolder) {
            return shareViewHolder.container;
        }
    }


}
