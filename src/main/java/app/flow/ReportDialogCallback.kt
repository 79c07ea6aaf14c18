package app.flow

import app.social.AppDataUtils
import app.social.PushSaveTask
import app.userinfo.settings.CommentObserver
import com.drasaren.news.ui.social.CommentFragment

/**
 * ReportMainDialog.onReport for a comment row: mode 1 adds the comment's author to the local user
 * blacklist, then lets the fragment hide that user's rows once the file is written.
 */
class ReportDialogCallback(
    val fragment: CommentFragment,
    val mode: Int
) : (String, String) -> Unit {
    override fun invoke(commentId: String, uuid: String) {
        when (mode) {
            else -> AppDataUtils.runOnLocalDataThread(
                PushSaveTask(fragment.requireContext(), uuid, 1, CommentObserver(fragment, 10))
            )
        }
    }
}
