/*
 * Reloads the comment thread each time the observed value changes, by sending GET_COMMENT_THREAD
 * for the fragment's newsId and then calling requestCommentThread.
 */
package app.webui;


import androidx.lifecycle.Observer;

import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.request.SocialCommentRequest;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;

import news.ui.AppContextHolder;
import com.drasaren.news.protocal.request.MbNewsRequest;

public final class ViewModelObserver implements Observer {
    public final WebDialogFragment fragment;

    public ViewModelObserver(WebDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The value must be a Boolean, but it is not read; unlike LoginStateObserver, toolbar
        // focus and keyboard are left alone.
        Boolean changed = (Boolean) o;
        WebDialogFragment fragment = this.fragment;
        ClientProxy.instance(AppContextHolder.prefs.context).sendRequest(MbNewsRequest.GET_COMMENT_THREAD, new SocialCommentRequest(SocialCommentRequest.Companion.getGET_COMMENT_THREAD(), fragment.newsId, "", "", "", fragment.selfFragment));
        WebDialogFragment.requestCommentThread(fragment);
    }
}
