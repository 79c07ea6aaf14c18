/*
 * Handles taps on a magazine source row, and the order of the constructor arguments picks the
 * mode. Mode 0 logs a clickItem analytics event with the source's id and title. It then posts a
 * FragmentHolder wrapping a channel VectorFragment for that source on the default EventBus. Mode 1
 * flips the source's isSubscribe flag and posts an event for the new state. It then redraws the
 * add icon from that state.
 */
package magazine;

import app.core2.AppComponents;

import app.social.AppDataUtils;

import app.state.FragmentHolder;
import app.state.MagazineSourcesHolder;
import app.state.MagazineSourcesWrapper;

import news.ui.AppContextHolder;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.ui.main.VectorFragment;
import com.drasaren.news.ui.main.magazine.viewholder.MagazineSourceViewHolder;

import org.greenrobot.eventbus.EventBus;

public final class MagazineSourceClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final GetMagazineSourceResponse.MagazineSources source;
    public final MagazineSourceViewHolder viewHolder;

    /**
     * Passing context before source selects mode 0, the click that opens the source.
     */
    public MagazineSourceClickListener(MagazineSourceViewHolder magazineSourceViewHolder, Context context, GetMagazineSourceResponse.MagazineSources magazineSources) {
        this.mode = 0;
        this.viewHolder = magazineSourceViewHolder;
        this.context = context;
        this.source = magazineSources;
    }

    @Override
    public final void onClick(View view) {
        Object event;
        switch (this.mode) {
            case 0:
                Context context = this.context;
                GetMagazineSourceResponse.MagazineSources magazineSources = this.source;
                ArrayMap arrayMap = new ArrayMap();
                // Both the tab value and the choice of tabPage label come from the shared
                // AppComponents store.
                AppComponents components = AppContextHolder.prefs;
                // Which label is logged as tabPage depends on the boolean held in
                // components.store.
                String string = ((Boolean) components.store.i).booleanValue() ? context.getResources().getString(R.string.settings_magazines_source_2) : context.getResources().getString(R.string.settings_magazines_source_1);
                // For a source with _id "abc" and title "Weekly", the event carries channelId
                // "abc" and title "Weekly", alongside the fixed type and the tab and tabPage
                // values.
                arrayMap.put("type", "magazineSource");
                arrayMap.put("tab", components.store.d.prefsKey);
                arrayMap.put("tabPage", string);
                arrayMap.put("channelId", magazineSources._id);
                arrayMap.put("title", magazineSources.title);
                AppDataUtils.logEvent(context, "clickItem", arrayMap);
                Log.v("robin_debug", "MagazineSourceViewHolder getRoot " + magazineSources);
                // The fragment is built from the id and given the title. It is not shown here but
                // handed on as a FragmentHolder event.
                VectorFragment newChannelInstance = VectorFragment.newChannelInstance(magazineSources._id);
                newChannelInstance.setTitle(magazineSources.title);
                EventBus.getDefault().post(new FragmentHolder(newChannelInstance));
                return;
            default:
                Log.v("robin_debug", "MagazineSourceViewHolder magazineImg " + this.source);
                GetMagazineSourceResponse.MagazineSources magazineSources2 = this.source;
                // Toggle the subscription and announce the new state.
                boolean subscribed = !magazineSources2.isSubscribe;
                magazineSources2.isSubscribe = subscribed;
                // A source that was unsubscribed becomes subscribed and posts a
                // MagazineSourcesHolder. A subscribed one becomes unsubscribed and posts a
                // MagazineSourcesWrapper.
                if (subscribed) {
                    event = new MagazineSourcesHolder(magazineSources2);
                } else {
                    event = new MagazineSourcesWrapper(magazineSources2);
                }
                EventBus.getDefault().post(event);
                // The icon is rebuilt after posting, from the flag just set, so the row matches
                // the state the event announced.
                this.viewHolder.binding.magazineAdd.setIcon(MagazineSourceViewHolder.buildIcon(this.context, this.source.isSubscribe));
                return;
        }
    }

    /**
     * Passing source before context selects mode 1, the subscribe toggle.
     */
    public MagazineSourceClickListener(MagazineSourceViewHolder magazineSourceViewHolder, GetMagazineSourceResponse.MagazineSources magazineSources, Context context) {
        this.mode = 1;
        this.viewHolder = magazineSourceViewHolder;
        this.source = magazineSources;
        this.context = context;
    }
}
