/*
 * Hosts a web page in a full-screen dialog, with either a row of web controls or a lone close
 * image depending on showWebControls, which must be set before onCreateView reads it.
 * onViewCreated configures the WebView, adds a darkmode query parameter that matches the app theme
 * to currentUrl, loads that URL, and gives each of six buttons a ProfileWebClickListener with its
 * own index. The fragment is registered on the default EventBus from onStart to onStop. While
 * registered, a CountHolder event starts a 200 ms animation whose listeners receive this fragment.
 * The back and forward icons are tinted from the WebView history, and goBackOrDismiss steps back
 * through that history or closes the dialog.
 */
package com.drasaren.news.ui.dialogs.fragments

import app.chatai.ChromeClientImpl
import app.state.CountHolder
import app.state.ItemRecord
import app.social.AppDataUtils
import app.social.CountFormatter
import app.webui.DialogAnimatorListener
import app.webui.FullScreenDialog
import app.webui.ProfileWebClickListener
import app.webui.ProfileWebViewClient
import app.webui.ScrollAnimationListener

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.flurry.sdk.Z_2
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.FragmentDialogProfileWebBinding
import com.drasaren.news.ui.classes.MbNewsBaseDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * initialUrl keeps the constructor argument, while currentUrl starts out equal to it and is
 * replaced by the darkmode variant in onViewCreated; if the fragment is re-created through its
 * no-argument constructor, both are the empty default.
 */
class ProfileWebDialogFragment(url: String = "") : MbNewsBaseDialogFragment() {
    val initialUrl: String = url
    /**
     * Holds the time of the last CountHolder event that was handled; zero means none has been
     * handled yet.
     */
    var lastSwipeTime: Long = 0
    var currentUrl: String = url
    /**
     * Only onCreateView reads this flag, so a change made after the view exists does not alter
     * which controls are shown.
     */
    var showWebControls = true

