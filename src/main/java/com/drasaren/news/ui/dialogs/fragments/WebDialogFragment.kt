/*
 * Shows a web page in a full-screen dialog with a header, a comment toolbar and hooks for AI
 * summaries, comments and a Game Center reading reward. Callers build it through the companion
 * factories, which pack title, URL, action and item extra into arguments that onCreate unpacks.
 * onCreateView configures the WebView and hands header buttons, toolbar events and LiveData
 * results to small listener objects that receive this fragment. The lifecycle callbacks post and
 * cancel a heartbeat task on the shared main handler, and the fragment listens on EventBus from
 * onStart to onStop. Companion fields pass state from the caller to the next instance:
 * pendingSource is cleared in onCreate, pendingMagazineItem on dismiss and isContactInfoPage in
 * handleBackPress.
 */
package com.drasaren.news.ui.dialogs.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.chatai.ChromeClientImpl
import app.chatai.SummarizeState
import news.ui.AppContextHolder
import app.gesture.GestureForwarder
import app.util4.JsEventSender
import app.social.AppDataUtils
import app.social.CountFormatter
import app.social.ExternalLinkOpener
import app.social.LoginStatus
import app.social.SocialUtils
import app.state.CountHolder
import app.state.CounterState
import app.state.RefreshEvent
import app.state.ShowCommentEvent
import app.tasks.GameCenterRewardManager
import app.tasks.TaskRunner
import app.webui.AppBarOffsetListener
import app.webui.ClickListener
import app.webui.DetectorTouchListener
import app.webui.DialogAnimatorListener
import app.webui.FullScreenDialog
import app.webui.HeartbeatRunnable
import app.webui.IndexedActionListener
import app.webui.IndexedClickListener
import app.webui.LoginStateObserver
import app.webui.MainWebViewClient
import app.webui.SwipeListener
import app.webui.SwipeObserver
import app.webui.ToolbarListener
import app.webui.ViewModelObserver
import app.webui.WebDialogObserver
import com.google.android.material.appbar.AppBarLayout
import com.drasaren.android.news_tw.R
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.gcenter.GameCenterReadRewardViewModel
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.model.GameCenterRewardState
import com.drasaren.news.protocal.model.MagazineVectorItem
import com.drasaren.news.protocal.model.MediaVectorItem
import com.drasaren.news.protocal.model.ThreadVector
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.BottomNavigationBehavior
import com.drasaren.news.ui.SwipeCloseWebView
import com.drasaren.news.ui.WebDialogHeader
import com.drasaren.news.ui.classes.MbNewsBaseDialogFragment
import com.drasaren.news.ui.customview.GameCenterToastView
import com.drasaren.news.ui.dialogs.MessageDialog
import com.drasaren.news.ui.social.CommentFragment
import com.drasaren.news.ui.social.CommentToolbar
import com.drasaren.news.viewmodal.ChatAIViewModal
import com.drasaren.news.viewmodal.CommentViewModal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import com.drasaren.news.protocal.request.MbNewsRequest

/**
 * Many views and helpers here are lateinit and assigned in onCreate, onCreateView or onStart, so
 * methods that touch them must not run before those callbacks.
 */
class WebDialogFragment : MbNewsBaseDialogFragment() {
    lateinit var rootView: View
    /**
     * Set to the launch URL in onCreate, together with newsId.
     */
    var previousUrl: String? = ""
    /**
     * Set to the launch URL just before the first load, and passed with !! to the summary popup,
     * so showSummarizePopup needs onCreateView to have run.
     */
    var currentUrl: String? = null

    /**
     * Starts disabled and greyed in onCreateView; showSummarizePopup recolours it and swaps its
     * background.
     */
    @JvmField var summarizeButton: ImageView? = null
    lateinit var chatViewModel: ChatAIViewModal
    /**
     * Empty until checkUserLogin reads it from preferences; showSummarizePopup passes whatever
     * value it holds at that moment.
     */
    @JvmField var accessToken: String = ""

    var summarizeState: SummarizeState? = null
    var lastTitle: String? = null
    var pageFailed = false
    @JvmField var sourceTag: String? = null

    /**
     * While true, handleBackPress returns at once, so back presses neither walk history nor close
     * the dialog.
     */
    @JvmField var summarizeShowing = false
    var darkMode = false
    @JvmField var summaryRequested = false

