/*
 * Reacts to a refresh event by clearing the comment toolbar's focus, hiding its keyboard and
 * requesting the article's comment thread again.
 */
package app.webui;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.request.SocialCommentRequest;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;

import news.ui.AppContextHolder;
import com.drasaren.news.protocal.request.MbNewsRequest;

public final class LoginStateObserver implements Observer {
    public final WebDialogFragment fragment;

    public LoginStateObserver(WebDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The value must be a Boolean, and here it is only logged.
        Log.d("dev_deb", "[WebDialogFragment]getRefreshEvent : " + (Boolean) o);
        WebDialogFragment fragment = this.fragment;
        fragment.commentToolbar.clearFocus();
        fragment.commentToolbar.setKeyboardVisible(false);
        // Sends GET_COMMENT_THREAD for newsId with three empty strings, then also calls
        // requestCommentThread, so each change sends both.
        ClientProxy.instance(AppContextHolder.prefs.context).sendRequest(MbNewsRequest.GET_COMMENT_THREAD, new SocialCommentRequest(SocialCommentRequest.Companion.getGET_COMMENT_THREAD(), fragment.newsId, "", "", "", fragment.selfFragment));
        WebDialogFragment.requestCommentThread(fragment);
    }
}