    lateinit var binding: FragmentDialogProfileWebBinding


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FullScreenDialog(this, requireContext(), theme, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogProfileWebBinding.inflate(inflater, container, false)
        applyStatusBarOnResume = false
        // With controls off, only the close image is visible; otherwise the app bar and control
        // row are shown and the close image is hidden.
        if (!showWebControls) {
            binding.dialogWebCloseImg.visibility = View.VISIBLE
            binding.homeAppBar.visibility = View.GONE
            binding.webControlLayout.visibility = View.GONE
        } else {
            binding.dialogWebCloseImg.visibility = View.GONE
            binding.homeAppBar.visibility = View.VISIBLE
            binding.webControlLayout.visibility = View.VISIBLE
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Loading about:blank before destroy() unloads the current page before the WebView is torn
        // down.
        binding.dialogWebWv?.let {
            it.loadUrl("about:blank")
            it.destroy()
        }
    }

    /**
     * Returns early once the fragment is detached, because requireContext would throw; SRC_IN
     * recolors only the icon's opaque pixels, so its shape stays the same and only the tint
     * switches between the enabled and disabled colors.
     */
    fun setIconColor(imageView: ImageView, enable: Boolean) {
        if (context == null) return
        Log.v("debug-web", "setIconColor: $enable")
        if (enable) {
            imageView.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.action_bar_foreground_color_inverse),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.mbnews_web_control_btn_disable_bg),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Delivered on the main thread and drops repeats within 500 ms: a first event at 10000 ms is
     * handled, one at 10300 ms is dropped (300 < 500), and one at 10600 ms is handled; the zero
     * check lets the very first event through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CountHolder) {
        // ignore duplicate event
        if (lastSwipeTime != 0L && System.currentTimeMillis() - lastSwipeTime < 500) {
            return
        }

        lastSwipeTime = System.currentTimeMillis()

        binding.dialogWebWv?.let {
            Log.v("debug-robin", "SwipeCloseEvent -1")

            // Animates an int from event.total down to the negative of Z_2.f.widthPixels; Z_2.i is
            // called with the context before that field is read.
            val startX = event.total
            Z_2.i(requireContext())
            val endX = -Z_2.f.widthPixels
            ValueAnimator.ofInt(startX, endX).apply {
                duration = 200
                addUpdateListener(ScrollAnimationListener(this@ProfileWebDialogFragment, 0))
                addListener(DialogAnimatorListener(this@ProfileWebDialogFragment, 0))
                start()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        Log.v("debug-lifecycle", "ProfileWebDialogFragment.onStart")

        // EventBus throws if an object registers twice, so registration is guarded; onStop undoes
        // it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Posts the color together with the inverse of the dark-mode flag, plus a tag naming this
        // callback.
        EventBus.getDefault().post(
            ItemRecord.create(
                R.color.action_bar_background_color_3,
                !CountFormatter.isDarkMode(requireContext()),
                "ProfileWebDialogFragment onStart"
            )
        )
    }

    override fun onPause() {
        super.onPause()
        Log.v("debug-lifecycle", "ProfileWebDialogFragment.onPause")
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webSettings: WebSettings
        val mWebView = binding.dialogWebWv

        val cookieManager: CookieManager = CookieManager.getInstance()
        // Third-party cookies are accepted for this WebView only.
        cookieManager.setAcceptThirdPartyCookies(mWebView, true)
        webSettings = mWebView.settings

        val userAgent: String = webSettings.userAgentString
        // Keeps the default user agent and appends a fixed app tag to it.
        webSettings.userAgentString = "$userAgent; Acme Reader"

        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.defaultTextEncodingName =
            "UTF-8"
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true//可打開資料庫
        // Together with clearCache(true) below, every load is fetched from the network instead of
        // the cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE //不要讓webview使用cache
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.pluginState = WebSettings.PluginState.ON

        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // No or undefined night mode maps to FORCE_DARK_OFF, and night mode maps to
            // FORCE_DARK_ON.
            when (resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {
                UI_MODE_NIGHT_NO, UI_MODE_NIGHT_UNDEFINED -> {
                    WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_OFF)
                }
                // handle night mode
                UI_MODE_NIGHT_YES -> {
                    WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_ON)
                }
            }
        }

        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_OFF)
        }

        AppDataUtils.initWebViewDataDirectory(requireContext())

        // A scale of 1 combined with the wide viewport and overview mode makes the page start
        // zoomed out to fit.
        mWebView.setInitialScale(1)
        mWebView.clearHistory()
        mWebView.clearCache(true)
        mWebView.isVerticalScrollBarEnabled = false
        mWebView.isHorizontalScrollBarEnabled = false
        mWebView.setPadding(0, 0, 0, 0)
        mWebView.webChromeClient =
            ChromeClientImpl(this, 1)
        mWebView.webViewClient = ProfileWebViewClient(this)

        // The history was just cleared, so both buttons start with the disabled tint until
        // navigation updates them.
        updateForwardButton()
        updateBackButton()

        // handle night mode
        val url = currentUrl

        Log.v("debug-web", "handleUrlWithDarkTheme org url $url")
        // In dark mode, a URL ending "?id=3" becomes "?id=3&darkmode=true" and one ending
        // "?darkmode=false" has that value replaced; a URL without a query gets "?darkmode=true".
        // In light mode, "darkmode=false" is appended with "&" or "?" depending on whether a query
        // exists.
        val urlWithDarkMode = if (CountFormatter.isDarkMode(requireContext())) {
            val queryParams = Uri.parse(url)

            // If the parameter is already "darkmode=true", replace finds nothing and the URL stays
            // unchanged.
            val modifiedUrl = if (queryParams.getQueryParameter("darkmode") != null) {
                url.replace("darkmode=false", "darkmode=true")
            } else {
                val paramsSet = queryParams.queryParameterNames

                if (paramsSet.isNotEmpty()) {
                    "$url&darkmode=true"
                } else {
                    "$url?darkmode=true"
                }
            }
            Log.v("debug-web", "handleUrlWithDarkTheme modify url $modifiedUrl")
            modifiedUrl
        } else {
            if (Uri.parse(url).queryParameterNames.isNotEmpty()) "$url&darkmode=false" else "$url?darkmode=false"
        }

        // Stores the URL actually loaded, so later code sees the darkmode variant.
        currentUrl = urlWithDarkMode

        mWebView.loadUrl(urlWithDarkMode)

        // Every button shares the listener class, and the second argument (0 to 5) is what tells
        // the buttons apart.
        binding.webControlBack.setOnClickListener(
            ProfileWebClickListener(
                this,
                0
            )
        )
        binding.webControlForward.setOnClickListener(
            ProfileWebClickListener(
                this,
                1
            )
        )
        binding.webControlRefresh.setOnClickListener(
            ProfileWebClickListener(
                this,
                2
            )
        )
        binding.dialogWebCloseIv.setOnClickListener(
            ProfileWebClickListener(
                this,
                3
            )
        )
        binding.dialogWebCloseImg.setOnClickListener(
            ProfileWebClickListener(
                this,
                4
            )
        )
        binding.webControlSend.setOnClickListener(
            ProfileWebClickListener(
                this,
                5
            )
        )

        // Refresh starts disabled and send starts enabled.
        updateRefreshButton(false)
        setIconColor(binding.webControlSend, true)
    }

    /**
     * Keeps refreshEnabled in step with the refresh icon's tint so other code can read the state.
     */
    fun updateRefreshButton(enable: Boolean) {
        setIconColor(binding.webControlRefresh, enable)
        refreshEnabled = enable
    }

    var refreshEnabled = false

    fun updateBackButton() {
        Log.v(
            "debug-web",
            "updateWebPageBackBtn: ${binding.dialogWebWv.canGoBack()}"
        )
        // The icon is tinted enabled exactly when the WebView has a page to go back to.
        setIconColor(binding.webControlBack, binding.dialogWebWv.canGoBack())
    }

    fun updateForwardButton() {
        Log.v(
            "debug-web",
            "updateWebPageForwardBtn: ${binding.dialogWebWv.canGoForward()}"
        )
        setIconColor(binding.webControlForward, binding.dialogWebWv.canGoForward())
    }

    companion object {
        @JvmStatic
        fun goBackOrDismiss(fragment: ProfileWebDialogFragment) {
            val webView = fragment.binding.dialogWebWv
            if (webView != null && webView.canGoBack()) {
                webView.scrollTo(0, 0)
                webView.requestLayout()
                webView.goBack()
            } else {
                fragment.dismiss()
            }
        }
    }
}
