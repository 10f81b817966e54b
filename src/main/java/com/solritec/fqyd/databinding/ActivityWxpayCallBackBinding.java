/*
 * Binds the activity_wxpay_call_back layout and holds only its LinearLayout root, since no child
 * views are bound. inflate expands the layout and passes the root to bind.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.fqyd.R;

public final class ActivityWxpayCallBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityWxpayCallBackBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWxpayCallBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWxpayCallBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wxpay_call_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs no child lookups. It rejects a null root with a NullPointerException naming the
     * parameter and then casts, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    public static ActivityWxpayCallBackBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityWxpayCallBackBinding((LinearLayout) rootView);
    }
}
