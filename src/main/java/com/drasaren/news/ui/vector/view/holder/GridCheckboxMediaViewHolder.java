/*
 * Shows one selectable magazine source in a grid and keeps its selected look in step with
 * subscribe events. setSelectedStyle switches the background and title color. The two event
 * handlers flip the held source's isSubscribe flag and restyle the cell, but only when the event's
 * source id matches the one held. magazineSource must be assigned by the binding code before
 * either handler can act.
 */
package com.drasaren.news.ui.vector.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.state.MagazineSourcesHolder;
import app.state.MagazineSourcesWrapper;

public class GridCheckboxMediaViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final ImageView thumbnail;
    public final TextView mainTitle;
    public final View root;
    /**
     * Stays null until assigned, and both handlers ignore events while it is null.
     */
    public GetMagazineSourceResponse.MagazineSources magazineSource = null;

    public GridCheckboxMediaViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        root = itemView.findViewById( R.id.root);
        thumbnail = itemView.findViewById(R.id.item_media_thumbnail_iv);
        mainTitle = itemView.findViewById(R.id.item_media_main_title_tv);
    }

    public final void setSelectedStyle(boolean isSelected) {
        // Selected uses the blue background with white text, while unselected uses the gray
        // background with the base text color.
        if (isSelected) {
            root.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_rounded_rect_light_mb_blue));
            mainTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        else {
            root.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_rounded_rect_gray_4));
            mainTitle.setTextColor(ContextCompat.getColor(context, R.color.mbnews_text_base));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagazineSourcesHolder event) {
        GetMagazineSourceResponse.MagazineSources sources = event.sources;
        // Matching by id lets each visible cell react only to its own source. The held object is
        // updated in place, so its flag stays true after the event.
        if (magazineSource != null && magazineSource._id.equals(sources._id)) {
            magazineSource.isSubscribe = true;
            setSelectedStyle(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagazineSourcesWrapper event) {
        GetMagazineSourceResponse.MagazineSources sources = event.sources;
        if (magazineSource != null && magazineSource._id.equals(sources._id)) {
            // Mirrors the handler above: a matching id clears the flag and restores the unselected
            // style.
            magazineSource.isSubscribe = false;
            setSelectedStyle(false);
        }
    }
}