    /**
     * Both this flag and heartbeatCount are cleared by sendHeartbeatReset.
     */
    @JvmField var heartbeatSent: Boolean = false
    @JvmField var heartbeatCount: Int = 0
    var initialTitle: String? = null
    var initialUrl: String? = null
    /**
     * "web-action-open-comment" makes onStart open the comments once and then switch back to the
     * standard action.
     */
    var actionType: String? = "web-action-stander"
    @JvmField var itemExtra: String? = ""

    lateinit var loadingBar: ProgressBar
    lateinit var webView: SwipeCloseWebView
    lateinit var titleView: TextView
    lateinit var urlView: TextView
    lateinit var headerIconView: ImageView
    lateinit var redirectingText: TextView
    lateinit var toastView: GameCenterToastView
    lateinit var rewardViewModel: GameCenterReadRewardViewModel
    /**
     * Null is treated the same as false by postComment.
     */
    var userLikesThread: Boolean? = false
    var isFinishing = false
    @JvmField var selfFragment: WebDialogFragment? = null
    /**
     * Time of the last handled CountHolder event, used for a 500 ms debounce; it stays 0 until the
     * first event.
     */
    var lastEventTime: Long = 0
    lateinit var commentToolbar: CommentToolbar
    // The frame of the page, kept above the comment toolbar as it grows and slides
    @JvmField var commentContainer: View? = null
    /**
     * The launch URL doubles as the news id in comment, like and thread requests.
     */
    @JvmField var newsId: String? = null
    @JvmField var titleText: String? = null
    lateinit var mainLooperHandler: Handler
    /**
     * Only read in onCreateView, where it picks the toggle's visibility and which listener index
     * is attached.
     */
    var headerHidden = false

    /** 留言功能 */
    var commentViewModel: CommentViewModal? = null
    var activityCommentViewModel: CommentViewModal? = null
    var threadVector: ThreadVector? = null

    /**
     * The 1000 default is replaced in onCreate by a setting; it is the delay before the heartbeat
     * task runs after onResume.
     */
    var heartbeatInterval = 1000
    lateinit var heartbeatTask: HeartbeatRunnable

    /**
     * Replaced in onCreate by the readThreshold setting.
     */
    @JvmField var readThreshold: Int = 10

    /**
     * Returns true only for a logged-in user whose stored token is non-empty and younger than the
     * refresh threshold. A user who is not logged in gets a login dialog. A missing or stale token
     * starts a profile fetch through chatViewModel. Both of those cases return false, so callers
     * must try again later. Example: saved at 1 000, threshold 600 000, now 500 000 gives 499 000
     * < 600 000, so the result is true.
     */
    fun checkUserLogin(): Boolean {
        if (SocialUtils.getLoginState() == LoginStatus.USER_NOT_LOGIN) {
            MessageDialog(
                activity,
                getString(R.string.dialog_summarize_login_title),
                getString(R.string.dialog_summarize_login_content),
            ).apply {
                setActionButton(
                    getString(R.string.dialog_summarize_login_positive),
                    TaskRunner(this@WebDialogFragment, 5)
                )
            }.show()

        } else {
            // The token is read before the staleness check, so accessToken holds the stored value
            // even when a refresh is started.
            accessToken = AppContextHolder.prefs.sharedPreferences.getString(
                "sp-key-user-accesstoken", ""
            ) ?: ""
            Log.d(
                "robin_chat",
                "checkUserLogin :" + SocialUtils.getLoginState() + "," + accessToken.isEmpty()
            )
            val refreshTime = AppContextHolder.prefs.sharedPreferences.getLong(
                "refresh-accesstoken-time", 0L
            )
            val currentTime = System.currentTimeMillis()
            val refreshThreshold = AppContextHolder.prefs.sharedPreferences
                .getLong("refresh-accesstoken-threshold", 0L)
            Log.d(
                "robin_chat",
                "checkUserLogin refreshTime :" + refreshTime + "," + currentTime
            )
            // With no stored threshold the default is 0, so any elapsed time is >= 0 and every
            // call fetches the profile again.
            if (accessToken.isEmpty() || refreshTime == 0L || currentTime - refreshTime >= refreshThreshold) {
                val email = AppContextHolder.prefs.sharedPreferences.getString(
                    "sp-key-email", ""
                )
                val mbId = AppContextHolder.prefs.sharedPreferences
                    .getString("sp-key-mb-id", "")
                // selfFragment is only assigned in onCreateView; calling this earlier throws on
                // the !!.
                val socialRequest = SocialCommentRequest(
                    SocialCommentRequest.GET_MBID_USER_PROFILE, email, mbId, selfFragment!!
                )
                chatViewModel.fetchUserProfile(socialRequest)
                return false
            } else {
                return true
            }

        }
        return false

    }

