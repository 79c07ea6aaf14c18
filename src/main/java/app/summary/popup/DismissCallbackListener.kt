/*
 * Forwards a popup's dismissal to an indexed action listener, passing DismissDefaults.value as its
 * argument.
 */
package app.summary.popup

import android.widget.PopupWindow
import app.webui.IndexedActionListener

class DismissCallbackListener(callback: IndexedActionListener) : PopupWindow.OnDismissListener {
    val callback: Function1<Any?, Any?> = callback

    override fun onDismiss() {
        callback.invoke(DismissDefaults.value)
    }
}
