package app.ui.click

import android.content.Context
import android.view.ViewTreeObserver
import com.drasaren.news.databinding.CommentItemBinding
import com.drasaren.news.ui.vector.view.holder.CommentReplyViewHolder

/**
 * Reply rows: once the name row is laid out, the display name may take what the handle and the
 * time leave of it. The width is kept in CommentReplyViewHolder.replyCount for the later rows.
 */
class GlobalLayoutListener(private val binding: CommentItemBinding, private val context: Context) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.llUserName.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // 4 dp between the three texts
        val gap = (4 * context.resources.displayMetrics.density).toInt()
        val width = binding.llUserName.width - binding.tvUserTagName.width - binding.tvUserCreatedTime.width - 2 * gap
        if (width > 0) {
            CommentReplyViewHolder.replyCount = width
            binding.tvUserFullName.maxWidth = width
        }
    }
}
