/*
 * Handles a click on a CommentCounter according to the mode number passed in at construction.
 * Modes 0 and 1 fire the counter's comment callback if one is set, and any other value, negative
 * ones included, toggles the like state.
 */
package app.userinfo.settings

import android.view.View
import com.drasaren.news.ui.social.CommentCounter

class CommentCounterClickListener(val view: CommentCounter, count: Int) :
    View.OnClickListener {
    val count: Int

    init {
        this.count = count
    }

    override fun onClick(v: View?) {
        when (count) {
            0 -> {
                view.commentClickCallback?.invoke(Unit)
            }
            1 -> {
                view.commentClickCallback?.invoke(Unit)
            }
            2 -> {
                view.toggleLike()
            }
            3 -> {
                view.toggleLike()
            }
            else -> {
                view.toggleLike()
            }
        }
    }
}
