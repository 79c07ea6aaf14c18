/*
 * A subscribe/subscribed button for one magazine source: it inflates its layout into itself, and
 * bind() stores the source and tab, registers with the default EventBus and draws one of two looks
 * from isSubscribe. Later changes arrive as EventBus events matched by _id; each one flips
 * isSubscribe on the stored object and redraws. Detaching unregisters the view, and reattaching
 * registers it again and rereads the state from ExternalLinkOpener.isSourceSubscribed. Clicks on
 * the inner root go to ButtonClickListener.
 */
package com.drasaren.news.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import app.news.feed.ButtonClickListener
import app.social.ExternalLinkOpener
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.MagazineSubscribeButtonBinding
import com.drasaren.news.protocal.model.TabPage
import com.drasaren.news.protocal.response.GetMagazineSourceResponse
import app.state.MagazineSourcesHolder
import app.state.MagazineSourcesWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class MagazineSubscribeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    /**
     * Null until bind() runs; the event handlers and onAttachedToWindow do nothing while it is
     * null. They change isSubscribe on this same object, so any other holder of the reference sees
     * the new value.
     */
    var magazineSources: GetMagazineSourceResponse.MagazineSources? = null
    var tabPage: TabPage? = null
    private val binding: MagazineSubscribeButtonBinding

    init {
        // The layout is inflated without attaching and then added as a child, so binding.root is
        // that child and not this RelativeLayout.
        val view =
            LayoutInflater.from(context).inflate(R.layout.magazine_subscribe_button, this, false)
        addView(view)
        binding = MagazineSubscribeButtonBinding.bind(view)
        // The listener sits on the inner root, so taps on the rest of this layout do not reach it.
        binding.root.setOnClickListener(ButtonClickListener(this, 1))
    }

    fun bind(magazineSources: GetMagazineSourceResponse.MagazineSources, tabPage: TabPage) {
        // The check keeps repeated bind() calls from registering twice, which greenrobot EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        this.magazineSources = magazineSources
        this.tabPage = tabPage
        // The initial look comes from isSubscribe at bind time; later changes arrive through
        // the events below.
        if (magazineSources.isSubscribe)
            showSubscribedState()
        else
            showUnsubscribedState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Back on screen without a new bind: events missed while detached are read from the store.
        magazineSources?.let {
            // The registration check also shows whether the view was detached. On the first attach
            // after bind() it is already registered, so the store is not read; only after
            // onDetachedFromWindow has unregistered it is the state read again.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
                it.isSubscribe = ExternalLinkOpener.isSourceSubscribed(it)
                if (it.isSubscribe) showSubscribedState() else showUnsubscribedState()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering before super stops events from redrawing a detached view and clears the
        // flag that onAttachedToWindow checks.
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    fun showSubscribedState() {
        binding.root.background =
            AppCompatResources.getDrawable(this.context, R.drawable.bg_rounded_rect_gray_2)
        binding.btnActionRlActionTextTv.setTextColor(this.context.resources.getColor(R.color.white))
        binding.btnActionRlActionTextTv.setText(R.string.item_channel_subscribed)
    }

    fun showUnsubscribedState() {
        binding.root.background = AppCompatResources.getDrawable(
            this.context,
            R.drawable.bg_rounded_rect_light_mb_blue_2
        )
        binding.btnActionRlActionTextTv.setTextColor(this.context.resources.getColor(R.color.onboarding_continue_tv))
        binding.btnActionRlActionTextTv.setText(R.string.item_channel_subscribe)
    }

    // Marks the shown source as subscribed when an event for the same id arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(magazineSourcesHolder: MagazineSourcesHolder) {
        this.magazineSources?.let {
            // Kotlin == compares the ids by equals, so events for other sources leave this button
            // unchanged.
            if (it._id == magazineSourcesHolder.sources._id) {
                it.isSubscribe = true
                showSubscribedState()
            }
        }
    }

    // Marks the shown source as unsubscribed when an event for the same id arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(magazineSourcesWrapper: MagazineSourcesWrapper) {
        this.magazineSources?.let {
            if (it._id == magazineSourcesWrapper.sources._id) {
                it.isSubscribe = false
                showUnsubscribedState()
            }
        }
    }
}
