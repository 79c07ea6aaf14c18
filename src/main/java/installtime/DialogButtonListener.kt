package installtime

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface

import ads.builder.IaaCallback
import app.util4.JsEventSender
import org.json.JSONObject

class DialogButtonListener(
    val key: String, val info: JSONObject, val activity: Activity,
    val scheme: String, val buttonKind: Int
) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (this.buttonKind) {
            0 -> {
                JsEventSender.dispatchExtra(this.info, this.key, "positive")
                try {
                    (JsEventSender.adCallback ?: IaaCallback(0)).openScheme(this.activity, null, this.scheme)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            1 -> {
                JsEventSender.dispatchExtra(this.info, this.key, "negative")
                try {
                    (JsEventSender.adCallback ?: IaaCallback(0)).openScheme(this.activity, null, this.scheme)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            else -> {
                JsEventSender.dispatchExtra(this.info, this.key, "neutral")
                try {
                    (JsEventSender.adCallback ?: IaaCallback(0)).openScheme(this.activity, null, this.scheme)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
