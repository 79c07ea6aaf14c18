package update

import android.app.Activity
import android.content.DialogInterface
import app.util4.JsEventSender

// The update dialog's OK: the store page of appId opens (this app's own when appId is empty).
class StoreClickListener(val activity: Activity, val appId: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        JsEventSender.openPlayStore(activity, appId)
    }
}
