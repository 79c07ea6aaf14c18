/*
 * Handles clicks on carousel media items, where type picks the action. Type 0 treats item as a
 * video: it records and logs the click, then opens the item in the in-app web dialog. Any other
 * type treats item as a channel and posts a FragmentHolder wrapping a channel VectorFragment on
 * the default EventBus. The item's runtime class must match type, or the casts throw
 * ClassCastException.
 */
package app.ui.click;

import app.social.DisplayUtils;
import app.state.FragmentHolder;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.protocal.model.MediaVectorItem;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.main.VectorFragment;
import com.drasaren.news.ui.vector.view.holder.CarouselMediaViewHolder;

import org.greenrobot.eventbus.EventBus;

public final class CarouselMediaClickListener implements View.OnClickListener {
    public final int type;
    public final CarouselMediaViewHolder holder;
    public final MediaVectorItem item;

    public CarouselMediaClickListener(CarouselMediaViewHolder holder, MediaVectorItem item, int type) {
        this.type = type;

        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = CarouselMediaViewHolder.viewType;
                Log.v("dev_debug", "CarouselMediaViewHolder setOnItemClickListener getContentTags " + this.item.getContentTags() + "/" + this.item.getTabPage());
                // Throws ClassCastException if type 0 is paired with an item that is not a
                // VideoVectorItem.
                VideoVectorItem videoVectorItem = (VideoVectorItem) this.item;
                DisplayUtils.recordVideoClick(this.holder.context, videoVectorItem);
                this.item.logClickItem(this.holder.context);
                // A static field, set just before the dialog is created and shown. It is shared by
                // all callers, and MediaItemClickListener assigns the same value.
                WebDialogFragment.pendingSource = "home";
                // The holder's context must be a FragmentActivity, or this cast fails before the
                // dialog appears.
                WebDialogFragment.newInstanceFromItem(this.item, "").show(((FragmentActivity)this.holder.context).getSupportFragmentManager(), "InAppWeb");
                break;
            default:
                // The click is logged before the cast, so a mismatched item is still logged before
                // the ClassCastException.
                this.item.logClickItem(this.holder.context);
                ChannelVectorItem channelVectorItem = (ChannelVectorItem) this.item;
                VectorFragment newInstance = VectorFragment.newInstance("channel", channelVectorItem.getId());
                newInstance.setTitle(this.item.getMainTitle());
                // Navigation is handed off by posting the fragment on the default EventBus, not by
                // a fragment transaction here.
                EventBus.getDefault().post(new FragmentHolder(newInstance));
                break;
        }
    }
}
