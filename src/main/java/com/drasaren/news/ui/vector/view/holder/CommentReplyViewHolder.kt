/*
 * Holds a reply row's view binding and the action handler the adapter passes in. bindLikeStatus
 * reads a CommentReplyVectorItem and sets the like label and the tint of icon and label, so it
 * must run again whenever that item's count or status changes.
 */
package com.drasaren.news.ui.vector.view.holder

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.comment.CommentActionHandler
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.CommentItemBinding
import com.drasaren.news.protocal.model.CommentReplyVectorItem

class CommentReplyViewHolder(internal val binding: CommentItemBinding, itemClickListener: CommentActionHandler) :
    RecyclerView.ViewHolder(binding.root) {
    internal val clickListener: CommentActionHandler

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every reply holder.
         */
        var replyCount = 0
    }


    init {
        clickListener = itemClickListener
    }

    fun bindLikeStatus(context: Context, item: CommentReplyVectorItem) {
        // A count of zero shows the localized like label instead of the digit 0.
        if (item.commentLikeCount == 0) {
            binding.tvLike.setText(context.resources.getString(R.string.socail_like))
        } else {
            binding.tvLike.setText(item.commentLikeCount.toString())
        }
        // Liked items get the accent color; others fall back to a fixed grey for both icon and
        // text.
        if (item.likeStatus) {
            binding.imgLike.setColorFilter(ContextCompat.getColor(context, R.color.social_like_text_tv))
            binding.tvLike.setTextColor(ContextCompat.getColor(context, R.color.social_like_text_tv))
        } else {
            binding.imgLike.setColorFilter(Color.parseColor("#808080"))
            binding.tvLike.setTextColor(Color.parseColor("#808080"))
        }
    }
}
