/*
 * Hosts a grid list nested inside an outer row, with a top spacer view. The constructor turns off
 * nested scrolling on the inner grid so the outer list handles the scroll gestures. It also adds
 * one item decoration that receives this holder.
 */
package com.drasaren.news.ui.vector.view.holder;

import app.ui.click.GridItemDecoration;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.vector.GridRecyclerView;

public class GridViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final GridRecyclerView gridRecyclerView;
    public final View topFlexible;

    public GridViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        topFlexible = itemView.findViewById(R.id.view_top_flexible);
        gridRecyclerView = itemView.findViewById(R.id.vectoritem_grid_rv);
        gridRecyclerView.setNestedScrollingEnabled(false);
        gridRecyclerView.addItemDecoration(new GridItemDecoration(this));
    }
}
