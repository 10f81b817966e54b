/*
 * Lists a book's category names, one text row per string, reading the given list by reference.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

/**
 * Declared with the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to
 * CatViewHolder. The cast holds because onCreateViewHolder creates only that type.
 */
public class BookDetailCatAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten on each onCreateViewHolder call, so it refers only to the most recently inflated
     * row.
     */
    public View inflatedView;
    public final Context context;
    public final List<String> categories;

    public BookDetailCatAdapter(Context context, List<String> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CatViewHolder) holder).nameView.setText(this.categories.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(this.context).inflate(R.layout.book_detail_cat_layout, parent, false);
        return new CatViewHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class CatViewHolder extends RecyclerItemBaseHolder {
        public final TextView nameView;

        public CatViewHolder(View view) {
            super(view);
            // tv_name is looked up once per holder and reused on every bind.
            this.nameView = view.findViewById(R.id.tv_name);
        }
    }
}
