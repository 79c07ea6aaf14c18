/*
 * Logs a "clickItem" analytics event for the magazine item bound to a list holder, then opens that
 * item's channel by posting a channel VectorFragment inside a FragmentHolder on the default
 * EventBus.
 */
package app.ui.click;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import app.core2.AppComponents;
import app.social.AppDataUtils;
import app.state.FragmentHolder;

import com.drasaren.news.protocal.model.MagazineVectorItem;
import com.drasaren.news.ui.main.VectorFragment;
import com.drasaren.news.ui.vector.view.holder.MagazineListViewHolder;

import news.ui.AppContextHolder;

import org.greenrobot.eventbus.EventBus;

public final class MagazineClickListener implements View.OnClickListener {
    public final MagazineListViewHolder holder;

    public MagazineClickListener(MagazineListViewHolder magazineListViewHolder) {
        this.holder = magazineListViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MagazineListViewHolder magazineListViewHolder = this.holder;
        Log.v("dev_debug", "MagazineListViewHolder magz source " + magazineListViewHolder.magazineItem);

        Context context = magazineListViewHolder.context;
        // The item is read from the holder at click time rather than captured, so the listener
        // follows whatever item the holder is bound to when it is tapped.
        MagazineVectorItem magazineVectorItem = magazineListViewHolder.magazineItem;

        // The event payload holds the item type, the current tab key and tab-page JSON from the
        // shared prefs store, the channel id and the header title.
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("type", magazineVectorItem.getType());
        AppComponents prefs = AppContextHolder.prefs;
        arrayMap.put("tab", prefs.store.d.prefsKey);
        arrayMap.put("tabPage", prefs.store.d.prefsJson);

        arrayMap.put("channelId", magazineVectorItem.getChannelId());
        arrayMap.put("title", magazineVectorItem.getHeader().title);

        AppDataUtils.logEvent(context, "clickItem", arrayMap);

        // The fragment is built only after the event is logged, from the same holder item, and
        // uses its channel id and header title.
        VectorFragment newInstance = VectorFragment.newChannelInstance(magazineListViewHolder.magazineItem.getChannelId());
        newInstance.setTitle(magazineListViewHolder.magazineItem.getHeader().title);
        EventBus.getDefault().post(new FragmentHolder(newInstance));
    }
}
