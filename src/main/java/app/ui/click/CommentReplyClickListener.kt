/*
 * Forwards a tap on a comment reply to the reply holder's clickListener, passing the parent
 * comment, an action code and the reply itself.
 */
package app.ui.click

import android.view.View
import com.drasaren.news.protocal.model.CommentReplyVectorItem
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.ui.vector.view.holder.CommentReplyViewHolder

/**
 * clickType 0: like / unlike the reply, other: reply
 */
class CommentReplyClickListener private constructor(

  val holder: CommentReplyViewHolder,
  val comment: CommentVectorItem,
  val commentReply: CommentReplyVectorItem,
  val clickType: Int
) : View.OnClickListener {
  /**
   * The argument order picks the mode: reply first gives clickType 0 (like or unlike), holder
   * first gives 1 (reply).
   */
  constructor(commentReply: CommentReplyVectorItem, holder: CommentReplyViewHolder, comment: CommentVectorItem) :
      this(holder, comment, commentReply, 0)

  constructor(holder: CommentReplyViewHolder, comment: CommentVectorItem, commentVectorItem: CommentReplyVectorItem) :
      this(holder, comment, commentVectorItem, 1)

  override fun onClick(view: View?) {
    val popup = this.holder
    val item = this.comment
    val pref = this.commentReply
    when (clickType) {
      0 -> {
        // Codes 5 and 1 are the same ones CommentClickListener sends for a comment, here with the
        // reply as third argument instead of null.
        if (pref.likeStatus) {
          popup.clickListener.invoke(item, 5, pref)
        } else {
          popup.clickListener.invoke(item, 1, pref)
        }
      }

      else -> {
        popup.clickListener.invoke(item, 2, pref)
      }
    }
  }
}
