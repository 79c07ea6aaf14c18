/*
 * Handles one kind of click, picked by the integer id given at construction. The untyped fields
 * are cast on each click to the types that branch expects, so a caller must pass matching objects
 * or the cast throws. Id 0 builds a comment report dialog and links its submit, cancel and dismiss
 * events back to the parent ReportMainDialog. Id 1 passes two strings to a profile fragment, and
 * id 2 shows a popup menu anchored on the clicked view. Any other id treats input as a magazine
 * item: it logs the click, then opens the link externally or in an in-app web dialog.
 */
package app.listeners

import android.content.Context
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.drasaren.android.news_tw.R
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.protocal.model.MagazineVectorItem
import com.drasaren.news.ui.dialogs.ReportCommentDialog
import com.drasaren.news.ui.dialogs.ReportMainDialog
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment
import com.drasaren.news.ui.social.UserInfoSettingFragment
import com.drasaren.news.ui.vector.view.holder.CommentViewHolder
import com.drasaren.news.ui.vector.view.holder.MagazineListViewHolder
import app.social.AppDataUtils
import app.social.DisplayUtils
import app.social.ExternalLinkOpener
import news.ui.AppContextHolder

/**
 * The three untyped fields change meaning with id: for id 0 viewholder carries the comment id
 * string, and for id 1 context is a UserInfoSettingFragment rather than a Context.
 */
@Suppress("UNCHECKED_CAST")
class ActionClickListener2(
    val context: Any?,
    val viewholder: Any?,
    val id: Int,
    val input: Any?
) : View.OnClickListener {

    /**
     * Convenience overload for magazine item click (code 3).
     */
    constructor(
        holder: MagazineListViewHolder,
        item: MagazineVectorItem,
        context: Context
    ) : this(context, holder, 3, item)

    /**
     * The clicked view is used only in branch 2, where it anchors the popup.
     */
    override fun onClick(view: View) {
        when (id) {
            // Opens the report reasons dialog for a comment
            0 -> {
                val context = context as Context
                val commentId = viewholder as String
                val reportMainDialog = input as ReportMainDialog
                val reportCommentDialog = ReportCommentDialog(context, commentId)
                // The submit callback forwards the chosen reason and then closes both this dialog
                // and the parent report dialog.
                reportCommentDialog.reportListener = ReportSubmitCallback(reportMainDialog, reportCommentDialog)
                // With code 0, the cancel and dismiss listeners both dismiss the parent dialog, so
                // closing the reason dialog by any route also closes the report dialog behind it.
                reportCommentDialog.setOnCancelListener(CancelListener(reportMainDialog, 0))
                reportCommentDialog.setOnDismissListener(DismissListener(reportMainDialog, 0))
                reportCommentDialog.show()
            }
            // User info login click
            1 -> {
                val userInfoSettingFragment = context as UserInfoSettingFragment
                val emailRequest = viewholder as String
                val mbid = input as String
                Log.d("kim_de", "rlUserInfoLogin click")
                userInfoSettingFragment.updateProfile(emailRequest, mbid)
            }
            // Comment item "more" popup menu
            2 -> {
                val context = context as Context
                val holder = viewholder as CommentViewHolder
                val item = input as CommentVectorItem
                val popup = ListPopupWindow(context).apply {
                    width = DisplayUtils.dpToPx(125)
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    anchorView = view
                    // The popup is 125dp wide and shifted 50dp left of the anchor's left edge.
                    horizontalOffset = DisplayUtils.dpToPx(-50)
                    setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_comment_more))
                    setAdapter(ArrayAdapter.createFromResource(context, R.array.social_comment_more_action, R.layout.spinner_comment_more_item))
                    // The popup passes itself to the item handler together with code 1.
                    setOnItemClickListener(ItemClickHandler(holder, item, 1, this))
                }
                popup.show()
            }
            // Magazine item root click
            else -> {
                // This branch also handles id 3, which the secondary constructor passes.
                val item = input as MagazineVectorItem
                Log.v("robin_debug", "MagazineListViewHolder setOnRootClickListener ${item.actionURL}")
                val data = ArrayMap<String, Any?>().apply {
                    put("type", item.type)
                    val tabTracker = AppContextHolder.prefs
                    put("tab", tabTracker.store.d.prefsKey)
                    put("tabPage", tabTracker.store.d.prefsJson)
                    put("url", item.actionURL)
                }
                val context = context as Context
                AppDataUtils.logEvent(context, "clickItem", data)
                DisplayUtils.recordMagazineClick(context, item)
                // These static fields are set before either opening path runs, so they stay
                // assigned even when the link opens outside the app.
                WebDialogFragment.pendingSource = "magazine"
                WebDialogFragment.pendingMagazineItem = item
                // When openLink returns false, the URL is shown in an in-app web dialog instead;
                // that path needs the context to be a FragmentActivity.
                if (!ExternalLinkOpener.openLink(context, item.actionURL)) {
                    WebDialogFragment.newInstance(item.appearance.mainTitle, item.actionURL).show((context as FragmentActivity).supportFragmentManager, "InAppWeb")
                }
            }
        }
    }
}
