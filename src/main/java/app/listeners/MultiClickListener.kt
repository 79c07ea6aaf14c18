/*
 * Handles three kinds of click, picked by code. The four untyped fields are cast to the types each
 * branch needs. Code 0 confirms the chosen report reason and passes it to the report dialog's
 * listener. Code 1 opens a confirmation dialog before a user is reported; its OK button runs a
 * StorageTask, its cancel button runs a TaskRunner, and dismissing it closes the report dialog.
 * Any other code shows a popup menu for a comment reply, anchored on the clicked view.
 */
package app.listeners

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import app.ui.click.CommentReplyItemClickListener
import com.drasaren.android.news_tw.R
import com.drasaren.news.classes.SingleChoiceAdapter
import com.drasaren.news.protocal.model.CommentMessageItem
import com.drasaren.news.protocal.model.CommentReplyVectorItem
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.ui.dialogs.MessageDialog
import com.drasaren.news.ui.dialogs.ReportCommentDialog
import com.drasaren.news.ui.dialogs.ReportMainDialog
import com.drasaren.news.ui.vector.view.holder.CommentReplyViewHolder
import app.social.DisplayUtils
import app.tasks.TaskRunner
import app.news.work.StorageTask

/**
 * Field roles change with code: in branch 0 host is the adapter and payload the reason codes,
 * while in branches 1 and 2 host is the Context.
 */
@Suppress("UNCHECKED_CAST")
class MultiClickListener(
    val host: Any?,
    val key: Any?,
    val payload: Any?,
    val target: Any?,
    val code: Int
) : View.OnClickListener {

    /**
     * Convenience overload for report confirmation (code 1).
     */
    constructor(
        context: Context,
        item: CommentMessageItem,
        reportDialog: ReportMainDialog,
        commentId: String
    ) : this(context, commentId, item, reportDialog, 1)

    override fun onClick(view: View) {
        when (code) {
            // Report reason confirmation
            0 -> {
                val adapter = host as SingleChoiceAdapter
                val commentUuid = key as String
                val reportCodes = payload as Array<String>
                val dialog = target as ReportCommentDialog
                // A negative chosenIndex means no reason was picked, so the dialog closes and
                // nothing is reported. Otherwise the index selects from reportCodes, so
                // chosenIndex 2 sends reportCodes[2]; the index must stay below the array's size.
                if (adapter.chosenIndex >= 0) {
                    Log.v("ReportCommentDialog", "confirm $commentUuid ${adapter.chosenIndex} ${reportCodes[adapter.chosenIndex]}")
                    val reason = reportCodes[adapter.chosenIndex]
                    // If no reportListener is set, nothing happens and the dialog stays open.
                    dialog.reportListener?.invoke(commentUuid, reason)
                } else {
                    dialog.dismiss()
                }
            }
            // Report confirmation
            1 -> {
                val context = host as Context
                val item = payload as CommentMessageItem
                val reportDialog = target as ReportMainDialog
                val commentId = key as String
                val title = context.resources.getString(R.string.dialog_comment_report_menu_user)
                val format = context.resources.getString(R.string.dialog_comment_report_user_content)
                // The user's display name fills the placeholder in the localized report message.
                val finalString = String.format(format, item.displayName)
                val confirmDialog = MessageDialog(context, title, finalString)
                // The OK action gets the report dialog, the comment id, the item, the confirmation
                // dialog itself and code 1.
                confirmDialog.setActionButton(context.getString(R.string.button_ok), StorageTask(reportDialog, commentId, item, confirmDialog, 1))
                confirmDialog.setCancelButton(context.getString(R.string.button_cancel), TaskRunner(reportDialog, 3))
                // Code 1 in DismissListener dismisses the report dialog, so closing the
                // confirmation dialog by any route closes the report dialog as well.
                confirmDialog.setOnDismissListener(DismissListener(reportDialog, 1))
                confirmDialog.show()
            }
            // Comment reply "more" popup menu
            else -> {
                val context = host as Context
                val holder = key as CommentReplyViewHolder
                val comment = payload as CommentVectorItem
                val item = target as CommentReplyVectorItem
                val popup = ListPopupWindow(context).apply {
                    width = DisplayUtils.dpToPx(125)
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    anchorView = view
                    // The popup is 125dp wide and shifted 50dp left of the anchor's left edge.
                    horizontalOffset = DisplayUtils.dpToPx(-50)
                    setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_comment_more))
                    setAdapter(ArrayAdapter.createFromResource(context, R.array.social_comment_more_action, R.layout.spinner_comment_more_item))
                    // Menu item clicks go to a handler that receives the holder, the parent
                    // comment, the reply and the popup itself.
                    setOnItemClickListener(CommentReplyItemClickListener(holder, comment, item, this))
                }
                popup.show()
            }
        }
    }
}
