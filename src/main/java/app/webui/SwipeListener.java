/*
 * Turns the web view's scroll-to-bottom callback into a scrollNewsToBottom event queued on the web
 * event dispatcher, with the same app-info, source and item payload and launcher package list that
 * the reading heartbeat sends.
 */
package app.webui;

import android.app.Activity;

import com.drasaren.news.ui.SwipeCloseWebView;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import app.social.AppContextHolder;
import app.social.AppDataUtils;
import app.util4.JsEventSender;
import installtime.WebEventDispatcher;

public final class SwipeListener implements SwipeCloseWebView.IWebViewListener {
    public final WebDialogFragment fragment;

    public SwipeListener(WebDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollToBottom() {
        Activity activity = AppContextHolder.activity;
        JSONObject appInfoJson = AppDataUtils.buildAppInfoJson();
        WebDialogFragment fragment = this.fragment;
        JSONObject eventJson = AppDataUtils.buildNewsEventJson(appInfoJson, fragment.fromSource, fragment.itemExtra);
        JSONArray packages = AppDataUtils.getLauncherPackages(fragment.getContext());
        WebEventDispatcher dispatcher = JsEventSender.webView;
        // No event is queued while JsEventSender has no dispatcher.
        if (dispatcher != null) {
            dispatcher.queueEvent(eventJson, "scrollNewsToBottom", packages);
        }
    }
}
