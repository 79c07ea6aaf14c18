/*
 * Handles clicks on WebDialogFragment controls, chosen by type: back, two routes to the
 * contact-info page, a link sheet for the current URL, and a reload. Each listener holds one
 * fragment and acts on its views and child fragment manager.
 */
package app.webui;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.dialogs.fragments.WebLinkBottomSheetDialogFragment;

import app.social.NewsPreferences;

public final class IndexedClickListener implements View.OnClickListener {

    public final int type;

    public final WebDialogFragment fragment;

    public IndexedClickListener(WebDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WebDialogFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                String source = WebDialogFragment.pendingSource;
                fragment.handleBackPress();
                return;
            }
            case 1: {
                String source = WebDialogFragment.pendingSource;
                // Opens the contact-info page as a child WebDialogFragment tagged InAppWeb.
                WebDialogFragment.newInstance(fragment.getString(R.string.settings_contact_info), "https://static.newsapp.example/news/policies/contact_info.html?appId=com.example.news").show(fragment.getChildFragmentManager(), "InAppWeb");
                return;
            }
            case 2:
                // While isContactInfoPage is set, this click opens nothing.
                if (WebDialogFragment.isContactInfoPage) {
                    fragment.getClass();
                    return;
                } else {
                    WebDialogFragment.newInstance(fragment.getString(R.string.settings_contact_info), "https://static.newsapp.example/news/policies/contact_info.html?appId=com.example.news").show(fragment.getChildFragmentManager(), "InAppWeb");
                    return;
                }
            case 3: {
                // getUrl may return null before a page loads; the value is passed as is under
                // arg-web-url.
                String url = fragment.webView.getUrl();
                Bundle bundle = new Bundle();
                NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
                bundle.putString("arg-web-url", url);
                WebLinkBottomSheetDialogFragment linkFragment = new WebLinkBottomSheetDialogFragment();
                linkFragment.setArguments(bundle);
                linkFragment.show(fragment.getChildFragmentManager(), "WebLink");
                return;
            }
            default:
                // Disables and greys the header icon, then reloads the page.
                fragment.headerIconView.setEnabled(false);
                fragment.headerIconView.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.mbnews_summarize_disable));
                fragment.webView.reload();
                return;
        }
    }
}
