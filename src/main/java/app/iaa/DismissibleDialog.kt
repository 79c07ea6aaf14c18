/*
 * Base for dialogs that a subclass shows through showDialog and keeps in dialog so dismissDialog
 * can close it later. Dismissal is skipped when the unwrapped context is a finishing or destroyed
 * Activity. Any exception is caught and printed.
 */
package app.iaa

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

abstract class DismissibleDialog {

    var dialog: Dialog? = null

    abstract fun showDialog(context: Context, callback: DialogCallback?)

    fun dismissDialog() {
        try {
            dialog?.let {
                if (it.isShowing) {
                    val dialogContext = it.context
                    if (dialogContext is ContextWrapper) {
                        // unwrap the context first
                        val context = dialogContext.baseContext
                        // Only an Activity base context is checked for finishing or destroyed
                        // state; any other context is dismissed without checks.
                        if (context is Activity) {
                            if (!context.isFinishing && !context.isDestroyed) {
                                it.dismiss()
                            }
                        } else {
                            it.dismiss()
                        }
                    } else {
                        it.dismiss()
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Clearing in finally drops the reference even when dismissal is skipped or throws, so
            // a second call does nothing.
            dialog = null
        }
    }
}
