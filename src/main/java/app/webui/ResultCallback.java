/*
 * Kotlin Function1 callback whose handling of the result is picked by mode. Mode 0 takes a Boolean
 * for a WebDialogFragment reached through a ToolbarListener. On true it enables CommentToolbar
 * debugging, refreshes the comment count and opens a CommentFragment for the news id; on false it
 * clears toolbar focus. Other modes take a list of AccountData, hide EmailFragment's loading bar
 * and fill its email field.
 */
package app.webui;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.drasaren.news.sso.mbid.model.AccountData;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.onboarding.EmailFragment;
import com.drasaren.news.ui.social.CommentFragment;
import com.drasaren.news.ui.social.CommentToolbar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final public class ResultCallback implements Function1 {
    public final int mode;
    public final Object target;

    public ResultCallback(Object fragment, int callback){
        this.mode = callback;
        this.target = fragment;
    }

    @Override
    public final Object invoke(Object _result) {
        switch (this.mode) {
            case 0: {
                // The value is unboxed in the if below, so a null result would throw
                // NullPointerException.
                Boolean result = (Boolean) _result;
                final ToolbarListener listener = (ToolbarListener)target;
                final WebDialogFragment fragment = listener.fragment;
                // The hint is refreshed on both outcomes, before branching.
                fragment.commentToolbar.updateHint();
                if(result){
                    Log.d("kai_de","[WebDialogFragment]UserInfoSettingFragment callback:"+result);
                    CommentToolbar.debugEnabled = true;
                    final String newsId = fragment.newsId;
                    fragment.commentToolbar.getCommentCount();
                    final CommentFragment commentFragment = new CommentFragment(newsId);
                    // Requires the fragment's context to be a FragmentActivity in order to reach
                    // its support fragment manager.
                    commentFragment.show(((FragmentActivity)fragment.getContext()).getSupportFragmentManager(), "CommentFragment");
                }else{
                    fragment.commentToolbar.clearFocus();
                }
                break;
            }
            default: {
                EmailFragment fragment = (EmailFragment) target;
                List<AccountData> accounts = (List<AccountData>)_result;
                fragment.loadingBar.setVisibility(View.GONE);
                for (AccountData accountData: accounts){
                    Log.v("EmailFragment", "AccountMangerHelper checkResult " + accountData.getEmail() + "\n" + accountData.getAccountUserData());
                    // Each account overwrites the field, so the last account's email remains; an
                    // empty list leaves the field unchanged.
                    fragment.emailInput.setText(accountData.getEmail());
                }
                // This branch returns Unit.INSTANCE while mode 0 returns null.
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
