/*
 * Shows a list of VIP rule entries in a dialog that closes on an outside tap or on its confirm
 * button. The constructor inflates the binding, wires the button, then attaches a vertical list
 * adapter over the given entries, so the dialog is complete before the caller shows it.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogVipRulesBinding;
import com.solritec.fqyd.read.adapter.VipRulesDiaAdapter;
import com.solritec.fqyd.read.bean.VipRulesDataEntity;

import java.util.ArrayList;

public class VipRulesDialog extends Dialog {
    private final DialogVipRulesBinding vb;

    public VipRulesDialog(Activity activity, ArrayList<VipRulesDataEntity> vipRulesDataEntities) {
        super(activity, R.style.NormalDialog);
        setCanceledOnTouchOutside(true);
        vb = DialogVipRulesBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
        VipRulesDiaAdapter vipRulesDiaAdapter = new VipRulesDiaAdapter(activity, vipRulesDataEntities);
        // The layout manager is set together with the adapter because a RecyclerView lays out
        // nothing without one.
        vb.recy.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        vb.recy.setAdapter(vipRulesDiaAdapter);
    }

    private void initView() {
        vb.tvOkVipRulesDia.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
