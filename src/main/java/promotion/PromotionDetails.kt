package promotion

import ads.builder.IaaCallback
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import app.iaa.DialogCallback
import app.iaa.DismissibleDialog

/**
 * Shows an image promotion in a dialog: the image, then the accept button, which opens the store
 * link, and the cancel button, which can be pressed once minDisplayDuration seconds have passed.
 */
class PromotionDetails(val parameters: PromotionParameters) : DismissibleDialog() {

    override fun showDialog(context: Context, callback: DialogCallback?) {
        val params = parameters
        val activity = context as Activity

        val image = ImageView(context)
        image.adjustViewBounds = true
        PromotionParameters.picasso(context).load(params.imageUrl).into(image)

        val accept = Button(context)
        accept.text = params.acceptBtnText
        accept.setTextColor(Color.parseColor(params.acceptBtnTextColor))
        accept.setBackgroundColor(Color.parseColor(params.acceptBtnBgColor))
        if (params.acceptBtnTextSize > 0) accept.textSize = params.acceptBtnTextSize.toFloat()
        when (params.textStyle) {
            "bold" -> accept.setTypeface(accept.typeface, Typeface.BOLD)
            "italic" -> accept.setTypeface(accept.typeface, Typeface.ITALIC)
        }

        val cancel = Button(context)
        cancel.setText(android.R.string.cancel)
        cancel.setTextColor(Color.parseColor(params.cancelBtnTextColor))
        cancel.setBackgroundColor(Color.parseColor(params.cancelBtnBgColor))

        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(image)
        layout.addView(accept)
        layout.addView(cancel)

        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.setContentView(layout)
        accept.setOnClickListener {
            openLanding(activity, callback)
            dismissDialog()
        }
        cancel.setOnClickListener {
            callback?.onClose(context, params.trackingParams)
            dismissDialog()
        }
        if (params.minDisplayDuration > 0) {
            cancel.isEnabled = false
            cancel.postDelayed({ cancel.isEnabled = true }, params.minDisplayDuration * 1000L)
        }
        this.dialog = dialog
        dialog.show()
        callback?.onShown(context, params.marketUrl, params.trackingParams)

        // the landing page opens by itself when the server asks so
        if (params.autoOpenLanding) {
            openLanding(activity, callback)
        }
    }

    // The store link opens; one the callback leaves alone (not a store link) is opened here.
    private fun openLanding(activity: Activity, callback: DialogCallback?) {
        if (callback?.onClick(activity, null, parameters.marketUrl, parameters.trackingParams) != true) {
            IaaCallback(0).openScheme(activity, null, parameters.marketUrl)
        }
    }
}