    companion object {
        const val TAG = "WebDialogFragment"

        /**
         * Set by the caller before creating an instance; onCreate moves it into fromSource and
         * clears it, so it applies to exactly one instance.
         */
        @JvmField
        var pendingSource: String = ""

        /**
         * Gives itemExtra a fallback for magazine launches that carry no item extra; onDismiss
         * clears it.
         */
        @JvmField
        var pendingMagazineItem: MagazineVectorItem? = null

        /**
         * Built with no looper argument, so it binds to the looper of the thread that first loads
         * the companion; every instance posts its own heartbeatTask on it.
         */
        @JvmField
        val mainHandler = Handler()

        /**
         * Set only by newInstanceWithAction, and therefore also by newInstance;
         * newInstanceFromItem leaves it unchanged. handleBackPress clears it.
         */
        @JvmField
        var isContactInfoPage = false

        /**
         * Sends a comment-thread request for the fragment's newsId, or "" when that is null. The
         * fragment must have passed onCreateView, because selfFragment is dereferenced with !!.
         */
        @JvmStatic
        fun requestCommentThread(c: WebDialogFragment) {
            ClientProxy.instance(AppContextHolder.prefs.context).sendRequest(
                MbNewsRequest.GET_COMMENT_THREAD_NOTIFY,
                SocialCommentRequest(
                    SocialCommentRequest.GET_COMMENT_THREAD, c.newsId ?: "", "", "", "",
                    c.selfFragment!!
                )
            )
        }

        @JvmStatic
        fun newInstance(title: String?, url: String?): WebDialogFragment {
            // Clears the reward state and message; newInstanceWithAction repeats the same reset.
            GameCenterRewardManager.postState(GameCenterRewardState.None)
            GameCenterRewardManager.lastMessage = ""
            return newInstanceWithAction(
                title,
                url,
                "web-action-stander"
            )
        }

        /**
         * Always stores "" as the item extra, so a magazine launch relies on pendingMagazineItem
         * in onCreate for its extra.
         */
        @JvmStatic
        fun newInstanceWithAction(
            title: String?,
            url: String?,
            action: String?,
        ): WebDialogFragment {
            GameCenterRewardManager.postState(GameCenterRewardState.None)
            GameCenterRewardManager.lastMessage = ""
            val bundle = Bundle()
            bundle.putString(
                "arg-web-title",
                title
            )
            bundle.putString(
                "arg-web-url",
                url
            )
            bundle.putString(
                "arg-web-action",
                action
            )
            bundle.putString(
                "arg-web-item-extra",
                ""
            )
            val dialog = WebDialogFragment()
            dialog.arguments = bundle

            isContactInfoPage =
                url == "https://static.newsapp.example/news/policies/contact_info.html?appId=com.example.news"
            return dialog
        }

        /**
         * Unlike newInstanceWithAction, turns a null or empty action into the standard action and
         * takes its extra from the item. It does not touch isContactInfoPage.
         */
        @JvmStatic
        fun newInstanceFromItem(
            item: MediaVectorItem,
            action: String?,
        ): WebDialogFragment {
            GameCenterRewardManager.postState(GameCenterRewardState.None)
            GameCenterRewardManager.lastMessage = ""
            val bundle = Bundle()
            bundle.putString(
                "arg-web-title",
                item.mainTitle
            )
            bundle.putString(
                "arg-web-url",
                item.ref
            )
            bundle.putString(
                "arg-web-action",
                if (action.isNullOrEmpty()) "web-action-stander" else action
            )
            bundle.putString(
                "arg-web-item-extra",
                item.itemExtra.toString()
            )
            val dialog = WebDialogFragment()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Order matters. Arguments come first, because the URL drives the Play Store check and the
     * reward state. The companion fields are consumed next, and view models are created last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            initialTitle = requireArguments().getString("arg-web-title")
            initialUrl = requireArguments().getString("arg-web-url")
            actionType = requireArguments().getString("arg-web-action")
            itemExtra = requireArguments().getString("arg-web-item-extra")
            newsId = initialUrl
            previousUrl = newsId
        }

        // Hands Play Store detail links to the external opener and dismisses the dialog. The rest
        // of onCreate still runs.
        if (initialUrl?.startsWith("https://play.google.com/store/apps/details?id=") == true) {
            ExternalLinkOpener.openPlayStore(context, initialUrl)
            dismiss()
        }

        // The casts require both settings to be Ints; any other type throws ClassCastException
        // here.
        heartbeatInterval =
            AppDataUtils.getSettingOrDefault("readNewsHeartbeatInterval", "int") as Int
        heartbeatTask = HeartbeatRunnable(heartbeatInterval, 0, this)
        readThreshold = AppDataUtils.getSettingOrDefault(
            "readThreshold", "int"
        ) as Int

        fromSource = pendingSource
        pendingSource = ""
        // The magazine item fills the extra only when no extra came from the arguments and the
        // source is "from_magazine".
        if (itemExtra == "" && pendingMagazineItem != null) {
            if (fromSource == "from_magazine") {
                itemExtra = (pendingMagazineItem!!.itemExtra).toString()
            }
        }

        // This comment view model is scoped to the activity, so its status is shared with other
        // fragments there. The reward, chat and fragment-level comment models are scoped to this
        // fragment.
        activityCommentViewModel = ViewModelProvider(requireActivity())[CommentViewModal::class.java]
        rewardViewModel = ViewModelProvider(this)[GameCenterReadRewardViewModel::class.java]
        // initialUrl must be non-null here; a fragment created without a URL argument throws at
        // this line.
        rewardViewModel.rewardState = initialUrl!!
        chatViewModel = ViewModelProvider(this)[ChatAIViewModal::class.java]
        // Read once at creation; showSummarizePopup uses it to choose the overlay and button
        // background.
        darkMode = CountFormatter.isDarkMode(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        FirebaseCrashlytics.getInstance().log(
            String.format(
                "Page:%s",
                javaClass.simpleName
            )
        )
        return FullScreenDialog(this, requireActivity(), theme, 1)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent because the dialog supplies the window.
        rootView = inflater.inflate(R.layout.fragment_dialog_web, null)
        // Request objects built later take selfFragment with !!, so it must be set before any of
        // them is created.
        selfFragment = this
        val header = rootView.findViewById<WebDialogHeader>(R.id.web_header)
        header.binding.backButton.setOnClickListener(IndexedClickListener(this, 0))
        val headerToggle = header.binding.headerToggle


        redirectingText = rootView.findViewById(R.id.dialog_web_redirecting_tv)
        toastView = rootView.findViewById(R.id.toast_view)
        commentToolbar = rootView.findViewById(R.id.comment_toolbar)
        summarizeButton = header.binding.summarizeButton
        // The summarize button and header icon both start disabled and greyed; nothing in this
        // method enables them.
        summarizeButton!!.isEnabled = false
        summarizeButton!!.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.mbnews_summarize_disable
            )
        )
        summarizeButton!!.setOnClickListener(ClickListener(this, 0))

