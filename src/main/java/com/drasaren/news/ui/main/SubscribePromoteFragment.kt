/*
 * Shows a page that asks the user to subscribe to magazine sources. Items load page by page
 * through the base vector fragment, and the fragment tracks how many subscriptions the user has
 * made. On start with an empty list, it shows a progress view, resets the count to zero and
 * requests the first page. EventBus subscribe and unsubscribe events handled by onEvent change the
 * count, which sets the continue button's background and label. The page configuration is JSON in
 * shared preferences, read when the view is created, and back presses are swallowed.
 */
package com.drasaren.news.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import com.google.gson.Gson
import com.drasaren.android.news_tw.R
import com.drasaren.news.data.model.MagazineSubscribePromoteConfig
import com.drasaren.news.databinding.FragmentSubscribePromteBinding
import com.drasaren.news.protocal.model.TabPage
import com.drasaren.news.ui.SpeedyLinearLayoutManager
import com.drasaren.news.ui.classes.VectorBaseFragment
import com.drasaren.news.ui.classes.VectorScrollListener
import com.drasaren.news.ui.onboarding.OnboardingFragment
import com.drasaren.news.ui.utils.OnBoardingPageCtrlListener
import app.state.ItemRecord
import app.state.MagazineSourcesHolder
import app.state.MagazineSourcesWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import news.ui.AppContextHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.social.CountFormatter

class SubscribePromoteFragment(vectorId: String, private val pageFrom: String) :
    VectorBaseFragment(vectorId), OnBoardingPageCtrlListener {
    /**
     * Android recreates fragments through a zero-argument constructor, so this one fills in an
     * empty vectorId and "subscribePromote" as the page source.
     */
    constructor() : this("", "subscribePromote") {
        Log.v("debug-lifecycle", "SubscribePromoteFragment DO NOT REMOVE: 強制compiler 建立 zero params constructor")
    }

    var binding: FragmentSubscribePromteBinding? = null

    var pageListener: OnboardingFragment.OnboardingPageListener? = null

    /**
     * Loaded items. onStart checks whether this is empty to decide if the first page must be
     * requested, and onCreate clears it so a new instance always starts loading.
     */
    val list: ArrayList<Any> = ArrayList()
    override fun setOnboardingPageListener(listener: OnboardingFragment.OnboardingPageListener) {
        pageListener = listener
    }

    var lastTime: Long = 0L

    /**
     * Inside onboarding, moving on means calling onNext. Otherwise the back stack is popped
     * immediately, and any exception is reported to Crashlytics and printed rather than rethrown.
     */
    fun goBack() {
        if (pageListener != null) {
            pageListener?.onNext()
        } else try {
            parentFragmentManager.popBackStackImmediate()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    var config: MagazineSubscribePromoteConfig? = null
    var subscribeCount: Int = 0

    /**
     * With subscribeLimitsMin 3, counts 0 to 2 give the gray background and subscribeReached
     * false, while 3 gives blue and true. Without a config the minimum is 0, so any count of 0 or
     * more counts as reached. Nothing changes when the fragment has no context.
     */
    fun updateSubscribeCount(count: Int) {
        subscribeCount = count
        context?.apply {
            if (subscribeCount >= (config?.subscribeLimitsMin ?: 0)) {
                val btnDrawable =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_rounded_rect_light_mb_blue)
                binding!!.btnActionContinue.background = btnDrawable
                subscribeReached = true
            } else {
                val btnDrawable =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_rounded_rect_gray_3)
                binding!!.btnActionContinue.background = btnDrawable
                subscribeReached = false
            }
            // At 0 the label is the plain text; at 2 it becomes the text followed by "(2)".
            val text = if (subscribeCount == 0) {
                requireContext().getText(R.string.button_continue)
            } else {
                requireContext().getText(R.string.button_continue).toString() + "(${subscribeCount})"
            }
            binding!!.btnActionContinueTv.text = text
        }
    }

    /**
     * Written only by updateSubscribeCount.
     */
    var subscribeReached = false // 是否達到最小追蹤數

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // do nothing to disable go back (especially on onboarding)
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.v("debug-lifecycle", "SubscribePromoteFragment.handleOnBackPressed and skip")
            }
        })
        list.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSubscribePromteBinding.inflate(inflater, container, false)

        applyStatusBarOnViewCreated = false // disable status bar

        enableLoadMore = true

        return requireNotNull(binding).root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MagazineSourcesHolder) {
        Log.v("casey_debug", "SubscribePromoteFragment MagazineSubscribeEvent $event")
        // Each event moves the count by one without checking which source it concerns.
        updateSubscribeCount(subscribeCount + 1)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MagazineSourcesWrapper) {
        Log.v("casey_debug", "SubscribePromoteFragment MagazineUnSubscribeEvent $event")
        updateSubscribeCount(subscribeCount - 1)
    }

    override fun onResponseError(apiId: Int, code: Int, message: String?) {
        super.onResponseError(apiId, code, message)
        // Posted to the main looper so the task runs on the UI thread, after this callback
        // returns.
        Handler(Looper.getMainLooper()).post(SubscribePromoteTask(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // The flag is true in light mode and false in dark mode.
        EventBus.getDefault().post(
            ItemRecord.create(
                R.color.action_bar_background_color_2,
                !CountFormatter.isDarkMode(requireContext()),
                "SubscribePromoteFragment onResume"
            )
        )
    }

    override fun onStart() {
        super.onStart()
        Log.v("debug-lifecycle", "SubscribePromoteFragment.onStart")
        // Only a fragment with nothing loaded shows progress and loads, so returning to a
        // populated page does not reload it.
        if (list.isEmpty()) {
            binding!!.progress.visibility = View.VISIBLE
            updateSubscribeCount(0)
            requestNextPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.fragmentVectorRv.apply {
            layoutManager = SpeedyLinearLayoutManager(requireContext())
            adapter = this@SubscribePromoteFragment.mAdapter
            addOnScrollListener(VectorScrollListener(this@SubscribePromoteFragment))
        }
        // This page has no pull-to-refresh.
        swipeRefreshLayout = null

        // The fragment and its adapter share the same TabPage.
        tabPage = TabPage(pageFrom, vectorId).also {
            mAdapter.tabPage = it
        }
        val prefs = AppContextHolder.prefs
        val sp = prefs.sharedPreferences
        val k = "sp-key-magazine-subscribe-promote-config"
        val v = ""
        val json = sp.getString(k, v)
        // A missing key returns the empty default and leaves config null, so the titles are
        // cleared and the minimum falls back to 0.
        if (json!!.isNotEmpty()) {
            config = Gson().fromJson(json, MagazineSubscribePromoteConfig::class.java)
        }
        binding!!.titleTv.text = config?.page?.title
        binding!!.titleSubTv.text = config?.page?.subTitle

        binding!!.btnActionContinue.setOnClickListener(SubscribePromoteClickListener(this))

        // One callback class serves both roles, told apart by 0 and 1.
        responseCallback = SubscribePromoteCallback(this, 0)
        itemsCallback = SubscribePromoteCallback(this, 1)
    }
}
