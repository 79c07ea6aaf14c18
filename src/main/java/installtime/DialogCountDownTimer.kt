package installtime

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.CountDownTimer

import com.flurry.sdk.a0_2

import ads.builder.IaaCallback
import app.util4.JsEventSender

import org.json.JSONArray
import org.json.JSONObject

class DialogCountDownTimer(
    val dialog: AlertDialog?, val buttonId: Int,
    val dialogInfo: JSONObject, val dialogOptions: JSONObject,
    val activity: Activity?, val owner: a0_2, millisInFuture: Long
) : CountDownTimer(millisInFuture, (1 * 1000).toLong()) {

    override fun onFinish() {

        val key = this.dialogInfo.getString("key")
        val dialog = this.dialog
        val buttonVal = this.buttonId
        val dialogButton = if (null == dialog) null else dialog.getButton(buttonVal)

        val scheme = kotlin.jvm.internal.Ref.ObjectRef<String>()
        scheme.element = ""

        var kind = "positive"

        when (this.buttonId) {
            DialogInterface.BUTTON_NEUTRAL -> {

                kind = "neutral"

                val neutral = this.dialogInfo.optString("neutral")

                scheme.element = this.dialogInfo.optString("neutralScheme")

                if (neutral.isNotEmpty()) {
                    dialogButton?.setText(neutral)
                    dialogButton?.setOnClickListener(
                        ButtonClickListener(this.owner, key, this.dialogInfo, this.activity, scheme, 0)
                    )
                }
            }

            DialogInterface.BUTTON_NEGATIVE -> {

                kind = "negative"

                val negative = this.dialogInfo.optString("negative")

                scheme.element = this.dialogInfo.optString("negativeScheme")

                if (negative.isNotEmpty()) {

                    dialogButton?.setText(negative)
                    dialogButton?.setOnClickListener(
                        ButtonClickListener(this.owner, key, this.dialogInfo, this.activity, scheme, 1)
                    )
                }
            }

            DialogInterface.BUTTON_POSITIVE -> {

                val positive = this.dialogInfo.optString("positive")

                scheme.element = this.dialogInfo.optString("scheme")

                if (positive.isNotEmpty()) {

                    dialogButton?.setText(positive)
                    dialogButton?.setOnClickListener(
                        ButtonClickListener(this.owner, key, this.dialogInfo, this.activity, scheme, 2)
                    )
                }
            }
        }

        JsEventSender.webView?.queueEvent(
            this.dialogInfo,
            "DialogCountDownFinish",
            JSONArray()
        )

        val dialogOpts = this.dialogOptions
        if (dialogOpts.optBoolean("shouldDismiss")) {

            if (!this.activity!!.isFinishing && !this.activity.isDestroyed) {
                try {

                    JsEventSender.dispatchExtra(this.dialogInfo, key, kind)
                    this.dialog?.dismiss()
                    (JsEventSender.adCallback ?: IaaCallback(0)).openScheme(this.activity, null, scheme.element)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val dialog = this.dialog
        val time = millisUntilFinished / 1000
        val buttonVal = this.buttonId
        val dialogButton = if (null == dialog) null else dialog.getButton(buttonVal)

        dialogButton?.setText(time.toString())
    }
}
