/*
 * A Kotlin one-argument callback for a media list item's comment and open actions; the invoke
 * argument is ignored, and the captured item and context do all the work. The comment action
 * always opens the in-app web dialog at the comments. The open action acts only when the account
 * id is empty, and its Boolean result tells the caller whether it did.
 */
package app.ui.click;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import app.social.DisplayUtils;
import app.social.NewsPreferences;

import com.drasaren.news.protocal.model.MediaVectorItem;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.vector.view.holder.MediaViewHolder;

import kotlin.jvm.functions.Function1;

import news.ui.AppContextHolder;

public final class MediaActionFunction implements Function1 {
    // Selects which action this function performs.
    public final int $r8$classId;
    public final Context context;
    public final MediaVectorItem item;

    public MediaActionFunction(MediaVectorItem mediaVectorItem, Context context, int i) {
        this.$r8$classId = i;
        this.item = mediaVectorItem;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean result;
        MediaVectorItem mediaVectorItem = this.item;
        Context context = this.context;
        int i = MediaViewHolder.viewType;
        switch (this.$r8$classId) {
            case 0:
                Log.v("MediaViewHolder", "setOnCommentClickListener thread " + mediaVectorItem.getComment().threadId);
                // Only video items get the extra video click record, but every item is logged
                // through logClickItem.
                if (mediaVectorItem instanceof VideoVectorItem) {
                    DisplayUtils.recordVideoClick(context, (VideoVectorItem) mediaVectorItem);
                }
                mediaVectorItem.logClickItem(context);
                WebDialogFragment.pendingSource = "home";
                NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
                // Passing "web-action-open-comment" is what sets this apart from the default path,
                // which passes an empty action; the context must be a FragmentActivity.
                WebDialogFragment.newInstanceFromItem(mediaVectorItem, "web-action-open-comment").show(((FragmentActivity) context).getSupportFragmentManager(), "InAppWeb");
                return Unit.INSTANCE;
            default:
                // With an empty account id the item is logged, shown in the dialog and FALSE is
                // returned; otherwise nothing is logged or shown and TRUE is returned.
                if (AppContextHolder.prefs.store.f.accountId.isEmpty()) {
                    mediaVectorItem.logClickItem(context);
                    WebDialogFragment.pendingSource = "home";
                    WebDialogFragment.newInstanceFromItem(mediaVectorItem, "").show(((FragmentActivity) context).getSupportFragmentManager(), "InAppWeb");
                    result = Boolean.FALSE;
                } else {
                    result = Boolean.TRUE;
                }
                return result;
        }
    }
}
