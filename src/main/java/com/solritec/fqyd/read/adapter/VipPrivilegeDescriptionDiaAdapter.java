/*
 * Shows VIP privilege descriptions in a dialog list, each row built from a VipRulesDataEntity as
 * an icon, a name and a content text. Binding only fills these views and attaches no click
 * handler. The list is the caller's own object, so its size and contents decide what rows appear.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.VipRulesDataEntity;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

public class VipPrivilegeDescriptionDiaAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Caller's list held by reference, so the item count follows its current size.
     */
    public final List<VipRulesDataEntity> list;

    public OnItemClickListener listener;

    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the latest inflated row.
     */
    public View inflatedView;

    public VipPrivilegeDescriptionDiaAdapter(Context context, List<VipRulesDataEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_vip_privilege_description_dia, parent, false);
        return new DescriptionViewHolder(inflatedView);
    }

    /**
     * Lint marker for API level 23 and above; it performs no version check itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DescriptionViewHolder descriptionViewHolder = (DescriptionViewHolder) holder;
        DescriptionViewHolder.getName(descriptionViewHolder).setText(list.get(position).getName());
        DescriptionViewHolder.getContent(descriptionViewHolder).setText(list.get(position).getContent());
        // getDrawable_dia supplies a drawable resource id, set as the icon's background. All three
        // views are set on every bind so a recycled row shows only this item.
        DescriptionViewHolder.getPic(descriptionViewHolder).setBackgroundResource(list.get(position).getDrawable_dia());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up the three row views once per holder, and the static getters return them to
     * onBindViewHolder.
     */
    public class DescriptionViewHolder extends RecyclerItemBaseHolder {
        public final ImageView pic;
        public final TextView name;
        public final TextView content;

        public DescriptionViewHolder(View inflate) {
            super(inflate);
            pic = inflate.findViewById(R.id.img_pic);
            name = inflate.findViewById(R.id.tv_name);
            content = inflate.findViewById(R.id.tv_content);
        }

        public static TextView getName(DescriptionViewHolder descriptionViewHolder) {
            return descriptionViewHolder.name;
        }

        public static TextView getContent(DescriptionViewHolder descriptionViewHolder) {
            return descriptionViewHolder.content;
        }

        public static ImageView getPic(DescriptionViewHolder descriptionViewHolder) {
            return descriptionViewHolder.pic;
        }
    }

}
