/*
 * Reacts to a tap on a grid media item in one of two ways chosen at construction. For a video it
 * records the click, logs it and opens the item in an in-app web dialog. For a channel it logs the
 * click, sends a coupon-click event to the JavaScript side and posts a channel VectorFragment on
 * the default EventBus. Both paths read the holder's context, and each casts the item to the
 * subtype its path expects.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.social.AppContextHolder;
import app.social.AppDataUtils;
import app.social.DisplayUtils;
import app.state.FragmentHolder;
import app.util4.JsEventSender;

import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.protocal.model.MediaVectorItem;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.main.VectorFragment;
import com.drasaren.news.ui.vector.view.holder.GridMediaViewHolder;

import org.greenrobot.eventbus.EventBus;

public final class GridMediaClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int $r8$classId;
    public final GridMediaViewHolder holder;
    public final MediaVectorItem item;

    public GridMediaClickListener(GridMediaViewHolder holder, MediaVectorItem item, int classId) {
        this.$r8$classId = classId;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        MediaVectorItem mediaVectorItem = this.item;
        GridMediaViewHolder gridMediaViewHolder = this.holder;
        switch (this.$r8$classId) {
            case 0:
                int i = GridMediaViewHolder.viewType;
                Log.v("dev_debug", "GridMediaViewHolder setOnItemClickListener getContentTags " + mediaVectorItem.getContentTags() + "/" + mediaVectorItem.getTabPage());
                // Case 0 assumes the item is a VideoVectorItem; any other subtype throws
                // ClassCastException here.
                VideoVectorItem videoVectorItem = (VideoVectorItem) mediaVectorItem;
                Context context = gridMediaViewHolder.context;
                DisplayUtils.recordVideoClick(context, videoVectorItem);
                mediaVectorItem.logClickItem(context);
                // The static pendingSource is set to "home" before the dialog is created, so it
                // already holds that value when newInstanceFromItem and show run.
                WebDialogFragment.pendingSource = "home";
                // The context is cast to FragmentActivity to reach its support fragment manager,
                // so the holder must belong to such an activity; the dialog is shown under the tag
                // "InAppWeb" with an empty action.
                WebDialogFragment.newInstanceFromItem(mediaVectorItem, "").show(((FragmentActivity) context).getSupportFragmentManager(), "InAppWeb");
                return;
            default:
                mediaVectorItem.logClickItem(gridMediaViewHolder.context);
                Activity activity = AppContextHolder.activity;
                // The item's extra is turned into a string and wrapped by buildCouponClickJson,
                // then dispatched as a "click" event.
                JsEventSender.dispatchEvent("click", AppDataUtils.buildCouponClickJson(mediaVectorItem.getItemExtra().toString()));
                // The default path casts the item to ChannelVectorItem, opens it with source type
                // "channel" and its id, and titles the fragment with the item's main title.
                VectorFragment newInstance = VectorFragment.newInstance("channel", ((ChannelVectorItem) mediaVectorItem).getId());
                newInstance.setTitle(mediaVectorItem.getMainTitle());
                EventBus.getDefault().post(new FragmentHolder(newInstance));
                return;
        }
    }
}
