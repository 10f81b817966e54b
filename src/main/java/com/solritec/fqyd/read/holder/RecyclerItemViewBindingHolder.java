/*
 * Wraps a generated view binding in a RecyclerView holder, using the binding's root as the item
 * view and keeping the binding so bound code can reach its child views.
 */
package com.solritec.fqyd.read.holder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class RecyclerItemViewBindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public final VB binding;

    public RecyclerItemViewBindingHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public VB getBinding() {
        return binding;
    }
}
