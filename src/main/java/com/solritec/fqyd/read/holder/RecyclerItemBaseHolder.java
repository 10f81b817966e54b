package com.solritec.fqyd.read.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the adapter this holder was bound through; it stays null until setAdapter is called.
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {
    public RecyclerView.Adapter adapter;
    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
