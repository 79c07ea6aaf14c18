/*
 * A toast-style view with a browse count, a progress bar and a reward animation, built by
 * inflating its layout into itself. initView binds the layout and resets the count to 0, and only
 * the two-argument constructor calls it. The progress bar is set directly, and getToastCancel
 * cancels whatever animator a caller stored in animation, since this class never assigns one.
 */
package com.drasaren.news.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.FragmentGameCenterToastBinding
import android.animation.ObjectAnimator

class GameCenterToastView : ConstraintLayout {
    lateinit var binding: FragmentGameCenterToastBinding
    var animation: ObjectAnimator? = null
    var readCount = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_game_center_toast, this, false)
        addView(view)
        binding = FragmentGameCenterToastBinding.bind(view)
        setCount(0)
    }

    // GAME 參數
    fun showReward(reward :String){
        binding.gemRewardTv.text = reward
        binding.gemRewardLayout.visibility = VISIBLE
        val change = AnimationUtils.loadAnimation(context, R.anim.gem_reward)
        change.fillAfter = true
        binding.gemRewardLayout.startAnimation(change)
    }
    fun getToastFinished(){
        binding.browseCountPb.progress = 100
    }
    fun getToastCancel(){
        animation?.cancel()
    }
    fun updateProgress(progress: Int) {
        binding.browseCountPb.progress = progress
    }
    fun setCount(count :Int) {
        // The log runs before the assignment, so it shows the new count next to the previous
        // readCount.
        Log.d("robin_debug","[GameCenterToastView]setCount onAnimationEnd $count/$readCount")
        readCount = count
        binding.browseCountTv.text = count.toString()
        // Only counts below 2 rewrite the second message part, so a later count of 2 or more keeps
        // whatever text was shown last.
        if(count < 2) {
            binding.browseCountMessagePart2Tv.text = context.getString(R.string.message_browse_count_part2_single)
        }
    }
}
