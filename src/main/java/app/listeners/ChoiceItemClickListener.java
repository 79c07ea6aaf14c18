/*
 * Handles a click in a single-choice dialog, with the kind picking what is being chosen. Kind 0
 * sets a group id, kind 1 sets a server, and any other kind sets a prefecture. Each branch writes
 * the choice to shared preferences and posts an EventBus event, then cancels the dialog. For kinds
 * 0 and 1 the items must be Pairs with a String first element, and for other kinds they must be
 * plain Strings. The target dialog must be the subclass that matches the kind, or the cast throws
 * ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import app.core2.AppComponents;
import app.social.NewsPreferences;
import app.state.GroupIdChangedEvent;
import app.state.PrefectureChangedEvent;
import app.state.ServerChangedEvent;
import app.util4.JsEventSender;

import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.protocal.request.UpdateUserMetadataRequest;
import com.drasaren.news.ui.dialogs.DevelopGroupIdDialog;
import com.drasaren.news.ui.dialogs.DevelopServerDialog;
import com.drasaren.news.ui.dialogs.MbNewsAlertDialog;
import com.drasaren.news.ui.dialogs.PrefectureDialog;

import java.util.ArrayList;
import java.util.List;

import news.ui.AppContextHolder;

import org.json.JSONObject;
import com.drasaren.news.protocal.request.MbNewsRequest;

public final class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final MbNewsAlertDialog dialog;
    public final List items;

    public ChoiceItemClickListener(MbNewsAlertDialog dialog, ArrayList list, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.items = list;
    }

    @Override
    // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // AppContextHolder.prefs must already be set up before any click arrives. Its in-memory
        // store, preferences and context are all used below.
        AppComponents components = AppContextHolder.prefs;
        List items = this.items;
        MbNewsAlertDialog target = dialog;
        switch (this.kind) {
            case 0:
                int defaultId = DevelopGroupIdDialog.defaultId;
                Dialog dialog = (DevelopGroupIdDialog) target;
                // getClass() throws NullPointerException if the target dialog is null, so a
                // missing dialog fails before any state changes.
                dialog.getClass();
                // Every occurrence of the prefix is removed, not just a leading one. For example,
                // "GroupId.beta" becomes "beta", and an item without the prefix is stored
                // unchanged.
                String groupId = ((String) ((Pair) items.get(position)).first).replace("GroupId.", "");
                // The in-memory value and the persisted value are both updated, so code that reads
                // either one sees the new group id.
                components.store.c.groupId = groupId;
                SharedPreferences.Editor editor = components.sharedPreferences.edit();
                NewsPreference[] defaultSources = NewsPreferences.DEFAULT_NEWS_SOURCES;
                // apply() writes to disk asynchronously, so the event below can arrive before the
                // write has finished.
                editor.putString("sp-key-develop-group-id", groupId).apply();
                org.greenrobot.eventbus.EventBus.getDefault().post(new GroupIdChangedEvent());
                dialog.cancel();
                return;
            case 1:
                int defaultId2 = DevelopServerDialog.defaultId;
                Dialog dialog2 = (DevelopServerDialog) target;
                dialog2.getClass();
                String first = (String) ((Pair) items.get(position)).first;
                SharedPreferences.Editor editor2 = components.sharedPreferences.edit();
                NewsPreference[] defaultSources2 = NewsPreferences.DEFAULT_NEWS_SOURCES;
                // Only the server string itself is saved. The pair's second element is ignored.
                editor2.putString("sp-key-develop-server", first).apply();
                org.greenrobot.eventbus.EventBus.getDefault().post(new ServerChangedEvent());
                dialog2.cancel();
                return;
            default:
                int defaultId3 = PrefectureDialog.defaultId;
                Dialog dialog3 = (PrefectureDialog) target;
                dialog3.getClass();
                String location = (String) items.get(position);
                // Picking the prefecture that is already current skips every side effect and only
                // closes the dialog.
                if (!components.store.c.prefectureCode.equals(location)) {
                    JSONObject object = new JSONObject();
                    // Any failure while building or sending the JS event is swallowed, so the new
                    // prefecture is still saved and sent to the server.
                    try {
                        object.put("userLocation", location);
                        JsEventSender.dispatchParams(object, null);
                    } catch (Exception e) {
                    }
                    components.store.c.prefectureCode = location;
                    SharedPreferences.Editor editor3 = components.sharedPreferences.edit();
                    NewsPreference[] defaultSources3 = NewsPreferences.DEFAULT_NEWS_SOURCES;
                    editor3.putString("sp-key-prefecture", location).apply();
                    // The server is told about the new user metadata after the local state has
                    // changed and before listeners get the event.
                    ClientProxy.instance(components.context).sendRequest(MbNewsRequest.UPDATE_USER_METADATA, new UpdateUserMetadataRequest());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new PrefectureChangedEvent());
                }
                dialog3.cancel();
                return;
        }
    }
}
