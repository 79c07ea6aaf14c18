/*
 * Updates the magazine fragment's UI after a load, choosing its action by mode and errorCode. Mode
 * 0 shows the empty layout, then posts a copy of itself with mode 1 to a Handler on the main
 * looper, so the rest runs on the main thread. Any other mode ends the loading state for errorCode
 * 13 or 1: it clears the fragment's loading flag and stops the swipe-refresh spinner. Other error
 * codes change nothing.
 */
package app.ui.magazine;

import app.social.ExternalLinkOpener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.main.magazine.MagazineFragment;

final public class MagazineUpdateTask implements Runnable {
    public final int mode;
    public final MagazineFragment fragment;
    public final int errorCode;

    public MagazineUpdateTask(MagazineFragment fragment, int errorCode, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final MagazineFragment fragment = this.fragment;
                fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
                // The reposted task has mode 1, so it takes the default branch and reads the same
                // errorCode.
                new Handler(Looper.getMainLooper()).post(new MagazineUpdateTask(fragment, this.errorCode, 1));
                break;
            }
            default: {
                final MagazineFragment fragment = this.fragment;
                final int errorCode = this.errorCode;
                // Code 13 shows a try-again toast only while the fragment has a context. It hides
                // the empty layout only if the adapter already holds items, so earlier content
                // stays visible.
                if (errorCode == 13) {
                    if (fragment.getContext() != null) {
                        ExternalLinkOpener.showToast(fragment
                                        .getContext(),
                                fragment.getString(R.string.message_try_again_later)
                        );
                    }
                    if (fragment.adapter.items.size() != 0) {
                        fragment.binding.emptyLayout.setVisibility(View.GONE);
                    }
                    fragment.loading = false;
                    SwipeRefreshLayout swipeRefreshLayout = fragment.binding.swipeRefreshLayout;
                    // The spinner is stopped only when the binding provides one.
                    if(swipeRefreshLayout != null){
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else if (errorCode == 1) {
                    // Code 1 hides the empty layout whatever the adapter holds.
                    fragment.binding.emptyLayout.setVisibility(View.GONE);
                    fragment.loading = false;
                    SwipeRefreshLayout swipeRefreshLayout = fragment.binding.swipeRefreshLayout;
                    if(swipeRefreshLayout != null){
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                }
                break;
            }
        }
    }
}
