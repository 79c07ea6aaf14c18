/*
 * A like-and-comment counter view that inflates its own layout and nudges the like tap area by two
 * dimensions read from XML attributes. Taps on the comment text or icon go to
 * commentClickCallback, and taps on the three like views go to toggleLike. likeCount,
 * likeCommentCount and liked are the shared state, and each mutator finishes with updateCounts,
 * which redraws text and tints from them. The attribute init block runs before the inflation block
 * because Kotlin runs init blocks in declaration order, so the offsets are already read when they
 * are applied.
 */
package com.drasaren.news.ui.social

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.social.CountFormatter
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.CommentCounterBinding

class CommentCounter(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(
    context,
    attrs
) {
    /**
     * Assigning these public fields directly does not redraw the view; setLikeState and
     * updateLikeCommentCount do.
     */
    var likeCount: Double = 0.0
    var likeCommentCount: Double = 0.0
    var liked = false
    var likeInterceptor: ((Unit) -> Boolean)? = null
    var commentClickCallback: ((Unit) -> Unit)? = null
    var likeStateListener: ((Boolean) -> Unit)? = null
    private var marginStartOffset: Float = 0f
    private var marginTopOffset: Float = 0f

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommentCounter)
            // Index 0 and index 1 follow the attribute order of the CommentCounter styleable, and
            // a missing attribute falls back to 0f, which leaves that margin unchanged.
            marginStartOffset = typedArray.getDimension(
                0,
                0f
            )
            marginTopOffset = typedArray.getDimension(
                1,
                0f
            )
            typedArray.recycle()
        }
    }

    lateinit var binding: CommentCounterBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.comment_counter, this, false)
        addView(view)
        binding = CommentCounterBinding.bind(view)

        // Apply margin offsets from attributes
        val layoutParams = binding.viewLikeClick.layoutParams as ViewGroup.MarginLayoutParams
        // toInt truncates the offset, so 3.7px adds 3 to the margin.
        layoutParams.marginStart += marginStartOffset.toInt()
        layoutParams.topMargin += marginTopOffset.toInt()
        binding.viewLikeClick.layoutParams = layoutParams

        binding.tvComment.setOnClickListener {
            commentClickCallback?.invoke(Unit)
        }

        binding.imgComment.setOnClickListener {
            commentClickCallback?.invoke(Unit)
        }

        binding.viewLikeClick.setOnClickListener {
            toggleLike()
        }
        binding.tvLikeSpace.setOnClickListener {
            toggleLike()
        }
        binding.tvLike.setOnClickListener {
            toggleLike()
        }

        updateCounts()
    }

    fun toggleLike() {
        // A null interceptor passes, since null != false; only an explicit false blocks the
        // toggle, and then the count, the state and the listener all stay untouched.
        if (likeInterceptor?.invoke(Unit) != false) {
            if (liked) {
                likeCount--
            } else {
                likeCount++
            }
            // This clamps the result, so unliking at 0 gives 0 rather than -1, and unliking at 0.5
            // also gives 0.
            if (likeCount < 1.0) {
                likeCount = 0.0
            }
            // The flip comes after the count change so the direction uses the old state, and the
            // listener gets the new state after the redraw.
            liked = !liked
            updateCounts()
            likeStateListener?.invoke(liked)

        }
    }

    fun updateLikeCommentCount(likeCommentCount: Double) {
        this.likeCommentCount =
            likeCommentCount
        updateCounts()
    }

    fun setLikeState(likeCount: Double, liked: Boolean) {
        this.likeCount = likeCount
        this.liked = liked
        // toInt truncates, so any count below 1, such as 0.9, forces liked to false.
        if (this.likeCount.toInt() == 0) {
            this.liked = false
        }
        updateCounts()
    }

    private fun updateCounts() {
        // 设置点赞数量
        binding.tvLike.text = CountFormatter.formatNumber(likeCount)

        // 设置评论数量
        binding.tvComment.text = CountFormatter.formatNumber(likeCommentCount)

        // 为点赞数量预留宽度
        if (CountFormatter.formatNumber(likeCount).length > 3)
            // Text longer than three characters is copied into tvLikeSpace; shorter counts get
            // "999", so the spacer always holds at least three characters.
            binding.tvLikeSpace.text = CountFormatter.formatNumber(likeCount)
        else
            binding.tvLikeSpace.text =
                "999"

        // 更新颜色
        if (liked) {
            // When liked, the icon and the number share social_like_text_tv; otherwise both use
            // social_text_tv.
            binding.imgLike.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.social_like_text_tv
                )
            )
            binding.tvLike.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.social_like_text_tv
                )
            )
        } else {
            binding.imgLike.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.social_text_tv
                )
            )
            binding.tvLike.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.social_text_tv
                )
            )
        }

        // 设置评论的颜色
        binding.imgComment.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.social_text_tv
            )
        )
        // Comment colours ignore the like state and are reapplied on every redraw.
        binding.tvComment.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.social_text_tv
            )
        )
    }

    /**
     * This replaces any earlier callback, and both tvComment and imgComment invoke it.
     */
    fun setOnCommentClickListener(commentClickCallback: (Unit) -> Unit) {
        this.commentClickCallback = commentClickCallback
    }
}
