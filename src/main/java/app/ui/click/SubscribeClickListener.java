/*
 * Toggles the subscription state of the magazine source bound to a checkbox grid holder when the
 * holder is tapped. It flips the holder's selected style and the source's isSubscribe flag
 * together and logs the change with the tab page's from-tag. It then hands the source to
 * toggleSubscription and posts two EventBus events: a BooleanHolder(0) and an event whose type
 * depends on the new state.
 */
package app.ui.click;

import android.view.View;

import app.social.AppDataUtils;
import app.social.ExternalLinkOpener;
import app.state.BooleanHolder;
import app.state.MagazineSourcesHolder;
import app.state.MagazineSourcesWrapper;

import com.drasaren.news.protocal.model.MediaVectorItem;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.ui.vector.view.holder.GridCheckboxMediaViewHolder;

import org.greenrobot.eventbus.EventBus;

public final class SubscribeClickListener implements View.OnClickListener {
    public final GridCheckboxMediaViewHolder holder;
    public final MediaVectorItem item;

    public SubscribeClickListener(GridCheckboxMediaViewHolder holder, MediaVectorItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        GridCheckboxMediaViewHolder holder = this.holder;
        GetMagazineSourceResponse.MagazineSources magazineSources = holder.magazineSource;
        // A tap does nothing until the holder has a source bound.
        if (magazineSources == null) {
            return;
        }
        MediaVectorItem mediaVectorItem = this.item;
        // The style and flag are updated before toggleSubscription and the events, so everything
        // after this point sees the new state.
        if (magazineSources.isSubscribe) {
            holder.setSelectedStyle(false);
            GetMagazineSourceResponse.MagazineSources magazineSources2 = holder.magazineSource;
            magazineSources2.isSubscribe = false;
            AppDataUtils.logMagazineUnsubscribe(magazineSources2._id, magazineSources2.title, mediaVectorItem.getTabPage().getFromTag());
        } else {
            holder.setSelectedStyle(true);
            GetMagazineSourceResponse.MagazineSources magazineSources3 = holder.magazineSource;
            magazineSources3.isSubscribe = true;
            AppDataUtils.logMagazineSubscribe(magazineSources3._id, magazineSources3.title, mediaVectorItem.getTabPage().getFromTag());
        }
        ExternalLinkOpener.toggleSubscription(holder.magazineSource);
        EventBus.getDefault().post(new BooleanHolder(0));
        GetMagazineSourceResponse.MagazineSources magazineSources4 = holder.magazineSource;
        boolean z = magazineSources4.isSubscribe;
        // A newly subscribed source is posted as a MagazineSourcesHolder and an unsubscribed one
        // as a MagazineSourcesWrapper, so subscribers can tell the two apart by event type.
        EventBus.getDefault().post(z ? new MagazineSourcesHolder(magazineSources4) : new MagazineSourcesWrapper(magazineSources4));
    }
}
