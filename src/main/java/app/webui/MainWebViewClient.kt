/*
 * Drives the WebDialogFragment's per-page UI and state from WebView navigation callbacks.
 * onPageStarted greys out the header icon, may show the summary-highlight popup, resets the chat
 * view model, requests the comment thread, logs an impression when the URL changes and re-arms the
 * heartbeat timer. onPageFinished then pulls the full page HTML through evaluateJavascript into
 * HtmlContentCallback, which posts the summary source back into the same view model. All three
 * callbacks set the static isContactInfoPage flag by comparing the URL with one fixed contact-info
 * address, ignoring case, and shouldOverrideUrlLoading hands links to ExternalLinkOpener.
 */
package app.webui

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.util.ArrayMap
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.social.AppDataUtils
import app.social.ExternalLinkOpener
import app.summary.popup.DismissCallbackListener
import app.summary.popup.SummaryHighlightClickListener
import app.summary.popup.SummaryHighlightState
import app.summary.popup.TopEdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.SummaryHighlightPopwindowBinding
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment
import news.ui.AppContextHolder
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import com.drasaren.news.protocal.request.MbNewsRequest

class MainWebViewClient(
    val fragment: WebDialogFragment
) : WebViewClient() {

    /**
     * On the contact-info page, only the flag is set: HTML extraction and the super call are both
     * skipped.
     */
    override fun onPageFinished(view: WebView, url: String) {
        Log.v("debug-web", "onPageFinished: $url")
        val title = view.title

        fragment.setTitleAndUrl(title, url)

        val currentUrl = url
        if (currentUrl.equals("https://static.news.example/news/policies/contact_info.html?appId=com.example.news_tw", ignoreCase = true)) {
            WebDialogFragment.isContactInfoPage = true
        } else {
            WebDialogFragment.isContactInfoPage = false

            // HTML is extracted only when progress reports 100; any other call leaves
            // summaryLiveData at the null set in onPageStarted.
            if (view.progress == 100) {
                Log.v("dev_chat", "onPageFinished ")
                val jsCode = "(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();"
                view.evaluateJavascript(jsCode, HtmlContentCallback(this))
            }

            super.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // Every page start disables and greys the header icon.
        fragment.headerIconView.isEnabled = false
        fragment.headerIconView.setColorFilter(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.mbnews_summarize_disable
            )
        )
        super.onPageStarted(view, url, favicon)
        val currentUrl = url
        if (currentUrl.equals("https://static.news.example/news/policies/contact_info.html?appId=com.example.news_tw", ignoreCase = true)) {
            WebDialogFragment.isContactInfoPage = true
        } else {
            WebDialogFragment.isContactInfoPage = false
        }

        fragment.setTitleAndUrl(view.title, url)
        Log.d("dev_chat", "[WebDialogFragment]onPageStarted:" + url)

        val components = AppContextHolder.prefs
        // fragment.currentUrl still holds the previous page's URL here, since it is only updated
        // further down; the highlight is considered only when that URL differs from lastTitle,
        // which HtmlContentCallback sets once a page's HTML has been delivered.
        if (!fragment.summarizeShowing && !fragment.currentUrl.equals(fragment.lastTitle, ignoreCase = true)) {
            // The shared-preferences counter gates the highlight: with 0, 1 or 2 it may show, with
            // 3 or more it never does.
            val value = components.sharedPreferences.getInt("sp-key-show-summary-highlight", 0)
            if (value < 3 && !fragment.summarizeShowing) {
                Log.d("dev_chat", "showSummarizeHighlight")
                fragment.rootView.findViewById<View>(R.id.overlay_view).isVisible = true
                if (!fragment.darkMode) {
                    fragment.summarizeButton!!.background =
                        fragment.requireContext().getDrawable(R.drawable.bg_circle_white)
                } else {
                    fragment.summarizeButton!!.background =
                        fragment.requireContext().getDrawable(R.drawable.bg_circle_neutral)
                }

                fragment.summarizeButton!!.setColorFilter(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.mbnews_summarize_show
                    )
                )

                // Setting any click listener makes the overlay clickable, so taps land on it
                // rather than on the views beneath.
                fragment.rootView.findViewById<View>(R.id.overlay_view).setOnClickListener(NoOpClickListener())

                // Set before the popup is built, so the block that re-enables the summarize button
                // further down is skipped while the highlight is up.
                fragment.summarizeShowing = true

                val context = fragment.requireContext()
                val anchorView = WeakReference(fragment.rootView.findViewById<View>(R.id.web_header))
                val onDismiss = {
                    fragment.summarizeShowing = false
                }
                SummaryHighlightState.binding =
                    SummaryHighlightPopwindowBinding.inflate(LayoutInflater.from(context), null, false)
                // 32 dp converted to pixels: at density 2.0 the margin is 64 px, so on a 1080 px
                // wide screen the popup is 1016 px wide.
                val margin = 32 * context.resources.displayMetrics.density
                SummaryHighlightState.isDarkMode =
                    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                SummaryHighlightState.count = components.sharedPreferences
                    .getInt("sp-key-show-summary-highlight", 0)
                // The highlight popup is shown at most three times
                if (SummaryHighlightState.count < 3) {
                    SummaryHighlightState.popupWindow = PopupWindow(
                        SummaryHighlightState.binding.root,
                        context.resources.displayMetrics.widthPixels - margin.toInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )
                    Log.d("dev_de", "[SummarizeHighlightPopWindow]count:" + SummaryHighlightState.count)
                    SummaryHighlightState.isClosed = false
                    // The close icon's listener is built with index 0 and the confirm area's with
                    // index 1.
                    SummaryHighlightState.binding.imgClose.setOnClickListener(SummaryHighlightClickListener(0))
                    SummaryHighlightState.binding.flSummarizeHighlightConfirm.setOnClickListener(SummaryHighlightClickListener(1))
                    if (SummaryHighlightState.isDarkMode) {
                        SummaryHighlightState.binding.imgClose.setColorFilter(Color.parseColor("#FFFFFF"))
                    } else {
                        SummaryHighlightState.binding.imgClose.setColorFilter(Color.parseColor("#223757"))
                    }
                    // A 10 dp radius is used for all rounded corners and passed to the custom
                    // top-edge treatment.
                    val cornerSize = 10 * context.resources.displayMetrics.density
                    val model = ShapeAppearanceModel.builder()
                        .setAllCorners(RoundedCornerTreatment()).setAllCornerSizes(cornerSize)
                        .setTopEdge(TopEdgeTreatment(cornerSize, 0)).build()
                    val drawable = MaterialShapeDrawable(model)
                    if (SummaryHighlightState.isDarkMode) {
                        drawable.setTint(Color.parseColor("#35363A"))
                    } else {
                        drawable.setTint(Color.WHITE)
                    }
                    drawable.setPaintStyle(Paint.Style.FILL)
                    drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
                    drawable.setShadowVerticalOffset(4)
                    SummaryHighlightState.binding.innerLayout.background = drawable
                    SummaryHighlightState.popupWindow?.setOnDismissListener(DismissCallbackListener(IndexedActionListener(fragment, 0)))
                    // If the header view is gone, the popup is built but never shown, while
                    // summarizeShowing stays true.
                    val anchor = anchorView.get()
                    if (anchor != null) {
                        // Offset horizontally by the item padding dimension and raised by 20 raw
                        // pixels, not density-scaled.
                        SummaryHighlightState.popupWindow?.showAsDropDown(
                            anchor,
                            context.resources.getDimensionPixelSize(R.dimen.item_horizontal_padding),
                            -20,
                            Gravity.CENTER
                        )
                    }
                    SummaryHighlightState.popupWindow?.isOutsideTouchable = false
                    SummaryHighlightState.popupWindow?.isFocusable = false
                }
            }
        }

        // The summarize button is enabled with a white tint only when the page has not failed and
        // no highlight is showing.
        if (!fragment.pageFailed && !fragment.summarizeShowing) {
            fragment.summarizeButton!!.isEnabled = true
            fragment.summarizeButton!!.setImageDrawable(
                fragment.requireContext().getDrawable(R.drawable.ic_summarize)
            )
            fragment.summarizeButton!!.setColorFilter(Color.parseColor("#FFFFFF"))
        }

        // Per-page chat state is cleared synchronously so the previous page's summary and cached
        // HTML do not carry over; HtmlContentCallback posts the new summary later.
        fragment.chatViewModel.cachedHtml = ""
        fragment.chatViewModel.saveEnabled = true
        fragment.chatViewModel.summaryLiveData.value = null

        fragment.chatViewModel.getSummarizeInitUrl(url)
        fragment.currentUrl = url
        fragment.sourceTag = url

        // The comment thread is requested on every page start, including reloads, with an empty id
        // when newsId is null.
        ClientProxy.instance(components.context).sendRequest(
            MbNewsRequest.GET_COMMENT_THREAD,
            SocialCommentRequest(SocialCommentRequest.GET_COMMENT_THREAD, fragment.newsId ?: "",
                "", "", "", fragment.selfFragment!!))

        // previousUrl is set at the end of this method, so starting A and then A again logs one
        // impression and resets the heartbeat once.
        val pv = url != fragment.previousUrl

        if (pv) {
            val extras = ArrayMap<String, Any?>()
            extras["page"] = "web"
            extras["from"] = fragment.fromSource
            extras["tab"] = components.store.d.prefsKey
            extras["tabPage"] = components.store.d.prefsJson
            extras["url"] = url
            AppDataUtils.logEvent(fragment.requireContext(), "pageImpression", extras)

            fragment.webView.setSeenVisible(false)

            fragment.sendHeartbeatReset()
        }

        // Removing pending heartbeatTask callbacks before re-posting leaves a single scheduled
        // heartbeat, restarted from each page start.
        WebDialogFragment.mainHandler.removeCallbacks(fragment.heartbeatTask)
        try {
            // If itemExtra is not valid JSON, it keeps its old value and the heartbeat is still
            // rescheduled.
            val `object` = JSONObject(fragment.itemExtra)
            `object`.put("mainTitle", view.title)
            `object`.put("url", url)
            fragment.itemExtra = `object`.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        WebDialogFragment.mainHandler.postDelayed(fragment.heartbeatTask, fragment.heartbeatInterval.toLong())
        fragment.previousUrl = url
    }

    /**
     * Returning true stops the WebView from loading the URL; in that case the dialog is also
     * dismissed when the store flag a is set.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Log.v("debug-web", "shouldOverrideUrlLoading: $url")

        val currentUrl = url
        if (currentUrl.equals("https://static.news.example/news/policies/contact_info.html?appId=com.example.news_tw", ignoreCase = true)) {
            WebDialogFragment.isContactInfoPage = true
        } else {
            WebDialogFragment.isContactInfoPage = false
        }

        val result = ExternalLinkOpener.openLink(fragment.context, url)
        if (result && AppContextHolder.prefs.store.a) {
            fragment.dismiss()
        }

        return result
    }
}
