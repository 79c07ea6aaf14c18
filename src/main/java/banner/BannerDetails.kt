package banner

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import app.iaa.DialogCallback
import app.iaa.DismissibleDialog
import app.listeners.ActionClickListener
import app.listeners.CancelListener
import com.mixerboxlabs.commonlib.iaa.html.FocusableWebView
import htmlad.HtmlAdPresenter

/**
 * Shows an HTML promotion full screen: a header with the title and a close button over the page.
 * Links the page opens go to the callback; a store link opens the store and closes the banner.
 */
class BannerDetails(val parameters: BannerParameters) : DismissibleDialog(), HtmlAdPresenter {

    private var context: Context? = null
    private var callback: DialogCallback? = null

    override fun showDialog(context: Context, callback: DialogCallback?) {
        val params = parameters
        val activity = context as Activity

        val webView = FocusableWebView(context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val handled = callback?.onClick(activity, view, url, null) ?: false
                if (handled) dismissDialog()
                return handled
            }
        }

        val title = TextView(context)
        title.text = params.title
        params.textColor?.let { title.setTextColor(Color.parseColor(it)) }
        val close = TextView(context)
        close.text = "\u2715"
        params.closeBtnColor?.let { close.setTextColor(Color.parseColor(it)) }
        close.setOnClickListener(ActionClickListener(7, webView, this))

        val header = LinearLayout(context)
        header.orientation = LinearLayout.HORIZONTAL
        params.bgColor?.let { header.setBackgroundColor(Color.parseColor(it)) }
        header.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(close)

        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(header)
        layout.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(layout)
        dialog.setOnCancelListener(CancelListener(webView, 1))
        this.context = context
        this.callback = callback
        this.dialog = dialog
        dialog.show()
        webView.loadUrl(params.url)
        callback?.onShown(context, params.url, null)
    }

    // The close button: the page was blanked, the closing is logged and the dialog goes.
    override fun close() {
        context?.let { callback?.onClose(it, null) }
        dismissDialog()
    }
}
