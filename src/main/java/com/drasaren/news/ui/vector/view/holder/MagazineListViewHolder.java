/*
 * Binds one magazine entry in a vertical list: image, title, subscript, date, an optional source
 * header with icon, and a like and comment counter. bind stores the context and item, registers
 * the holder on the default EventBus, fills the views and attaches click and counter listeners.
 * After that, a CommentRefreshEvent re-reads cached social state into the counter, and a
 * CounterState event sends any pending trace log with the API result.
 */
package com.drasaren.news.ui.vector.view.holder;

import app.listeners.ActionClickListener2;

import app.ui.click.MagazineActionFunction;
import vectorviews.ItemActionListener;
import app.ui.click.MagazineClickListener;

import app.social.CountFormatter;
import app.social.SocialUtils;
import app.social.AppDataUtils;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.drasaren.news.databinding.VectoritemMagazineBinding;
import com.drasaren.news.protocal.model.MagazineVectorItem;
import com.drasaren.news.ui.social.CommentCounter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.state.CounterState;
import app.state.CommentRefreshEvent;

public class MagazineListViewHolder extends RecyclerView.ViewHolder {
    public final VectoritemMagazineBinding binding;
    public final static int viewType = 0;
    public MagazineVectorItem magazineItem;
    /**
     * A single listener instance is reused for both the source label and the icon across rebinds.
     */
    public final MagazineClickListener headerClickListener = new MagazineClickListener(this);
    public final ArrayMap traceParams = new ArrayMap();
    /**
     * Stays null until bind runs, and the trace handler skips logging while it is null.
     */
    public Context context;
    /**
     * An empty value means no trace is pending, and it is reset to empty after each logged trace.
     */
    public String traceKey = "";

    public MagazineListViewHolder(@NonNull VectoritemMagazineBinding binding) {
        // The binding's root becomes the RecyclerView item view.
        super(binding.root);
        this.binding = binding;
        // The attach listener gets a check that is true only after an item has been bound.
        itemView.addOnAttachStateChangeListener(new EventBusAttachListener(this, () -> magazineItem != null));
    }

    public final void bind(Context c, MagazineVectorItem item, boolean isFirst) {
        context = c;
        // Context and item are stored before registering so that events delivered afterwards find
        // them.
        magazineItem = item;

        EventBus.getDefault().register(this);

        // Only the first entry shows the top flexible view. Later entries hide it with GONE, so it
        // takes no layout space.
        if (isFirst) {
            binding.viewTopFlexible.flexibleView.setVisibility(View.VISIBLE);
        } else {
            binding.viewTopFlexible.flexibleView.setVisibility(View.GONE);
        }
        RoundedImageView magazineImage = binding.magazineImage;
        TextView magazineTitleTv = binding.magazineTitle;
        TextView magazineSubscriptTv = binding.magazineSubscript;
        TextView magazineDateTv = binding.magazineDate;
        TextView magazineSourceTv = binding.magazineSource;
        CommentCounter commentCounter = binding.commentCounter;
        ImageView magazineIcon = binding.magazineIcon;
        CountFormatter.loadImage(magazineImage, item.getAppearance().thumbnail);
        CountFormatter.setTextOrHide(magazineTitleTv, item.getAppearance().mainTitle);
        CountFormatter.setTextOrHide(magazineSubscriptTv, item.getAppearance().subscript);
        String dateString = item.getCreatedTimeString(context);
        // An empty date string is passed on as empty text.
        if (!dateString.isEmpty()) {
            CountFormatter.setTextOrHide(magazineDateTv, dateString);
        } else {
            CountFormatter.setTextOrHide(magazineDateTv, "");
        }

        // The source header shows only when the header is non-null, its title is non-empty and the
        // channel id is non-empty. If any of these fails, both the label and the icon are hidden.
        if (item.getHeader() != null && !item.getHeader().title.isEmpty() &&
                !item.getChannelId().isEmpty()) {
            CountFormatter.setTextOrHide(magazineSourceTv, item.getHeader().title);
            magazineSourceTv.setVisibility(View.VISIBLE);

            // Inside a shown header, an empty icon value hides the icon while the title stays
            // visible.
            if (item.getHeader().icon.isEmpty()) {
                magazineIcon.setVisibility(View.GONE);
            } else {
                CountFormatter.loadImage(magazineIcon, item.getHeader().icon);
                magazineIcon.setVisibility(View.VISIBLE);
            }
        } else {
            magazineSourceTv.setVisibility(View.GONE);
            magazineIcon.setVisibility(View.GONE);
        }

        // Fall back to the item's own comment data when no cached state applies
        try {
            if (!SocialUtils.updateMagazineCommentCounter(commentCounter, item)) {
                commentCounter.setLikeCommentCount(item.getComment().messageCount);
                commentCounter.setLikeState(item.getComment().likeCount, item.getComment().getUserLikeThread());
            }
        }
      catch (Exception e)
        {
            // An exception from the cached lookup takes this same fallback, so the counter still
            // shows the item's own counts.
            commentCounter.setLikeCommentCount(item.getComment().messageCount);
            commentCounter.setLikeState(item.getComment().likeCount, item.getComment().getUserLikeThread());

        }

        // The source label and icon share the header listener, and a click on the row goes to
        // ActionClickListener2 with the item and context.
        magazineSourceTv.setOnClickListener(headerClickListener);
        magazineIcon.setOnClickListener(headerClickListener);
        binding.root.setOnClickListener(new ActionClickListener2(this, item, c));
        // The last argument selects the action: 0 for comment clicks and 1 for like interception.
        // The like state listener also receives this holder.
        commentCounter.setOnCommentClickListener(new MagazineActionFunction(item, c, 0));
        commentCounter.setLikeInterceptor(new MagazineActionFunction(item, c, 1));
        commentCounter.setLikeStateListener(new ItemActionListener(this, item, 0));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentRefreshEvent event) {

        // Events can arrive before any item is bound, and this return skips them.
        if (magazineItem == null) {
            return;
        }
        try {

            // Failures are swallowed, so a refresh error leaves the current counts on screen.
            SocialUtils.updateMagazineCommentCounter(binding.commentCounter ,magazineItem);
        }
        catch (Exception ignored){}
    }

    // Sends the pending trace log together with the API result
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CounterState event) {
        Log.d("dev_debug", "[WebDialogFragment] TraceLogSocialApiResultEvent " + event);
        // Logs once per pending trace. For example, a set traceKey with one param gets "result"
        // added and is logged, then the key and params are reset so later events log nothing until
        // new values are set.
        if (!traceKey.isEmpty() && !traceParams.isEmpty() && context != null) {
            traceParams.put("result", event.enabled);
            AppDataUtils.logEvent(context, traceKey, traceParams);
            traceKey = "";
            traceParams.clear();
        }
    }

}
