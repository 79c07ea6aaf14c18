/*
 * A toast-style view that inflates its layout into itself; callers set the message by string or
 * resource id, and setRewardString shows the reward area and plays the gem reward animation on it.
 * Only the two-argument constructor calls initView, so with the three-argument constructor
 * initView must be called before any setter, or the lateinit binding throws.
 */
package com.drasaren.news.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.FragmentGameCenterStringToastBinding

class GameCenterStringToastView : ConstraintLayout {
    lateinit var binding: FragmentGameCenterStringToastBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_game_center_string_toast, this, false)
        addView(view)
        binding = FragmentGameCenterStringToastBinding.bind(view)
    }

    // GAME 參數
    fun setRewardString(reward : CharSequence) {
        binding.gemRewardTv.text = reward
        binding.gemRewardLayout.visibility = VISIBLE
        val change = AnimationUtils.loadAnimation(context, R.anim.gem_reward)
        // fillAfter keeps the view at the animation's last frame rather than letting it snap back.
        change.fillAfter = true
        binding.gemRewardLayout.startAnimation(change)
    }

    fun setText(text: CharSequence) {
        binding.tvMessage.text = text
    }

    fun setText(textResId: Int) {
        binding.tvMessage.setText(textResId)
    }
}
