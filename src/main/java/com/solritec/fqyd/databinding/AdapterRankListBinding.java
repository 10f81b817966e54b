/*
 * Binds the adapter_rank_list layout and keeps only its ConstraintLayout root. No child views are
 * bound, so any access to children must start from getRoot.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solritec.fqyd.R;

public final class AdapterRankListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private AdapterRankListBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the root that parent's layout parameters
     * without adding it, which suits a view whose container adds it later. With attachToParent
     * true, the parent must be non-null.
     */
    @NonNull
    public static AdapterRankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_rank_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRankListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AdapterRankListBinding((ConstraintLayout) rootView);
    }
}
