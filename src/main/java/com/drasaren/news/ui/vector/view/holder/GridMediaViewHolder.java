/*
 * Caches the views of a media cell in a grid: thumbnail, main and sub title, time, and the
 * subscript label with its layout. The context taken from the item view is kept for binding code.
 * All lookups run once in the constructor.
 */
package com.drasaren.news.ui.vector.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;

public class GridMediaViewHolder extends RecyclerView.ViewHolder {

    public final static int viewType = 0;
    public final ImageView thumbnail;
    public final TextView mainTitle;
    public final TextView subTitle;
    public final TextView timeText;
    public final View subscriptLayout;
    public final TextView subscriptText;
    /**
     * This is the item view's context, captured once at construction.
     */
    public final Context context;

    public GridMediaViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        thumbnail = itemView.findViewById(R.id.griditem_media_thumbnail_iv);
        mainTitle = itemView.findViewById(R.id.griditem_media_main_title_tv);
        subTitle = itemView.findViewById(R.id.griditem_media_sub_title_tv);
        timeText = itemView.findViewById(R.id.griditem_media_time_tv);
        subscriptLayout = itemView.findViewById(R.id.griditem_media_subscript_layout);
        subscriptText = itemView.findViewById(R.id.griditem_media_subscript_tv);
    }

}
