/*
 * Caches the views of a section divider row: two titles, a "more" area with text and icon, the
 * main view and a top padding view. All lookups run once in the constructor, so binding code only
 * sets content and visibility on these final fields.
 */
package com.drasaren.news.ui.vector.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;

public class DividerViewHolder extends RecyclerView.ViewHolder{
    public final static int viewType = 0;
    public final TextView title;
    public final TextView title2;
    public final TextView moreText;
    public final ImageView moreIcon;
    public final View moreLayout;
    public final View mainView;
    public final View topPadding;
    public final View itemView;
    public DividerViewHolder(@NonNull View itemView) {
        super(itemView);
        // Keeps its own public reference to the row view, set to the same view that is passed to
        // the superclass.
        this.itemView = itemView;
        mainView = itemView.findViewById(R.id.main_view);
        title = itemView.findViewById(R.id.vectoritem_divider_title_tv);
        title2 = itemView.findViewById(R.id.vectoritem_divider_title_2_tv);
        moreLayout = itemView.findViewById(R.id.vectoritem_divider_more_layout);
        moreText = itemView.findViewById(R.id.vectoritem_divider_more_tv);
        moreIcon = itemView.findViewById(R.id.vectoritem_divider_more_iv);
        topPadding = itemView.findViewById(R.id.view_top_padding);
    }
}
