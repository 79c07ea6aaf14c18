package ads.builder

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mixerboxlabs.commonlib.IaaDetails

/**
 * What the app is told about an in-app promotion (IAA): the details once one is fetched, the url
 * it shows, the links its page opens and the schemes its dialog buttons name. kind 1 serves as the
 * promo page's WebViewClient.
 */
open class IaaCallback(kind: Int) : WebViewClient() {

    // A promotion was fetched and is ready to show; null when there is none.
    open fun onResult(iaaDetails: IaaDetails?) {
    }

    // The promotion with this url is shown.
    open fun onUrlAction(urlString: String) {
    }

    /**
     * A store link opens the store and is consumed; any other link is left to the web view.
     */
    open fun shouldOverrideUrlLoading(presentingActivity: Activity, view: WebView?, url: String?): Boolean {
        if (url == null || !(url.startsWith("market://") || url.startsWith("https://play.google.com/store/apps/"))) {
            return false
        }
        openScheme(presentingActivity, view, url)
        return true
    }

    // Opens what the scheme names; an empty scheme opens nothing. Throws ActivityNotFoundException
    // when no app handles it.
    open fun openScheme(activity: Activity?, view: WebView?, scheme: String?) {
        if (activity == null || scheme.isNullOrEmpty()) return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scheme)))
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val activity = view.context as? Activity ?: return false
        return shouldOverrideUrlLoading(activity, view, url)
    }
}
