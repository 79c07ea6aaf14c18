/*
 * Shows the comment thread of one news item in a bottom-sheet dialog, fetching pages through
 * ClientProxy with this fragment as the response target and paging on with the last comment's
 * nextCursor. The dialog callbacks size the sheet, and the sheet's state changes decide where the
 * toasts appear. onStart registers with EventBus and onDismiss unregisters, clears pending handler
 * work and posts CommentDismissEvent. pathname and traceParams are filled outside this code;
 * onEvent reads them once per API result, sends the trace, resets them and may claim a read
 * reward. The comments list is the same instance the adapter renders.
 */
package com.drasaren.news.ui.social

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import news.ui.AppContextHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.CommentFragmentBinding
import com.drasaren.news.gcenter.GameCenterReadRewardViewModel
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.model.CommentReplyVectorItem
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.protocal.model.ThreadVector
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.customview.GameCenterStringToastView
import com.drasaren.news.ui.customview.GameCenterToastView
import com.drasaren.news.ui.vector.CommentAdapter
import com.drasaren.news.viewmodal.CommentViewModal
import events.CommentDismissEvent
import app.state.CounterState
import androidx.lifecycle.Observer
import app.userinfo.settings.CommentClickListener
import app.userinfo.settings.CommentDialogShowListener
import app.userinfo.settings.CommentObserver
import app.userinfo.settings.PostCommentObserver
import app.userinfo.settings.ReplyObserver
import app.userinfo.settings.ThreadLikeObserver
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.social.DisplayUtils
import app.social.SocialUtils
import util.TraceLogUtils
import kotlin.collections.g
import kotlin.collections.u_2
import com.drasaren.news.protocal.request.MbNewsRequest

/**
 * newsId defaults to an empty string and is passed unchanged into every comment-thread request.
 */
