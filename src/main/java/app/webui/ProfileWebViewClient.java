/*
 * WebViewClient for a ProfileWebDialogFragment that hands each navigation request carrying a URL
 * to ExternalLinkOpener and keeps the fragment's back, forward and refresh buttons in step with
 * page loading.
 */
package app.webui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.drasaren.news.ui.dialogs.fragments.ProfileWebDialogFragment;

import app.social.ExternalLinkOpener;

public final class ProfileWebViewClient extends WebViewClient {
    public final ProfileWebDialogFragment fragment;

    public ProfileWebViewClient(ProfileWebDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = null;
        Log.v("debug-web", "shouldOverrideUrlLoading -2: " + String.valueOf(request != null ? request.getUrl() : null));
        // Requests without a URL fall back to the default WebViewClient decision.
        Uri requestUrl = request != null ? request.getUrl() : null;
        Fragment fragment = this.fragment;
        boolean handled;
        if (requestUrl != null) {
            handled = ExternalLinkOpener.openLink(fragment.getContext(), String.valueOf(request != null ? request.getUrl() : null));
        } else {
            handled = super.shouldOverrideUrlLoading(view, request);
        }
        if (handled) {
            String.valueOf(request != null ? request.getUrl() : uri);
            fragment.getClass();
        }
        // True tells the WebView not to load the URL itself because ExternalLinkOpener handled it;
        // false lets the WebView load it.
        return handled;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.v("debug-web", "onPageStarted");
        super.onPageStarted(view, url, favicon);
        // Passes false while a page loads; onPageFinished passes true only after updating back and
        // forward, which then reflect the new history.
        this.fragment.updateRefreshButton(false);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Log.v("debug-web", "onPageFinished: " + url);
        super.onPageFinished(view, url);
        ProfileWebDialogFragment fragment = this.fragment;
        fragment.updateForwardButton();
        fragment.updateBackButton();
        fragment.updateRefreshButton(true);
    }
}
