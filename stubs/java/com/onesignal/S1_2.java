// Stand-in for part of the OneSignal push SDK: sets up the web view an in-app message is shown in.
package com.onesignal;

import android.app.Activity;
import android.webkit.WebView;

public class S1_2 {
    public WebView a;
    public Object message;

    public static void c(S1_2 presenter, Activity activity, String html, Object message) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        presenter.a = webView;
        presenter.message = message;
    }
}
