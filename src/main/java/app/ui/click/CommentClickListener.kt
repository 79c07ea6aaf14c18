/*
 * Turns a tap on a comment row into an action code passed, with the comment and a null third
 * argument, to the holder's clickListener; clickType, fixed at construction, selects the action.
 */
package app.ui.click

import android.util.Log
import android.view.View
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.ui.vector.view.holder.CommentViewHolder

class CommentClickListener private constructor(
  val holder: CommentViewHolder,
  val item: CommentVectorItem,
  val clickType: Int
) : View.OnClickListener {

  /**
   * The two-argument form always builds a reply listener (clickType 1); the three-argument form
   * takes the item first.
   */
  constructor(holder: CommentViewHolder, item: CommentVectorItem) : this(holder, item, 1)

  constructor(item: CommentVectorItem, holder: CommentViewHolder, clickType: Int) : this(holder, item, clickType)


  /**
   * clickType 0: like / unlike, 1: reply, other: show / hide replies
   */
  override fun onClick(view: View?) {
    var holder = this.holder
    val item = this.item
    val pref = this.clickType
    when (pref) {
      0 -> {
        Log.d("dev_de", " llLike click:" + item.likeStatus)
        // Code 5 is sent when the comment is already liked, 1 when it is not.
        if (item.likeStatus) {
          holder.clickListener.invoke(item, 5, null)
        } else {
          holder.clickListener.invoke(item, 1, null)
        }
      }

      1 -> {
        holder.clickListener.invoke(item, 2, null)
      }

      else -> {
        // State 0 becomes 2 and sends 3, state 1 becomes 0 and sends 4; state 2 is only logged and
        // other values do nothing.
        if (item.replyVisibleState == 0) {
          item.replyVisibleState = 2
          holder.clickListener.invoke(item, 3, null)
        } else if (item.replyVisibleState == 1) {
          item.replyVisibleState = 0
          holder.clickListener.invoke(item, 4, null)
        } else if (item.replyVisibleState == 2) {
          Log.d("dev_", "waiting...")
        }
      }
    }
  }
}
