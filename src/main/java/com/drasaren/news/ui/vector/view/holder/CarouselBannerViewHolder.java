/*
 * Caches the views of a carousel banner cell: image, main and sub title, shadow overlay, and the
 * subscript label with its layout. All lookups run once in the constructor, so later binding only
 * sets content and visibility on these final fields.
 */
package com.drasaren.news.ui.vector.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;

public class CarouselBannerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public constant fixed at 0 and readable without an instance.
     */
    public final static int viewType = 0;
    public final ImageView thumbnail;
    public final TextView mainTitle;
    public final TextView subTitle;
    public final View shadow;
    public final View subscriptLayout;
    public final TextView subscriptText;

    public CarouselBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.carouselitem_banner_iv);
        mainTitle = itemView.findViewById(R.id.carouselitem_banner_main_title_tv);
        subTitle = itemView.findViewById(R.id.carouselitem_banner_sub_title_tv);
        shadow = itemView.findViewById(R.id.carouselitem_banner_shadow_v);
        subscriptLayout = itemView.findViewById(R.id.carouselitem_banner_subscript_layout);
        subscriptText = itemView.findViewById(R.id.carouselitem_banner_subscript_tv);
    }
}
