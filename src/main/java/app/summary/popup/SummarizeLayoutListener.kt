package app.summary.popup

import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.drasaren.news.databinding.CommentItemBinding
import com.drasaren.news.ui.main.magazine.MagazineFragment
import com.drasaren.news.ui.social.CommentFragment
import com.drasaren.news.ui.vector.view.holder.CommentViewHolder
import com.google.android.material.badge.BadgeUtils

/**
 * Layout listener whose mode fixes the target type: 1 MagazineFragment (attach the push-centre
 * badge), 2 CommentFragment (keep the list above the toolbar), 3 CommentItemBinding (the widest a
 * commenter's name may be).
 */
class SummarizeLayoutListener(val target: Any, val mode: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (mode) {
            1 -> {
                val fragment = target as MagazineFragment
                fragment.imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                BadgeUtils.attachBadgeDrawable(fragment.badgeDrawable, fragment.imageView)
                fragment.updateBadgeCount()
            }
            2 -> {
                val fragment = target as CommentFragment
                val toolbarHeight = fragment.toolbar?.height ?: return
                val list = fragment.binding?.rvComment ?: return
                val params = list.layoutParams as ViewGroup.MarginLayoutParams
                // Only a changed height relays the list, so this does not loop
                if (params.bottomMargin != toolbarHeight) {
                    params.bottomMargin = toolbarHeight
                    list.layoutParams = params
                }
            }
            else -> {
                val binding = target as CommentItemBinding
                val row = binding.llUserName
                if (row.width == 0) return
                row.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The name takes what the handle and the time leave of the row
                CommentViewHolder.replyCount = row.width - binding.tvUserTagName.width - binding.tvUserCreatedTime.width
            }
        }
    }
}
