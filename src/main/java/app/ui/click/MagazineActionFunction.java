/*
 * A Kotlin one-argument callback that carries out the comment and open actions for a magazine list
 * item. The invoke argument is ignored, and the item and context captured at construction drive
 * both actions. Each action sets static fields on WebDialogFragment before any dialog is shown.
 * The open action returns a Boolean: FALSE after it has opened something, TRUE when a non-empty
 * account id made it do nothing.
 */
package app.ui.click;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import app.social.DisplayUtils;
import app.social.ExternalLinkOpener;
import app.social.NewsPreferences;

import com.drasaren.news.protocal.model.MagazineVectorItem;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.vector.view.holder.MagazineListViewHolder;

import kotlin.jvm.functions.Function1;

import news.ui.AppContextHolder;

public final class MagazineActionFunction implements Function1 {
    // Selects which action this function performs.
    public final int $r8$classId;
    public final Context context;
    public final MagazineVectorItem item;

    public MagazineActionFunction(MagazineVectorItem magazineVectorItem, Context context, int i) {
        this.$r8$classId = i;
        this.item = magazineVectorItem;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean result;
        final MagazineVectorItem magazineVectorItem = this.item;
        final Context context = this.context;
        int i = MagazineListViewHolder.viewType;
        switch (this.$r8$classId) {
            case 0:
                Log.v("dev_debug", "MagazineListViewHolder setOnCommentClickListener " + magazineVectorItem.getActionURL());
                // Case 0 records the click, then stores the source label and the whole item in
                // WebDialogFragment's static fields before the dialog is built.
                DisplayUtils.recordMagazineClick(context, magazineVectorItem);
                WebDialogFragment.pendingSource = "magazine";
                WebDialogFragment.pendingMagazineItem = magazineVectorItem;
                Log.v("MediaViewHolder", "setOnCommentClickListener thread " + magazineVectorItem.getComment().threadId);
                String mainTitle = magazineVectorItem.getAppearance().mainTitle;
                String news = magazineVectorItem.getComment().src.news;
                NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
                // The comment dialog is titled with the appearance's main title, loads the comment
                // source's news value and carries the action "web-action-open-comment"; the
                // context must be a FragmentActivity for the cast.
                WebDialogFragment.newInstanceWithAction(mainTitle, news, "web-action-open-comment").show(((FragmentActivity) context).getSupportFragmentManager(), "InAppWeb");
                // Case 0 always returns Unit.INSTANCE, never a Boolean.
                return Unit.INSTANCE;
            default:
                WebDialogFragment.pendingSource = "magazine";
                WebDialogFragment.pendingMagazineItem = magazineVectorItem;
                // Only an empty stored account id makes the default action open anything. It first
                // tries the action URL through openLink, falls back to an in-app web dialog when
                // openLink returns false, and then returns FALSE. A non-empty account id skips
                // both and returns TRUE, with the static fields still set.
                if (AppContextHolder.prefs.store.f.accountId.isEmpty()) {
                    if (!ExternalLinkOpener.openLink(context, magazineVectorItem.getActionURL())) {
                        WebDialogFragment.newInstance(magazineVectorItem.getAppearance().mainTitle, magazineVectorItem.getActionURL()).show(((FragmentActivity) context).getSupportFragmentManager(), "InAppWeb");
                    }
                    result = Boolean.FALSE;
                } else {
                    result = Boolean.TRUE;
                }
                return result;
        }
    }
}
