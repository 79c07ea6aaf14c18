/*
 * Routes app URIs to on-screen actions by string prefix. An "open" URI shows a link either in an
 * outside app through ACTION_VIEW or in an in-app web dialog. A "navigate" URI posts tab, channel
 * and page events on the default EventBus, and it can open the push center dialog. The static
 * pushID is state shared between the two overloads: the three-argument form stores it, and the
 * push center reads it later.
 */
package com.drasaren.news.classes;

import app.social.AppDataUtils;
import app.social.ExternalLinkOpener;
import app.state.FragmentHolder;
import app.state.TabPageHolder;
import app.state.TextHolder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.dialogs.fragments.PushCenterDialogFragment;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.main.VectorFragment;
import com.drasaren.news.ui.main.magazine.MagazineSourceFragment;

import org.greenrobot.eventbus.EventBus;

public class SchemeHandler {
    /**
     * The two-argument handleScheme does not reset this field, so a later navigation to the push
     * center still focuses the last stored id.
     */
    public static String pushID = "";

    public static boolean handleScheme(Context context, String string) {
        Log.v("dev_debug", "[SchemeHandler]");
        if (string.startsWith("mbnews://open")) {
            handleOpenScheme(context, string);
            return true;
        } else if (string.startsWith("mbnews://navigate")) {
            handleNavigateScheme(context, string);
            return true;
        }
        return false;
    }

    /**
     * Same routing as above, but it stores pushID first, so the push center can focus that push,
     * and it reports no result.
     */
    public static void handleScheme(Context context, String string, String pushID) {
        SchemeHandler.pushID = pushID;
        if (string.startsWith("mbnews://open")) {
            handleOpenScheme(context, string);
        } else if (string.startsWith("mbnews://navigate")) {
            handleNavigateScheme(context, string);
        }
    }

    public static void handleOpenScheme(Context context, String string) {
        Uri uri = Uri.parse(string);
        String title = AppDataUtils.getDecodedQueryParam(uri, "title");
        String link = AppDataUtils.getDecodedQueryParam(uri, "link");
        // When the external parameter is absent, it defaults to false, so the link opens in the
        // in-app web dialog.
        boolean isExternal = uri.getBooleanQueryParameter("external", false);

        if (isExternal) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ExternalLinkOpener.showToast(context, context.getString(R.string.message_try_again_later));
            }
        } else {
            // Marks the source as "push" only when no other caller has already set a pending
            // source.
            if (WebDialogFragment.pendingSource.equals("")) {
                WebDialogFragment.pendingSource = "push";
            }
            WebDialogFragment dialog = WebDialogFragment.newInstance(title, Uri.encode(link, ":/![].,%?&="));
            dialog.setHeaderHidden(true);
            // The context must be a FragmentActivity here; any other context throws
            // ClassCastException.
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "InAppWeb");
        }
    }

    /**
     * The tab, channel and page sections are independent, so a single URI can post several events,
     * in that order.
     */
    public static void handleNavigateScheme(Context context, String string) {
        Uri uri = Uri.parse(string);
        Log.v("dev_debug", "[SchemeHandler] handleNavigateScheme " + uri);

        String tab = AppDataUtils.getDecodedQueryParam(uri, "tab");
        String tabPage = AppDataUtils.getDecodedQueryParam(uri, "tabPage");
        Log.v("dev_debug", "[SchemeHandler] tab " + tab + "/" + tabPage);
        if (tab != null && !tab.isEmpty()) {
            if (tabPage != null && !tabPage.isEmpty()) {
                EventBus.getDefault().post(new TabPageHolder(tab, tabPage, ""));
            } else {
                EventBus.getDefault().post(new TextHolder(tab));
            }
        }

        String title = AppDataUtils.getDecodedQueryParam(uri, "title");
        String channelId = AppDataUtils.getDecodedQueryParam(uri, "channel");
        Log.v("dev_debug", "[SchemeHandler] channelId " + channelId);
        // The title is read independently of the channel and may be null when set on the fragment.
        if (channelId != null && !channelId.isEmpty()) {
            VectorFragment fragment = VectorFragment.create("channel", channelId);
            fragment.setTitle(title);
            EventBus.getDefault().post(new FragmentHolder(fragment));
        }

        String name = AppDataUtils.getDecodedQueryParam(uri, "page");
        String vectorID = AppDataUtils.getDecodedQueryParam(uri, "vectorId");
        Log.v("dev_debug", "[SchemeHandler] page " + name + "/" + vectorID);
        // Page names other than the ones checked below do nothing. This section reuses the tabPage
        // value read earlier.
        if (name != null && !name.isEmpty()) {
            if (name.equals("pushCenter")) {
                PushCenterDialogFragment fragment = new PushCenterDialogFragment();
                fragment.focusPushId = pushID;
                fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "PushCenterDialogFragment");
            } else if (name.equals("magazineSource")) {
                MagazineSourceFragment fragment = new MagazineSourceFragment();
                EventBus.getDefault().post(new FragmentHolder(fragment));
            } else if (name.equals("home") || name.equals("news") || name.equals("magazine")) {
                // tabPage wins over vectorId; for example, page=news&tabPage=x&vectorId=y posts
                // TabPageHolder("news", "x", "").
                if (tabPage != null && !tabPage.isEmpty()) {
                    EventBus.getDefault().post(new TabPageHolder(name, tabPage, ""));
                } else if (vectorID != null && !vectorID.isEmpty()) {
                    EventBus.getDefault().post(new TabPageHolder(name, "", vectorID));
                } else {
                    EventBus.getDefault().post(new TextHolder(name));
                }
            }
        }
    }
}
