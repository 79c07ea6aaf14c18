/*
 * Handles a dialog's cancel event according to code. Code 0 dismisses a report dialog, code 1
 * blanks a web view, and any other code records a rate-app status. The callback is typed as
 * KeyEvent.Callback, an interface that Dialog, View and Activity all implement, and it is cast to
 * the concrete type the branch needs.
 */
package app.listeners

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent
import com.drasaren.android.news_tw.R
import com.drasaren.news.ui.dialogs.ReportMainDialog
import com.mixerboxlabs.commonlib.iaa.html.FocusableWebView

@Suppress("UNCHECKED_CAST")
class CancelListener(
    val callback: KeyEvent.Callback,
    val code: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        when (code) {
            // Cancel report dialog
            0 -> {
                val reportMainDialog = callback as ReportMainDialog
                reportMainDialog.dismiss()
            }
            // Blank the web view when its dialog is cancelled
            1 -> {
                (callback as FocusableWebView).loadUrl("about:blank")
            }
            // Rate app dialog cancelled: store rate status 2
            else -> {
                val activity = callback as Activity
                // Mode 0 is Context.MODE_PRIVATE.
                val preference = activity.getSharedPreferences(activity.getString(R.string.lib_shared_pref_name), 0)
                // apply() saves the change in the background. After this, the status key reads 2
                // for any later check.
                preference.edit()
                    .putInt(activity.getString(R.string.pref_key_RateAppStatus), 2)
                    .apply()
            }
        }
    }
}