        commentToolbar.setListener(ToolbarListener(this))
        commentToolbar.setOnPromoteCommentClickListener(IndexedActionListener(this, 2))
        commentToolbar.setOnCommentToolbarHeightChangeListener(IndexedActionListener(this, 3))

        // The toggle gets listener index 1 while hidden and index 2 otherwise, so its click action
        // depends on headerHidden at creation time.
        if (headerHidden) {
            headerToggle.visibility = View.INVISIBLE
            headerToggle.setOnClickListener(IndexedClickListener(this, 1))
        } else {
            headerToggle.visibility = View.VISIBLE
            headerToggle.setOnClickListener(IndexedClickListener(this, 2))
        }
        redirectingText.visibility = View.GONE

        header.binding.moreButton.setOnClickListener(IndexedClickListener(this, 3))

        headerIconView = header.binding.headerIconView
        headerIconView.isEnabled = false
        headerIconView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.mbnews_summarize_disable
            )
        )
        val closeButton = header.binding.closeButton
        closeButton.setOnClickListener(IndexedClickListener(this, 4))
        titleView = header.binding.titleView
        urlView = header.binding.urlView
        setTitleAndUrl(initialTitle, initialUrl)
        val appBar: AppBarLayout = rootView.findViewById(R.id.homeAppBar)
        appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, header))

        // The comment toolbar must carry a BottomNavigationBehavior in the layout, or these casts
        // throw.
        val layoutParams = commentToolbar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior =
            layoutParams.behavior as BottomNavigationBehavior<*>
        behavior.setTranslationListener(IndexedActionListener(this, 4))
        loadingBar = rootView.findViewById(R.id.dialog_web_loading_pb)
        webView = rootView.findViewById(R.id.dialog_web_wv)
        // The WebView's direct parent is the frame that is kept above the toolbar.
        commentContainer = webView.parent as View
        val cookieManager = CookieManager.getInstance()
        // Accepts third-party cookies for pages embedded in the article.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        val settings = webView.settings



        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.defaultTextEncodingName = "UTF-8"
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        // Pages are always fetched from the network; with the cache cleared below, each open
        // starts with no cached pages.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.setMediaPlaybackRequiresUserGesture(false)
        settings.pluginState = WebSettings.PluginState.ON

        // Algorithmic darkening is preferred. Otherwise force-dark follows the night bits of the
        // configuration: night mode turns it on, and day or undefined turns it off. If neither
        // feature is supported, no dark setting is made.
        if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
        } else if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> WebSettingsCompat.setForceDark(
                    settings,
                    WebSettingsCompat.FORCE_DARK_OFF
                )

                Configuration.UI_MODE_NIGHT_YES -> WebSettingsCompat.setForceDark(
                    settings,
                    WebSettingsCompat.FORCE_DARK_ON
                )
            }
        }

        AppDataUtils.initWebViewDataDirectory(requireContext())

        // A scale of 1 together with overview mode and the wide viewport lets the page fit its own
        // width.
        webView.setInitialScale(1)
        // History and cache are cleared before the first load, so canGoBack starts false and the
        // first back press closes the dialog.
        webView.clearHistory()
        webView.clearCache(true)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.setPadding(0, 0, 0, 0)

        // The chrome client receives this fragment and index 2.
        val chromeClient = ChromeClientImpl(this, 2).also {
            webView.webChromeClient = it
        }

        webView.webViewClient = MainWebViewClient(this)

        currentUrl = initialUrl
        // Loads the launch URL; a null URL throws here.
        webView.loadUrl(currentUrl!!)
        // State from preferences: no mbId means not logged in. An mbId with both handle and name
        // means logged in. An mbId missing either one means not registered. Example: mbId "x",
        // handle "h", name "" gives USER_NOT_REGISTER.
        var userState = LoginStatus.USER_NOT_LOGIN
        val mbId = AppContextHolder.prefs.sharedPreferences.getString(
            "sp-key-mb-id", ""
        )
        val handle = AppContextHolder.prefs.sharedPreferences.getString(
            "sp-key-user-handle", ""
        )
        val name = AppContextHolder.prefs.sharedPreferences.getString(
            "sp-key-user-name", ""
        )

        if (mbId != "") {
            userState = LoginStatus.USER_NOT_REGISTER
            if (handle != "" && name != "") {
                userState = LoginStatus.USER_LOGIN
            }
        }

        // Only the not-registered case asks for the profile at once, going straight through
        // ClientProxy instead of chatViewModel.
        if (userState == LoginStatus.USER_NOT_REGISTER) {
            val email = AppContextHolder.prefs.sharedPreferences.getString(
                "sp-key-email", ""
            )
            val mbId = AppContextHolder.prefs.sharedPreferences.getString(
                "sp-key-mb-id", ""
            )
            val socialRequest =
                SocialCommentRequest(SocialCommentRequest.GET_MBID_USER_PROFILE, email, mbId, selfFragment!!)
            ClientProxy.instance(AppContextHolder.prefs.context)
                .sendRequest(MbNewsRequest.GET_MBID_USER_PROFILE, socialRequest)
        }


        // The fragment, not the view, is the lifecycle owner, so these observers stay active until
        // the fragment is destroyed.
        chatViewModel.userProfile.observe(this, WebDialogObserver(this, 1))
        activityCommentViewModel!!.statusLiveData.observe(this, LoginStateObserver(this))

        commentViewModel = ViewModelProvider(this)[CommentViewModal::class.java]
        commentViewModel?.repliesUpdate?.observe(this, WebDialogObserver(this, 2))
        commentViewModel?.threadLiveData?.observe(this, WebDialogObserver(this, 0))
        commentViewModel?.errorLiveData?.observe(this, ViewModelObserver(this))

        return rootView
    }

    /**
     * The WebView may never have been created, for example after the Play Store dismissal in
     * onCreate, hence the isInitialized guard. Loading a blank page before destroy stops the
     * current page.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::webView.isInitialized) {
            webView.loadUrl(
                "about:blank"
            )
            webView.destroy()
        }

        // Cleared so the next instance does not reuse this magazine item's extra.
        pendingMagazineItem = null
    }

    /**
     * Resets the heartbeat count in three places: the JS event, the saved setting and the local
     * fields. The local fields are only reset if building the JSON succeeds.
     */
    fun sendHeartbeatReset() {
        val eventData = JSONObject()
        try {
            eventData.put("heartBeatCount", 0)
            AppDataUtils.saveSetting(0, "heartBeatCount")
            JsEventSender.dispatchEvent(
                null, eventData
            )
            heartbeatCount = 0
            heartbeatSent = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Walks back through WebView history first. Only when there is none does it stop the
     * heartbeat, reset it and queue a "leaveNewsPage" event. That event carries app info,
     * fromSource, the item extra and the launcher packages. The dialog is then dismissed.
     */
    fun handleBackPress() {
        if (summarizeShowing) return


        // Cleared even when the press only goes back a page.
        isContactInfoPage = false
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
            // Scrolls back to the top so the previous page is not shown at the offset of the page
            // that was left.
            rootView.scrollTo(0, 0)
            rootView.requestLayout()
        } else {
            if (mainHandler != null)
                mainHandler.removeCallbacks(heartbeatTask)
            sendHeartbeatReset()

            val newsHeartbeatJson = AppDataUtils.buildNewsEventJson(
                AppDataUtils.buildAppInfoJson(), fromSource, itemExtra ?: ""
            )
            val launcherList = AppDataUtils.getLauncherPackages(context)

            if (JsEventSender.webView != null) {
                JsEventSender.webView?.queueEvent(
                    newsHeartbeatJson,
                    "leaveNewsPage",
                    launcherList
                )
            }

            try {
                // Allows state loss, so a back press after state is saved still closes the dialog;
                // any exception is printed and the dialog may stay open.
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When title equals url, the title is chosen by the URL: the launch URL shows the launch
     * title, and any other URL gets an empty title. Example: title = url = initialUrl shows
     * initialTitle. titleText keeps the chosen title.
     */
    fun setTitleAndUrl(title: String?, url: String?) {
        var newTitle: String? = title
        if (newTitle != null && newTitle == url) {
            // if we passed equal title and url, set title to empty to prevent showing URL twice
            newTitle = if (url == initialUrl) {
                initialTitle
            } else {
                ""
            }
        }
        titleText = newTitle
        CountFormatter.setTextOrHide(
            titleView,
            newTitle
        )
        CountFormatter.setTextOrHide(urlView, url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: CountHolder?) {
        if (lastEventTime != 0L && System.currentTimeMillis() - lastEventTime < 500) return
        lastEventTime = System.currentTimeMillis()

        if (::rootView.isInitialized) {
            if (!webView.canGoBack()) {
                rootView.animate().translationXBy(rootView.width.toFloat()).setDuration(200)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(DialogAnimatorListener(this, 1))
            } else {
                handleBackPress()
            }
        }

    }

    /**
     * Stops the heartbeat and zeroes its count, so each resume starts counting from zero.
     */
    override fun onPause() {
        Log.d("robin_com", "WebDialogFragment onPause")
        if (mainHandler != null)
            mainHandler.removeCallbacks(heartbeatTask)
        sendHeartbeatReset()
        super.onPause()
    }

    /**
     * Removing the task first keeps one pending post at most, even after repeated resumes.
     */
    override fun onResume() {
        super.onResume()
        if (mainHandler != null)
            mainHandler.removeCallbacks(heartbeatTask)
        mainHandler.postDelayed(heartbeatTask, heartbeatInterval.toLong())
    }

    override fun onStart() {
        super.onStart()
        Log.v("jordan_debug", "WebDialogFragment EventBus register ")
        // The isRegistered check keeps a restart from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        Log.v("jordan_debug", "WebDialogFragment showGameRewardToast ")
        rewardViewModel.apply {
            val state = rewardState
            Log.v(
                "jordan_debug",
                "GameCenterReadRewardViewModel startReadingNews " + state + " \n false " + GameCenterRewardManager.state + " "
            )
            // rewardState holds the launch URL set in onCreate, so an empty URL skips the reward
            // logic.
            if (state.isNotEmpty()) {
                val configValue = AppContextHolder.prefs.store.e.token
                // With a Game Center hand-off the article's reading countdown starts
                if (configValue.isNullOrEmpty()) GameCenterRewardManager.postState(GameCenterRewardState.Finished)
                else startReadingNews(state)
            }
        }

        // Opens the comments at most once per launch, because the action is switched back to
        // standard afterwards.
        if (actionType == "web-action-open-comment") {
            openComments()
            actionType = "web-action-stander"
        }
        // Made on every start; onStop clears all its pending work, so onStop needs onStart to have
        // run first.
        mainLooperHandler = Handler(
            Looper.getMainLooper()
        )
    }

    /**
     * A reward countdown still in progress is aborted and its timer cancelled; any other state is
     * marked finished. Leaving the page therefore never keeps a countdown running.
     */
    override fun onStop() {
        super.onStop()
        rewardViewModel.rewardManager.also {
            if (GameCenterRewardManager.state !is GameCenterRewardState.RewardMgrProgressEvent) {
                GameCenterRewardManager.postState(GameCenterRewardState.Finished)
            } else {
                GameCenterRewardManager.postState(GameCenterRewardState.RewardMgrProgressAbortEvent)
                GameCenterRewardManager.countDownTimer.cancel()
            }
        }
        Log.v("jordan_debug", "WebDialogFragment EventBus unregister ")
        EventBus.getDefault().unregister(this)
        mainLooperHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A gesture detector forwards to the root view; both the WebView and the root's touch listener
     * feed it, so gestures are seen over either. Swipes on the WebView go to SwipeListener, and
     * reward results are observed here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.v("jordan_debug", "WebDialogFragment onViewCreated")
        val gestureDetector = GestureDetector(
            requireContext(),
            GestureForwarder(view)
        )
        webView.setParentView(view)
        webView.setGestureDetector(gestureDetector)
        view.setOnTouchListener(DetectorTouchListener(gestureDetector))
        webView.setListener(SwipeListener(this))

        rewardViewModel.rewardLiveData.observe(this, SwipeObserver(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(ae: RefreshEvent?) {
    }

    /**
     * Opens the comment sheet for this news id. The fragment must be attached to a
     * FragmentActivity, or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: ShowCommentEvent) {
        Log.d("robin_com", "[WebDialogFragment]ShowCommentEvent")
        commentToolbar.commentCount
        CommentFragment(
            newsId ?: ""
        ).show(
            (context as FragmentActivity).supportFragmentManager, "CommentFragment"
        )
    }

    /**
     * Logs "clickShowComment" with the handle and mbId, each sent as the string "null" when
     * missing. When opened by the launch action, "from" is the current page. Otherwise it is
     * "news_comment" or "magazine_comment" by a substring match, and it is left out when neither
     * matches. Then the toolbar switches to input mode and the comment sheet opens.
     */
    fun openComments() {
        val eventParameter = ArrayMap<String, Any?>()
        eventParameter["handle"] =
            AppContextHolder.prefs.sharedPreferences.getString(
                "sp-key-user-handle",
                ""
            ).run {
                (this ?: "").ifEmpty {
                    "null"
                }
            }
        eventParameter["newsId"] = newsId
        eventParameter["mbid"] =
            AppContextHolder.prefs.sharedPreferences.getString("sp-key-mb-id", "")
                .run {
                    (this ?: "").ifEmpty {
                        "null"
                    }
                }

        val currentPage = MbNewsApplication.currentPage
        if (actionType == "web-action-open-comment") {
            eventParameter["from"] = currentPage
        } else {
            if (currentPage.contains("news")) {
                eventParameter["from"] = "news_comment"
            } else if (currentPage.contains("magazine")) {
                eventParameter["from"] = "magazine_comment"
            }
        }
        AppDataUtils.logEvent(context, "clickShowComment", eventParameter)

        commentToolbar.disablePromote = true
        commentToolbar.binding.promoteView.visibility = View.GONE
        commentToolbar.binding.inputView.visibility = View.VISIBLE
        commentToolbar.binding.actionView.visibility = View.VISIBLE
        commentToolbar.commentCount
        CommentFragment(
            newsId ?: ""
        ).show(
            (context as FragmentActivity).supportFragmentManager, "CommentFragment"
        )
    }

    // The toolbar's like button: likes the news thread, or takes the like back when it is liked
    fun postComment() {
        // Does nothing until a thread has been loaded into threadVector.
        val thread = threadVector ?: return
        val liked = userLikesThread == true
        // The server count minus the server's own like is the base, plus one if the user is now
        // liking. Example: count 10 and server-liked: liking shows 10, unliking shows 9.
        commentToolbar.updateLikeCount(thread.threadLikeCount - (if (thread.userLikeThread) 1 else 0) + (if (liked) 0 else 1), !liked)
        userLikesThread = !liked
        // The target is "thread:" plus the thread id; a like sends LIKE_COMMENT and an unlike
        // sends LIKE_COMMENT_CANCEL.
        ClientProxy.instance(AppContextHolder.prefs.context).sendRequest(
            if (liked) MbNewsRequest.LIKE_COMMENT_CANCEL else MbNewsRequest.LIKE_COMMENT,
            SocialCommentRequest(
                SocialCommentRequest.LIKE_COMMENT, newsId ?: "", "thread:" + thread.threadId, "", "", this
            )
        )
    }

    /**
     * Creates the summary state on first use and sets the showing and requested flags.
     * showingsummarizeShowing then blocks back presses. The overlay and button are styled by
     * darkMode. The popup receives the header, toolbar, chat model, current URL, token and a
     * listener with index 5.
     */
    fun showSummarizePopup() {
        if (summarizeState == null) {
            summarizeState = SummarizeState()
        }

        summarizeShowing = true
        summaryRequested = true

        // Clears any click listener on the overlay.
        rootView.findViewById<View>(R.id.overlay_view)
            .setOnClickListener(null)
        if (!darkMode) { // 如果非暗黑/深色模式，顯示遮罩。
            rootView.findViewById<View>(R.id.overlay_view).visibility = View.VISIBLE
            summarizeButton!!.background =
                context?.getDrawable(R.drawable.bg_circle_white)
        } else {
            rootView.findViewById<View>(R.id.overlay_view).visibility = View.GONE
            summarizeButton!!.background = context?.getDrawable(R.drawable.bg_circle_neutral)
        }

        summarizeButton!!.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.mbnews_summarize_show
            )
        )

        // commit writes the highlight value synchronously before the popup opens.
        AppContextHolder.prefs.sharedPreferences
            .edit()
            .putInt("sp-key-show-summary-highlight", 100)
            .commit()


        summarizeState?.showPopup(
            requireContext(),
            rootView.findViewById(R.id.web_header),
            commentToolbar,
            chatViewModel,
            currentUrl!!,
            accessToken,
            IndexedActionListener(this, 5)
        )
    }

    /**
     * Logs a pending trace event at most once. It acts only when both the name and the parameters
     * are set, adds the result and clears both, so later events are ignored until a new trace is
     * set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(state: CounterState) {
        Log.d("jordan_debug", "[WebDialogFragment] TraceLogSocialApiResultEvent $state")
        if (traceEvent.isNotEmpty() && traceParams.isNotEmpty()) {
            traceParams["result"] = state.enabled
            AppDataUtils.logEvent(requireContext(), traceEvent, traceParams)
            traceEvent = ""
            traceParams.clear()
        }
    }

    /**
     * A non-empty traceEvent with non-empty traceParams arms the next CounterState event to log
     * them.
     */
    var traceEvent: String = ""
    /**
     * Taken from pendingSource in onCreate. It chooses the magazine item-extra fallback and is
     * sent with the "leaveNewsPage" event.
     */
    @JvmField var fromSource = ""
    val traceParams: ArrayMap<String, Any> = ArrayMap()

}
