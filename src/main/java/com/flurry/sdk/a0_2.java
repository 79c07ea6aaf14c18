package com.flurry.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.util.Log;

import ads.builder.IaaCallback;
import app.iaa.IaaHelper;
import app.iaa.IaaResponseHandler;
import app.news.feed.ShowKeyboardRunnable;
import app.social.PushSaveTask;
import app.util4.JsEventSender;
import installtime.IaaDetailsCallback;
import installtime.IaaResultCallback;
import installtime.WebEventDispatcher;
import network.ServerTask;

import com.mixerboxlabs.commonlib.CommonLib;
import com.mixerboxlabs.commonlib.init.IACPSInterface;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The service behind the promo page's "commonLib" bridge (JsBridge) and the owner of the update
 * callbacks. kind tells the instances apart: 11 is the bridge's.
 */
public final class a0_2 implements IACPSInterface, CommonLib.InitCallback {
    public final int kind;

    // The trigger setup the page sent last.
    public static JSONArray setup;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void setup(JSONArray setup) {
        a0_2.setup = setup;
    }

    @Override
    public void log(Object log) {
        Log.d("CommonLib", "log: " + log);
    }

    /**
     * The page's script is ready: events go to it from now on, and the promotion info is
     * fetched for it; the event queued before is replayed once that info is in.
     */
    @Override
    public void ready(Activity activity) {
        WebEventDispatcher webView = JsEventSender.webView;
        if (webView != null) {
            webView.setMJavascriptReady(true);
        }
        new ServerTask(new IaaResponseHandler(activity, new IaaResultCallback(this, 0)))
                .fetchIaaInfo(activity, IaaHelper.INSTANCE.buildAppStats(activity), "https://acps-api.example/prod/client/getiaa");
    }

    @Override
    public void showDialog(Activity activity, JSONObject dialog) {
        activity.runOnUiThread(new PushSaveTask(dialog, activity, 3, this));
    }

    @Override
    public void reload(Activity activity) {
        WebEventDispatcher webView = JsEventSender.webView;
        if (webView != null) {
            activity.runOnUiThread(webView::reload);
        }
    }

    @Override
    public void update(Object update, String key) {
        handleMessage(update, key);
    }

    // A promotion for the page's trigger is fetched and, when there is one, shown.
    @Override
    public void showIaa(Activity activity, JSONObject iaaEvent) {
        new ServerTask(new IaaResponseHandler(activity, new IaaDetailsCallback(activity, iaaEvent)))
                .fetchIaaInfo(activity, IaaHelper.INSTANCE.buildAppStats(activity), "https://acps-api.example/prod/client/getiaa");
    }

    // The promotion with the page's id is fetched and, when there is one, shown.
    @Override
    public void showIaaWithId(Activity activity, JSONObject iaaIdEvent) {
        new ServerTask(new IaaResponseHandler(activity, new IaaDetailsCallback(activity, iaaIdEvent)))
                .fetchIaaWithId(activity, iaaIdEvent.optInt("id", -1), "https://acps-api.vendor.example/prod/client/getiaa/");
    }

    @Override
    public void handleMessage(Object message, String key) {
        CommonLib.MessageCallback callback = JsEventSender.messageCallback;
        if (callback != null) {
            callback.handleMessage(message, key);
        } else {
            Log.d("CommonLib", "unhandled message " + key + ": " + message);
        }
    }

    @Override
    public void onForcedUpdate() {
        CommonLib.InitCallback callback = CommonLib.initCallback;
        if (callback != null) {
            callback.onForcedUpdate();
        }
    }

    @Override
    public void onOptionalUpdate() {
        CommonLib.InitCallback callback = CommonLib.initCallback;
        if (callback != null) {
            callback.onOptionalUpdate();
        }
    }

    // A button of a count-down dialog was pressed: the page is told which, then its scheme opens.
    public static void G(a0_2 owner, String key, JSONObject dialogInfo, String button, Activity activity, String scheme) {
        JsEventSender.dispatchExtra(dialogInfo, key, button);
        IaaCallback callback = JsEventSender.adCallback;
        try {
            (callback != null ? callback : new IaaCallback(0)).openScheme(activity, null, scheme);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // The promotion info goes to the page (updateIAAInfo).
    public static void L(JSONObject iaaJson) {
        WebEventDispatcher webView = JsEventSender.webView;
        if (webView != null) {
            ((Activity) webView.getContext()).runOnUiThread(new ShowKeyboardRunnable(7, iaaJson, webView));
        }
    }
}
