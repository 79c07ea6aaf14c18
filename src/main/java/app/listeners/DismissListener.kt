/*
 * Dismisses the given ReportMainDialog when the dialog it is attached to is dismissed; both codes
 * behave the same.
 */
package app.listeners

import android.content.DialogInterface
import com.drasaren.news.ui.dialogs.ReportMainDialog

@Suppress("UNCHECKED_CAST")
class DismissListener(
    val dialog: ReportMainDialog,
    val code: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface) {
        when (code) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
