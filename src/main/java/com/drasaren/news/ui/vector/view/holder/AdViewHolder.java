/*
 * Holds a recycled list row and exposes its container ViewGroup, looked up once at construction,
 * so callers can fill that slot.
 */
package com.drasaren.news.ui.vector.view.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;

public class AdViewHolder extends RecyclerView.ViewHolder{
    public final ViewGroup container;
    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.vectoritem_ad_container);
    }
}
