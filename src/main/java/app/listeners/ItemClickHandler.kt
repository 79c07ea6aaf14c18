/*
 * Handles list item taps for two menus picked by kind. One is a single-choice report list whose
 * chosen index toggles. The other is a comment popup menu, where each row position is mapped to an
 * action code that is passed back to the view holder.
 */
package app.listeners

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.drasaren.android.news_tw.R
import com.drasaren.news.classes.SingleChoiceAdapter
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.ui.dialogs.ReportCommentDialog
import com.drasaren.news.ui.vector.view.holder.CommentViewHolder

class ItemClickHandler(
    val target: Any,
    val payload: Any,
    val kind: Int,
    val context: Any
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        val data = payload
        val owner = target
        val extra = context

        when (kind) {
            0 -> {

                val adapter = owner as SingleChoiceAdapter
                val dialog = data as ReportCommentDialog
                val context = extra as Context

                // Tapping the chosen row again clears the choice to -1, and tapping another row
                // selects it and turns the dialog's action text blue. Example: with chosenIndex 2,
                // a tap on 2 gives -1 and a tap on 4 gives 4.
                if (adapter.chosenIndex == position) {
                    adapter.chosenIndex = -1
                } else {
                    with(dialog.binding) {
                        dialogActionTv.setTextColor(ContextCompat.getColor(context, R.color.mbnews_blue))
                    }

                    adapter.chosenIndex = position
                }
            }
            else -> {

                val holder = owner as CommentViewHolder
                val comment = data as CommentVectorItem
                val popup = extra as ListPopupWindow

                Log.d("zoe_", "onItemSelected $position/$id")

                // Rows 0, 1 and 2 map to action codes 7, 8 and 6 in that order, and any other
                // position sends nothing.
                when (position) {
                    0 -> {
                        holder.clickListener(comment, 7, null)
                    }
                    1 -> {
                        holder.clickListener(comment, 8, null)
                    }
                    2 -> {
                        holder.clickListener(comment, 6, null)
                    }
                }
                // The popup closes after every tap, including positions that trigger no action.
                popup.dismiss()
            }
        }
    }
}
