/*
 * Renders one magazine source row in a RecyclerView: bind copies the thumbnail, title and
 * subscription flag of a GetMagazineSourceResponse.MagazineSources item into the layout held in
 * the binding field. That field is not set by the constructor, so it must be assigned before bind
 * runs. The trailing add button shows an icon from buildIcon, and the row and that button each get
 * their own MagazineSourceClickListener.
 */
package com.drasaren.news.ui.main.magazine.viewholder;

import magazine.MagazineSourceClickListener;

import app.social.CountFormatter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.databinding.ItemMagazineSourceBinding;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;

import icons.TintedDrawable;

public class MagazineSourceViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public ItemMagazineSourceBinding binding;

    public MagazineSourceViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * A subscribed item gets a check tinted mbnews_blue and any other item a plus tinted with the
     * secondary text color, so calling this again after the flag changes yields the matching icon.
     */
    public static TintedDrawable buildIcon(Context context, boolean isSubscribe) {
        TintedDrawable drawable = new TintedDrawable(context);
        if (isSubscribe) {
            drawable.setIconName("gmd_check");
            drawable.setTint(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mbnews_blue)));
        } else {
            drawable.setIconName("gmd_add");
            drawable.setTint(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mbnews_text_secondary)));
        }
        return drawable;
    }

    public void bind(Context context, GetMagazineSourceResponse.MagazineSources item) {
        ItemMagazineSourceBinding binding = this.binding;
        CountFormatter.loadImage(binding.magazineImg, item.thumbnail);
        CountFormatter.setTextOrHide(binding.magazineTitle, item.title);
        TintedDrawable drawable = buildIcon(context, item.isSubscribe);
        IconicsImageView magazineAdd = binding.magazineAdd;
        magazineAdd.setIcon(drawable);
        // The row and the button get separate listener instances built through two different
        // constructors, one taking (holder, context, item) and the other (holder, item, context).
        binding.root.setOnClickListener(new MagazineSourceClickListener(this, context, item));
        magazineAdd.setOnClickListener(new MagazineSourceClickListener(this, item, context));
    }
}
