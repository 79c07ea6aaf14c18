/*
 * Maps the chosen row of a reply's ListPopupWindow menu to an action code for the holder's
 * clickListener, passing the parent comment and the reply, then closes the popup.
 */
package app.ui.click

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import com.drasaren.news.protocal.model.CommentReplyVectorItem
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.ui.vector.view.holder.CommentReplyViewHolder

class CommentReplyItemClickListener(
  val holder: CommentReplyViewHolder, val comment: CommentVectorItem,
  val item: CommentReplyVectorItem, val popup: ListPopupWindow
) : AdapterView.OnItemClickListener {
  override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val holder = this.holder
    val item = this.comment
    val pref = this.item
    val popup = this.popup
    Log.d("dev_", "onItemSelected $position/$id")

    // popup menu position -> action code passed to the holder's listener
    when (position) {
      // Rows 0, 1 and 2 send codes 7, 8 and 6; any other position sends nothing.
      0 -> {
        holder.clickListener.invoke(item, 7, pref)
      }

      1 -> {
        holder.clickListener.invoke(item, 8, pref)
      }

      2 -> {
        holder.clickListener.invoke(item, 6, pref)
      }
    }
    // The popup is dismissed for every position, including ones with no action.
    popup.dismiss()
  }
}
