/*
 * Handles clicks on banner carousel items, with type picking the action. Type 0 treats item as an
 * IaaVectorItem: it logs the click and tries to open its action URL outside the app, showing the
 * in-app web dialog only if that fails. Type 1 treats item as a video: it records and logs the
 * click and opens its ref in the web dialog. Other values treat item as a channel and post a
 * channel VectorFragment on the default EventBus. Unlike the other listeners, this one builds the
 * dialog with newInstance(title, url) and never sets pendingSource.
 */
package app.ui.click;

import app.social.ExternalLinkOpener;
import app.social.DisplayUtils;
import app.state.FragmentHolder;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.protocal.model.IaaVectorItem;
import com.drasaren.news.protocal.model.VectorItem;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.main.VectorFragment;
import com.drasaren.news.ui.vector.view.holder.CarouselBannerViewHolder;

import org.greenrobot.eventbus.EventBus;

public final class VectorItemClickListener implements View.OnClickListener {
    public final int type;
    public final VectorItem item;
    public final Context context;

    public VectorItemClickListener(VectorItem item, Context context, int type) {
        this.type = type;

        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        int i = CarouselBannerViewHolder.viewType;
        switch (this.type) {
            case 0:
                IaaVectorItem iaaVectorItem = (IaaVectorItem) this.item;
                // The click is logged before the open attempt, so an external open that fails
                // still counts once.
                iaaVectorItem.logClickItem(this.context);
                // Fall back to the in-app browser when the link cannot be opened externally
                if (!ExternalLinkOpener.openLink(this.context, iaaVectorItem.getActionURL())) {
                    // The fallback dialog needs context to be a FragmentActivity. Its title comes
                    // from getTitle, while the video branch uses getMainTitle.
                    WebDialogFragment.newInstance(iaaVectorItem.getTitle(), iaaVectorItem.getActionURL())
                            .show(((FragmentActivity)this.context).getSupportFragmentManager(), "InAppWeb");
                    break;
                } else {
                    break;
                }
            case 1:
                Log.v("dev_debug", "CarouselBannerViewHolder setOnItemClickListener getContentTags " + this.item.getContentTags() + "/" + this.item.getTabPage());
                // Throws ClassCastException if type 1 is paired with an item that is not a
                // VideoVectorItem.
                VideoVectorItem videoVectorItem = (VideoVectorItem) this.item;
                DisplayUtils.recordVideoClick(this.context, videoVectorItem);
                videoVectorItem.logClickItem(this.context);
                // The dialog loads the item's ref rather than an action URL.
                WebDialogFragment.newInstance(videoVectorItem.getMainTitle(), videoVectorItem.getRef())
                        .show(((FragmentActivity)this.context).getSupportFragmentManager(), "InAppWeb");
                break;
            default:
                // Every type other than 0 and 1 lands here, so an unexpected type value is treated
                // as a channel.
                ChannelVectorItem channelVectorItem = (ChannelVectorItem) this.item;
                channelVectorItem.logClickItem(this.context);
                VectorFragment vectorFragment = VectorFragment.newInstance("channel", channelVectorItem.getId());
                // The title comes from getMainTitle, while MediaItemClickListener's type-1 path
                // uses getTitle.
                vectorFragment.setTitle(channelVectorItem.getMainTitle());
                EventBus.getDefault().post(new FragmentHolder(vectorFragment));
                break;
        }
    }
}
