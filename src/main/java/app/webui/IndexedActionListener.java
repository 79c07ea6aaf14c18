/*
 * Runs one of six UI callbacks on a WebDialogFragment, chosen by type: closing the summarize
 * overlay after a prompt, storing a fresh access token, opening comments, shifting the comment
 * container by margin or by translation, and opening a link in a profile web dialog. Each case
 * reads and writes the fragment's fields directly, and case 0 and the default case both return the
 * summarize button to its enabled look and hide the overlay.
 */
package app.webui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.ui.dialogs.fragments.ProfileWebDialogFragment;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.social.CommentToolbar;

import kotlin.jvm.functions.Function1;

import app.core2.AppComponents;
import app.social.NewsPreferences;
import news.ui.AppContextHolder;
import kotlin.Unit;

/**
 * Callback sink for the web fragment. The type selects the handler and fixes what o must be:
 * Boolean, String, Unit or Float.
 */
public final class IndexedActionListener implements Function1<Object, Unit> {

    /**
     * 0: Boolean prompt result; 1: access-token String; 2: Unit that opens comments; 3 and 4:
     * Float offsets; any other value: URL String.
     */
    public final int type;

    public final WebDialogFragment fragment;

    public IndexedActionListener(WebDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object o) {
        AppComponents components = AppContextHolder.prefs;
        Unit result = Unit.INSTANCE;
        WebDialogFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                Boolean accepted = (Boolean) o;
                // Hides the overlay (8 is View.GONE) and removes its click listener.
                fragment.rootView.findViewById(com.drasaren.android.news_tw.R.id.overlay_view).setVisibility(8);
                fragment.rootView.findViewById(com.drasaren.android.news_tw.R.id.overlay_view).setOnClickListener(null);
                fragment.summarizeShowing = false;
                fragment.summarizeButton.setEnabled(true);
                fragment.summarizeButton.setBackground(null);
                fragment.summarizeButton.setImageDrawable(fragment.getContext()
                        .getDrawable(com.drasaren.android.news_tw.R.drawable.ic_summarize));
                fragment.summarizeButton.setColorFilter(ContextCompat.getColor(fragment.getContext(),
                        com.drasaren.android.news_tw.R.color.mbnews_summarize_enable));
                // Only an accepted prompt stores 100 under the highlight key and, when the login
                // check passes, opens the summary popup.
                if (accepted) {
                    SharedPreferences.Editor editor = components.sharedPreferences.edit();
                    NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
                    // commit writes synchronously, unlike the apply used for the token time in
                    // case 1.
                    editor.putInt("sp-key-show-summary-highlight", 100).commit();
                    if (fragment.checkUserLogin()) {
                        fragment.showSummarizePopup();
                    }
                }
                // Cases 0 and 1 return null instead of Unit.INSTANCE.
                return null;
            }
            case 1: {
                String token = (String) o;
                String source = WebDialogFragment.pendingSource;
                fragment.getClass();
                Log.d("dev_de", "[WebDialogFragment]OnboardingBottomSheetDialog callback");
                // The token and its refresh time in epoch milliseconds are stored before
                // showSummarizePopup is called.
                fragment.accessToken = token;
                SharedPreferences.Editor editor = components.sharedPreferences.edit();
                NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
                editor.putLong("refresh-accesstoken-time", System.currentTimeMillis()).apply();
                fragment.showSummarizePopup();
                return null;
            }
            case 2: {
                Unit value = (Unit) o;
                String source = WebDialogFragment.pendingSource;
                fragment.openComments();
                return result;
            }
            case 3: {
                Float offset = (Float) o;
                // Sets the container's bottom margin to the offset truncated to whole pixels, e.g.
                // 42.7 becomes 42; the cast needs the container's params to be MarginLayoutParams.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fragment.commentContainer.getLayoutParams();
                layoutParams.bottomMargin = offset.intValue();
                fragment.commentContainer.setLayoutParams(layoutParams);
                return result;
            }
            case 4: {
                Float offset = (Float) o;
                if (fragment.commentContainer != null) {
                    CommentToolbar toolbar = fragment.commentToolbar;
                    // The container moves only when a toolbar exists and its height is at least
                    // the offset; e.g. with height 120, offset 80 applies and 150 is ignored.
                    if (toolbar != null && !(toolbar.getCommentToolbarHeight() - offset < 0.0F)) {
                        fragment.commentContainer.setTranslationY(offset);
                    }
                }
                return result;
            }
            default: {
                String url = (String) o;
                String source = WebDialogFragment.pendingSource;
                fragment.getClass();
                // An empty URL opens nothing, but the summarize state is still reset below.
                if (!url.isEmpty()) {
                    ProfileWebDialogFragment profileFragment = new ProfileWebDialogFragment(url);
                    profileFragment.setShowWebControls(false);
                    profileFragment.show(((FragmentActivity) fragment.getContext()).getSupportFragmentManager(), "inAppWeb");
                }
                // Clears both summarize flags and restores the button icon and tint; unlike case 0
                // the button is not re-enabled and the overlay keeps its click listener.
                fragment.summaryRequested = false;
                fragment.summarizeShowing = false;
                fragment.summarizeButton.setBackground(null);
                fragment.summarizeButton.setImageDrawable(fragment.getContext()
                        .getDrawable(com.drasaren.android.news_tw.R.drawable.ic_summarize));
                fragment.summarizeButton.setColorFilter(ContextCompat.getColor(fragment.getContext(),
                        com.drasaren.android.news_tw.R.color.mbnews_summarize_enable));
                fragment.rootView.findViewById(com.drasaren.android.news_tw.R.id.overlay_view).setVisibility(8);
                return result;
            }
        }
    }
}
