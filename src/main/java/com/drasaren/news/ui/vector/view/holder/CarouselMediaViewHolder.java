/*
 * Binds one media item inside a horizontal carousel and keeps its like and comment counter
 * current. bind sets the cell width, fills the image and text, and seeds the counter from cached
 * social state or from the item's own counts. It then wires the click and counter listeners.
 * Because bind registers the holder on the default EventBus, a CommentRefreshEvent re-reads the
 * counter for the bound item, and a CounterState event sends any pending trace log with the API
 * result. The attach listener receives a check that is true only once an item is bound.
 */
package com.drasaren.news.ui.vector.view.holder;

import app.ui.click.CarouselMediaClickListener;
import app.ui.click.CarouselMediaClickListener2;

import app.social.CountFormatter;
import app.social.SocialUtils;
import app.social.AppDataUtils;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.protocal.model.MediaVectorItem;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.drasaren.news.ui.social.CommentCounter;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.state.CounterState;
import app.state.CommentRefreshEvent;

public class CarouselMediaViewHolder extends RecyclerView.ViewHolder {

    public final static int viewType = 0;
    public final ImageView thumbnail;
    public final TextView mainTitle;
    public final TextView subTitle;
    public final TextView timeText;
    public final View subscriptLayout;
    public final TextView subscriptText;
    public final CommentCounter commentCounter;
    public final Context context;
    /**
     * Stays null until bind runs, and the attach check reads it.
     */
    public MediaVectorItem mediaItem = null;
    /**
     * Holds pending trace parameters that are filled outside this class and consumed once by the
     * CounterState handler.
     */
    public final ArrayMap traceParams = new ArrayMap();
    /**
     * An empty value means no trace is pending, and the CounterState handler resets it to empty
     * after logging.
     */
    public String traceKey = "";

    public CarouselMediaViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        thumbnail = itemView.findViewById(R.id.carouselitem_media_thumbnail_iv);
        mainTitle = itemView.findViewById(R.id.carouselitem_media_main_title_tv);
        subTitle = itemView.findViewById(R.id.carouselitem_media_sub_title_tv);
        timeText = itemView.findViewById(R.id.carouselitem_media_time_tv);
        subscriptLayout = itemView.findViewById(R.id.carouselitem_media_subscript_layout);
        subscriptText = itemView.findViewById(R.id.carouselitem_media_subscript_tv);
        commentCounter = itemView.findViewById(R.id.cl_comment_counter);
        itemView.addOnAttachStateChangeListener(new EventBusAttachListener(this, () -> mediaItem != null));
    }

    public final void bind (MediaVectorItem item, int width){
        // The item is stored before EventBus registration so that events delivered afterwards see
        // the current item.
        mediaItem = item;

        EventBus.getDefault().register(this);
        // The cast requires the parent to have supplied margin layout params. The caller's width,
        // say 600 px, replaces whatever width the layout declared.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        layoutParams.width = width;
        itemView.setLayoutParams(layoutParams);
        CountFormatter.loadImage(thumbnail, item.getThumbnail());
        CountFormatter.setTextOrHide(mainTitle, item.getMainTitle());
        CountFormatter.setTextOrHide(subTitle, item.getSubTitle());
        String time = item.getCreatedTimeString(context);
        CountFormatter.setTextOrHide(timeText, time);

        // Fall back to the item's own comment data when no cached state applies
        try {
            if(!SocialUtils.updateMediaCommentCounter(commentCounter, item)) {
                commentCounter.setLikeCommentCount(item.getComment().messageCount);
                commentCounter.setLikeState(item.getComment().likeCount, item.getComment().getUserLikeThread());
            }
        }
        catch (Exception e){

            // An exception from the cached lookup takes the same fallback, so in that case the
            // counter still shows the item's own counts.
            commentCounter.setLikeCommentCount(item.getComment().messageCount);
            commentCounter.setLikeState(item.getComment().likeCount, item.getComment().getUserLikeThread());
        }


        // The subscript layout is visible only for a non-empty subscript. Otherwise the whole
        // layout is set to GONE and its text is left untouched.
        if (!item.getSubscript().isEmpty()){
            subscriptLayout.setVisibility(View.VISIBLE);
            CountFormatter.setTextOrHide( subscriptText, item.getSubscript());
        }
        else {
            subscriptLayout.setVisibility(View.GONE);
        }

        // The click mode is 0 for video items and 1 for channel items, and other item types get no
        // click listener here.
        if(item instanceof VideoVectorItem)
            itemView.setOnClickListener(new CarouselMediaClickListener(this, item, 0));
        else if(item instanceof ChannelVectorItem)
            itemView.setOnClickListener(new CarouselMediaClickListener(this, item, 1));

        // All three counter callbacks use one listener class, and the last argument (0, 1 or 2)
        // separates comment click, like interception and like state.
        commentCounter.setOnCommentClickListener((Function1) new CarouselMediaClickListener2(this,item,0));
        commentCounter.setLikeInterceptor((Function1) new CarouselMediaClickListener2(this,item,1));
        commentCounter.setLikeStateListener((Function1) new CarouselMediaClickListener2(this,item,2));

    }

    /**
     * Delivered on the main thread because it updates views. Any failure is ignored, and the
     * counter keeps its previous values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentRefreshEvent event){
        try {
           SocialUtils.updateMediaCommentCounter(commentCounter, mediaItem);
        }
        catch (Exception ignored){}
    }

    // Sends the pending trace log together with the API result
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CounterState event) {
        Log.d("dev_debug", "[WebDialogFragment] TraceLogSocialApiResultEvent " + event);
        // Logs only when a key, parameters and a context are all present. For example, with
        // traceKey set and two params, one event is logged with a third "result" entry, then both
        // are cleared so a later event logs nothing.
        if (!traceKey.isEmpty() && !traceParams.isEmpty() && context != null) {
            traceParams.put("result", event.enabled);
            AppDataUtils.logEvent(context, traceKey, traceParams);
            traceKey = "";
            traceParams.clear();
        }
    }

}
