/*
 * Caches the views of one carousel channel cell (thumbnail, title, subscript area and subscribe
 * button) so binding code can reach them without repeated lookups. Every lookup runs once in the
 * constructor against the inflated item layout.
 */
package com.drasaren.news.ui.vector.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.customview.MagazineSubscribeButton;

public class CarouseChannelViewHolder extends RecyclerView.ViewHolder {
    public final static int viewType = 0;
    public final ImageView thumbnail;
    public final TextView mainTitle;
    public final View subscriptLayout;
    public final MagazineSubscribeButton subscribeButton;

    public CarouseChannelViewHolder(@NonNull View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.carouselitem_media_thumbnail_iv);
        mainTitle = itemView.findViewById(R.id.carouselitem_media_main_title_tv);
        subscriptLayout = itemView.findViewById(R.id.carouselitem_media_subscript_layout);
        // The subscript text view is only held in a local variable, so no field keeps it.
        TextView subscriptText = itemView.findViewById(R.id.carouselitem_media_subscript_tv);
        subscribeButton = itemView.findViewById(R.id.magazine_subscribe_btn);
    }
}
