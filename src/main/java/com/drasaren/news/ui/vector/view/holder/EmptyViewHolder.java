/*
 * Wraps a row view and caches nothing, for rows that need no binding.
 */
package com.drasaren.news.ui.vector.view.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view){
        super(view);
    }
}
