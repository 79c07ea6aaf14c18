package app.listeners

import com.drasaren.news.ui.dialogs.ReportCommentDialog
import com.drasaren.news.ui.dialogs.ReportMainDialog

/**
 * Receives a comment id and a reason. It passes them to the main dialog's onReasonSelected if one
 * is set, then closes both dialogs.
 */
class ReportSubmitCallback(
    val reportMainDialog: ReportMainDialog,
    val reportCommentDialog: ReportCommentDialog
) : Function2<String, String, Unit> {

    override fun invoke(commentId: String, reason: String) {
        val listener = reportMainDialog.onReasonSelected
        if (listener != null) {
            listener.invoke(commentId, reason)
        }
        // Both dialogs are dismissed even when no listener is set; the reason dialog closes first,
        // then the main dialog.
        reportCommentDialog.dismiss()
        reportMainDialog.dismiss()
    }
}
