/*
 * Caches the views of a full-width media row, including a like and comment counter, and keeps that
 * counter current through EventBus. A CommentRefreshEvent re-reads cached social state for the
 * held item. A CounterState event sends a pending trace log with the API result. mediaItem and
 * context are public fields set outside this class, and each handler does nothing while the field
 * it needs is null.
 */
package com.drasaren.news.ui.vector.view.holder;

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

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.model.MediaVectorItem;
import com.drasaren.news.ui.social.CommentCounter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.state.CounterState;
import app.state.CommentRefreshEvent;

public class MediaViewHolder extends RecyclerView.ViewHolder {

    public final static int viewType = 0;
    public final ImageView thumbnail;
    public final TextView mainTitle;
    public final TextView subTitle;
    public final TextView timeText;
    public final View topFlexible;
    public final CommentCounter commentCounter;
    public final View subscriptLayout;
    public final TextView subscriptText;
    /**
     * Stays null until assigned; while it is null, the refresh handler returns early and the
     * attach check is false.
     */
    public MediaVectorItem mediaItem = null;
    public final ArrayMap traceParams = new ArrayMap();
    public Context context;
    /**
     * An empty value means no trace is pending, and it is reset to empty after each logged trace.
     */
    public String traceKey = "";

    public MediaViewHolder(@NonNull View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.vectoritem_media_thumbnail_iv);
        mainTitle = itemView.findViewById(R.id.vectoritem_media_main_title_tv);
        subTitle = itemView.findViewById(R.id.vectoritem_media_sub_title_tv);
        timeText = itemView.findViewById(R.id.vectoritem_media_time_tv);
        subscriptLayout = itemView.findViewById(R.id.vectoritem_media_subscript_layout);
        subscriptText = itemView.findViewById(R.id.vectoritem_media_subscript_tv);
        commentCounter = itemView.findViewById(R.id.comment_counter);
        topFlexible = itemView.findViewById(R.id.view_top_flexible);
        // Titles are capped at two lines regardless of the layout's own setting.
        mainTitle.setMaxLines(2);
        itemView.addOnAttachStateChangeListener(new EventBusAttachListener(this, () -> mediaItem != null));
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentRefreshEvent event) {

        if (mediaItem == null) {
            return;
        }
        try {
            SocialUtils.updateMediaCommentCounter(commentCounter, mediaItem);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // Sends the pending trace log together with the API result
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CounterState event) {
        Log.d("dev_debug", "[WebDialogFragment] TraceLogSocialApiResultEvent " + event);
        // The key, the params and the context must all be present. After logging with the added
        // "result" entry, the key and params are cleared so the same trace is sent only once.
        if (!traceKey.isEmpty() && !traceParams.isEmpty() && context != null) {
            traceParams.put("result", event.enabled);
            AppDataUtils.logEvent(context, traceKey, traceParams);
            traceKey = "";
            traceParams.clear();
        }
    }
}
