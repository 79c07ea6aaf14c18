/*
 * One click handler whose behaviour is picked by mode, with target cast to the type that mode
 * expects. Mode 0 stores the summary highlight preference, then shows a WebDialogFragment's
 * summarize popup if its login check passes. Mode 1 sends an EmailFragment's verification code,
 * and mode 2 runs an IntroPageBuilder's onComplete. Any other mode moves focus inside a Pinview
 * and forwards the click to its listener.
 */
package app.webui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.goodiebag.pinview.Pinview;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.onboarding.EmailFragment;

import util.ListUtils;
import app.onboarding.IntroPageBuilder;
import app.social.NewsPreferences;
import news.ui.AppContextHolder;

final public class ClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Cast in onClick to WebDialogFragment, EmailFragment, IntroPageBuilder or Pinview according
     * to mode; a mismatch throws ClassCastException.
     */
    public final Object target;
    public ClickListener(Object fragment, int listener){
        this.mode = listener;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Log.d("kai_de","onClick dialogWebSummarize");
                SharedPreferences.Editor editor = AppContextHolder.prefs.sharedPreferences.edit();
                NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
                // commit() writes 100 under the highlight key synchronously, before the login
                // check runs.
                editor.putInt("sp-key-show-summary-highlight", 100).commit();
                String tag = WebDialogFragment.TAG;
                final WebDialogFragment fragment = (WebDialogFragment) target;
                if(fragment.checkUserLogin())
                    fragment.showSummarizePopup();
                break;
            }
            case 1:{
                EmailFragment.sendVerificationCode((EmailFragment) target);
                break;
            }
            case 2:{
                ((IntroPageBuilder)target).onComplete.run();
                break;
            }
            default:{
                final Pinview fragment = (Pinview)target;
                // Focus the first empty box; if every box is filled, focus the last one.
                boolean focused = false;
                for (EditText et : fragment.d_3) {
                    if (et.length() == 0) {
                        et.requestFocus();
                        fragment.b();
                        focused = true;
                        break;
                    }
                }
                if (!focused && fragment.d_3.size() > 0) {
                    // Reached only when no box is empty and the list is non-empty, which the size
                    // check guarantees.
                    EditText lastEditText = (EditText) ListUtils.getFromEnd(fragment.d_3, 1);
                    lastEditText.requestFocus();
                }

                // The Pinview's own listener, if set, runs after focus has moved.
                if (fragment.s != null) {
                    fragment.s.onClick(fragment);
                }
            }
        }
    }
}