class CommentFragment(
    val newsId: String = ""
) : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so each binding!! below throws if it runs
     * after the view is gone.
     */
    var binding: CommentFragmentBinding? = null

    var recyclerView: RecyclerView? = null
    var adapter: CommentAdapter? = null
    /**
     * Inside the scroll listener's object expression, this means the listener, so requests there
     * pass this field as the fragment.
     */
    lateinit var fragmentThis: CommentFragment
    var toolbar: CommentToolbar? = null
    var ready = false
    /**
     * Shared by reference with the adapter. Paging reads nextCursor from the last element, and
     * onEvent reads commentCount from the first, so a successful post expects at least one item
     * here.
     */
    var comments = ArrayList<CommentVectorItem>()
    lateinit var bottomSheetDialog: BottomSheetDialog
    var viewModal: CommentViewModal? = null
    lateinit var loadingProgressBar: ProgressBar
    lateinit var gameCenterToastView: GameCenterToastView
    lateinit var gameCenterStringToastView: GameCenterStringToastView
    var isCommentsLoaded: Boolean = false
    /**
     * The comment a reply goes to; empty while the input posts a new comment.
     */
    var commentCursor: String = ""
    /**
     * onEvent compares this value with "postComment" and "replyComment" to choose the reward
     * claim, then clears it to an empty string.
     */
    var pathname : String = ""
    var traceParams: MutableMap<String, Any?> = ArrayMap()
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance;
     * requireActivity throws if it is first used while detached.
     */
    val rewardViewModel: GameCenterReadRewardViewModel by lazy {
        ViewModelProvider(requireActivity())[GameCenterReadRewardViewModel::class.java]
    }
    /**
     * Set by moveToastAboveToolbar when the sheet expands; updateToastVisibility then keeps the
     * inline toast hidden.
     */
    var isToastAboveToolbar: Boolean = false
    var mainHandler: Handler? = null
    /**
     * A Runnable form of hideToasts; anything queued on mainHandler is dropped in onDismiss.
     */
    val hideToastRunnable = Runnable { hideToasts() }
    /**
     * Same owner, factory and class as viewModal, so ViewModelProvider returns the same instance
     * for both.
     */
    val commentViewModal: CommentViewModal by lazy {
        ViewModelProvider(requireActivity(), CommentViewModal.CommentViewModalFactory()).get(CommentViewModal::class.java)
    }
    var isPaused = false
    var inputText: String = ""
    /**
     * putAll in updateUsers overwrites an entry when a later thread repeats a user key.
     */
    val users = HashMap<String, Map<String, String>>()
    var showingStringToast = false
    /**
     * Guards updateBottomMargin so it runs on the first updateStringToast call only.
     */
    var layoutAdjusted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogDialogStyle)
        fragmentThis = this
        // Stays null when the fragment has no activity, and onDismiss then skips notification
        // cleanup.
        viewModal = activity?.let { ViewModelProvider(it, CommentViewModal.CommentViewModalFactory()).get(CommentViewModal::class.java) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        FirebaseCrashlytics.getInstance().log("Page:CommentFragment")
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // On show, the sheet container fills the screen height, its peek height is half the screen
        // and it opens half expanded; on a 2400 px screen the peek is 1200 px.
        bottomSheetDialog.setOnShowListener { dialog ->
            val parentLayout = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (parentLayout != null && isVisible) {
                val behavior = BottomSheetBehavior.from(parentLayout)
                parentLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                behavior.peekHeight = resources.displayMetrics.heightPixels * 1 / 2
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
            // Adds the toolbar and the toasts to the sheet
            CommentDialogShowListener(this, 0).onShow(dialog)
        }

        // Reaching full expansion moves the game-center toast above the toolbar, and hiding the
        // sheet hides both toasts.
        bottomSheetDialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> moveToastAboveToolbar()
                    BottomSheetBehavior.STATE_HIDDEN -> hideToasts()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        return bottomSheetDialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.comment_fragment, container, false)
        binding = CommentFragmentBinding.bind(rootView)
        recyclerView = binding!!.rvComment
        loadingProgressBar = binding!!.pbPostLoading
        // viewAlive lives in the companion object, so every instance shares it; it is set here and
        // cleared in onDismiss.
        viewAlive = true
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.v("dev_debug", "CommentFragment onDestroyView")
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log.d("dev_de", "[CommentFragment]EventBus unregister")
        EventBus.getDefault().unregister(this)
        CommentToolbar.isActive = false
        viewAlive = false
        binding!!.toastStringView.getToastCancel()
        gameCenterToastView.getToastCancel()
        // Passing null removes every pending runnable and message, so a queued hideToastRunnable
        // cannot touch the binding after dismissal.
        mainHandler?.removeCallbacksAndMessages(null)
        Log.d("dev_de", "[CommentFragment]onDismiss")

        // The launch uses the activity-scoped model's scope, so the deletion can finish after this
        // fragment is gone.
        viewModal?.let {
            it.viewModelScope.launch {
                it.deleteAllNotification()
            }
        }
        // Posted after this fragment has unregistered, so only other subscribers receive it.
        EventBus.getDefault().post(CommentDismissEvent())
    }

    /**
     * Delivered on the main thread. pathname and the ids are copied before the trace state is
     * reset, so the trace and the reward use the request that produced this result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CounterState) {
        Log.d("dev_de", "[CommentFragment] TraceLogSocialApiResultEvent " + event.value + "/" + event.enabled)
        Log.d("dev_de", "[CommentFragment] TraceLogSocial Pathname " + pathname)
        val pathname1 = pathname
        val newsId = traceParams["newsId"]
        val commentId = traceParams["commentId"]
        traceParams.put("result", event.enabled)
        TraceLogUtils.send(requireContext(), pathname, traceParams)
        pathname = ""
        // A fresh map replaces the old one, so the next API call's trace starts with no leftover
        // keys.
        traceParams = LinkedHashMap()
        // With pathname "replyComment" and result true, the claim receives newsId and commentId as
        // strings. Both branches require traceParams to hold newsId, or newsId!! throws.
        if (event.enabled) {
            if (pathname1 == "postComment") {
                val commentCount = comments[0].commentCount
                Log.d("dev_debug", "[CommentFragment] postCommentSuccess $newsId $commentCount")
                rewardViewModel.claimReadReward(newsId!!.toString(), comments[0].commentCount)
            } else if (pathname1 == "replyComment") {
                Log.d("dev_debug", "[CommentFragment] replyCommentSuccess $commentId ")
                rewardViewModel.claimReadReward(newsId!!.toString(), commentId!!.toString())
            }
        }
    }

    /**
     * onStart can run several times per dialog while unregister happens only in onDismiss, and
     * EventBus throws on a second register, hence the isRegistered check.
     */
    override fun onStart() {
        super.onStart()
        Log.d("dev_de", "[CommentFragment]EventBus register")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Social setup runs only when no CommentToolbar is active, and the main-thread handler is
        // created once and reused.
        if (!CommentToolbar.isActive) SocialUtils.showUgcContractIfNeeded(requireContext(), null)
        if (mainHandler == null) mainHandler = Handler(Looper.getMainLooper())
    }

    override fun onStop() {
        super.onStop()
        Log.v("dev_debug", "CommentFragment onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog
        val parentLayout = bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // Needs the dialog's sheet container; parentLayout!! throws if it is missing. The sheet is
        // set to collapsed here and to half expanded by the show listener.
        val behavior = BottomSheetBehavior.from(parentLayout!!)
        parentLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        behavior.peekHeight = resources.displayMetrics.heightPixels * 1 / 2
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // The adapter is built over the shared comments list and stays null if the context is
        // missing.
        adapter = context?.let { CommentAdapter(comments, it, this::onItemClick) }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter

        // Paging: when scrolling stops with the last row visible and the last comment has a
        // nextCursor, the next page is requested. With 20 rows, position 19 equals itemCount 20
        // minus 1, so the request carries comments[19].nextCursor.
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = LinearLayoutManager::class.java.cast(recyclerView.layoutManager)
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItemPosition == layoutManager.itemCount - 1) {
                        if (comments.isEmpty()) return
                        // Load the next page when the last item carries a cursor
                        if (comments.isNotEmpty() && comments[comments.size - 1].nextCursor != null) {
                            val commentCursor = comments[comments.size - 1].nextCursor!!
                            ClientProxy
                                .instance(AppContextHolder.prefs.context)
                                .sendRequest(
                                    MbNewsRequest.GET_COMMENT_THREAD,
                                    SocialCommentRequest(
                                        SocialCommentRequest.GET_COMMENT_THREAD,
                                        newsId,
                                        "",
                                        "",
                                        "",
                                        commentCursor,
                                        fragmentThis
                                    )
                                )
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })

        loadingProgressBar.setVisibility(View.VISIBLE)
        // The first page is requested without a cursor, while the progress bar is already showing.
        ClientProxy
            .instance(AppContextHolder.prefs.context)
            .sendRequest(
                MbNewsRequest.GET_COMMENT_THREAD,
                SocialCommentRequest(
                    SocialCommentRequest.GET_COMMENT_THREAD,
                    newsId,
                    "",
                    "",
                    "",
                    this
                )
            )

        // The thread's pages, posts, replies and likes come back through the shared view model.
        commentViewModal.threadLiveData.observe(this, Observer<Any>(CommentObserver(this, 2)))
        commentViewModal.commentLiveData.observe(this, Observer<Any>(CommentObserver(this, 1)))
        commentViewModal.replyLiveData.observe(this, Observer<Any>(CommentObserver(this, 0)))
        commentViewModal.likeLiveData.observe(this, Observer<Any>(CommentObserver(this, 3)))
        commentViewModal.loadingLiveData.observe(this, Observer<Any>(CommentObserver(this, 4)))
        commentViewModal.postLiveData.observe(this, Observer<Any>(ReplyObserver(this)))
        commentViewModal.errorLiveData.observe(this, Observer<Any>(ThreadLikeObserver(this)))
        commentViewModal.messageLiveData.observe(this, Observer<Any>(PostCommentObserver))

        // The empty-state view starts hidden.
        binding!!.llCommentEmpty.setVisibility(View.GONE)

        binding!!.imgClose.setOnClickListener {
            dismiss()
        }

        // These observers use the fragment, not its view lifecycle, as owner and only log values,
        // each gated on isAdded.
        commentViewModal.userId.observe(this) {
            if (isAdded) {
                Log.d("dev_debug", "[CommentFragment]viewModal userId observe $it")
            }
        }
        commentViewModal.accessToken.observe(this) {
            if (isAdded) {
                Log.d("dev_debug", "[CommentFragment]viewModal accessToken observe $it")
            }
        }
        commentViewModal.countryCode.observe(this) {
            if (isAdded) {
                Log.d("dev_debug", "[CommentFragment]viewModal countryCode observe$it")
            }
        }
        commentViewModal.avatarKey.observe(this) {
            if (isAdded) {
                Log.d("dev_debug", "[CommentFragment]viewModal avatarKey observe$it")
            }
        }
        commentViewModal.nickName.observe(this) {
            if (isAdded) {
                Log.d("dev_debug", "[CommentFragment]viewModal nickName observe$it")
            }
        }
        commentViewModal.isVips.observe(this) {
            if (isAdded) {
                Log.d("dev_debug", "[CommentFragment]viewModal isVips observe$it")
            }
        }
        commentViewModal.vipExpiredAt.observe(this) {
            if (isAdded) {
                Log.d("dev_debug", "[CommentFragment]viewModal vipExpiredAt observe$it")
            }
        }
        // Unlike the observers above, this one logs without an isAdded check.
        commentViewModal.pendingNotification.observe(this) {
            Log.d("dev_debug", "[CommentFragment]viewModal pendingNotification observe$it")
        }

        Log.d("dev_debug", "[CommentFragment]onViewCreated end")
    }

    private fun onItemClick(item: CommentVectorItem, action: Int, replyItem: CommentReplyVectorItem?) {
        CommentClickListener(this).invoke(item, action, replyItem)
    }

    // Moves the toast above the comment toolbar and shows it in place of the inline toast
    fun moveToastAboveToolbar() {
        // The flag is set even when no inline toast is showing, so later calls to
        // updateToastVisibility choose the upper toast.
        isToastAboveToolbar = true
        if (binding!!.toastStringView.visibility == View.VISIBLE) {
            val view = gameCenterToastView
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM
            // 16 dp plus the toolbar height; with density 2 and a 120 px toolbar the margin is 32
            // + 120 = 152 px. toolbar!! throws if no toolbar is attached.
            params.bottomMargin = DisplayUtils.dpToPx(16) + toolbar?.height!!
            view.layoutParams = params
            binding!!.toastStringView.visibility = View.GONE
            gameCenterToastView.visibility = View.VISIBLE
        }
    }

    /**
     * Runs from the sheet's hidden state and from hideToastRunnable; binding!! throws once the
     * view is destroyed.
     */
    fun hideToasts() {
        binding!!.toastStringView.visibility = View.GONE
        gameCenterToastView.visibility = View.GONE
    }

    fun updateUsers(vector: ThreadVector?) {
        // Merges the thread's users into the shared map and hands the derived name list to the
        // toolbar as a new ArrayList.
        if (vector?.users != null && vector.users != null) {
            val threadUsers = vector.users as Map<String, Map<String, String>>
            users.putAll(vector.users!!)
            val names = threadUsers.values.map { u_2.l(it) as String }
            val userList = g.D(names)
            toolbar?.setUsersList(ArrayList(userList))
        }
    }

    // Shows the string toast instead of the comment list while it is flagged
    fun updateStringToast() {
        // The first call also places the string toast above the toolbar through
        // updateBottomMargin.
        if (!layoutAdjusted) {
            layoutAdjusted = true
            updateBottomMargin()
        }
        // The string toast and the comment list take turns: exactly one of them is visible after
        // this, as chosen by showingStringToast.
        if (showingStringToast) {
            gameCenterStringToastView.visibility = View.VISIBLE
            binding!!.rvComment.visibility = View.GONE
            showingStringToast = true
        } else {
            gameCenterStringToastView.visibility = View.GONE
            binding!!.rvComment.visibility = View.VISIBLE
        }
    }

    fun updateToastVisibility() {
        // The inline toast shows only while the game-center toast is hidden and has not been moved
        // above the toolbar; otherwise the game-center toast shows instead.
        if (gameCenterToastView.visibility != View.VISIBLE && !isToastAboveToolbar) {
            binding!!.toastStringView.visibility = View.VISIBLE
            gameCenterToastView.visibility = View.GONE
        } else {
            binding!!.toastStringView.visibility = View.GONE
            gameCenterToastView.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Shared by all instances and reset only in onDismiss.
         */
        var viewAlive: Boolean = false
        /**
         * False makes the toolbar's comment field close the sheet instead of taking focus.
         */
        var canComment: Boolean = true

    }

    fun updateBottomMargin() {
        val view = gameCenterStringToastView
        // Fresh LayoutParams replace any previous ones, so only the bottom gravity and margin
        // computed here remain. The margin is the same 16 dp plus toolbar height used in
        // moveToastAboveToolbar.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM
        params.bottomMargin = DisplayUtils.dpToPx(16) + toolbar?.height!!
        view.layoutParams = params
    }
}
