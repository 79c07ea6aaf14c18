package app.userinfo.settings

import android.content.DialogInterface
import android.util.Log

/**
 * Dismiss listener of the comment report dialog.
 */
class ReportDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        Log.d("lena_de", "[CommentFragment]ReportMainDialog dismissed")
    }
}
