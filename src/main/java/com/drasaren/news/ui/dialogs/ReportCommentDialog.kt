/*
 * Builds a dialog for reporting one comment. It inflates a list layout, fills a
 * SingleChoiceAdapter with four localized reason labels and attaches it to the list. The handlers
 * get the adapter and this dialog: ItemClickHandler for row taps, and MultiClickListener on the
 * action text, which also gets the comment uuid and the reason codes.
 */
package com.drasaren.news.ui.dialogs

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.drasaren.android.news_tw.R
import com.drasaren.news.classes.SingleChoiceAdapter
import com.drasaren.news.databinding.DialogListviewBinding
import app.listeners.ItemClickHandler
import app.listeners.MultiClickListener

class ReportCommentDialog(context: Context, commentUuid: String) : MbNewsAlertDialog(context) {
    val binding: DialogListviewBinding
    var reportListener: ((String, String) -> Unit)? = null


    init {
        val inflater = LayoutInflater.from(context)
        // With a null parent, any layout params on the inflated root are not applied; setView then
        // hosts the view.
        val view = inflater.inflate(R.layout.dialog_listview, null, false)
        binding = DialogListviewBinding.bind(view)
        setView(binding.root)
        setCancelable(true)
        binding.dialogTitleTv.setText(context.resources.getString(R.string.dialog_comment_report_menu_comment))
        // Every row has the same second value, "item"; only the label differs.
        val items = ArrayList<Pair<String, String>>()
        items.add(
            Pair.create(
                context.getString(R.string.dialog_comment_report_message_garbage),
                "item"
            )
        )
        items.add(
            Pair.create(
                context.getString(R.string.dialog_comment_report_message_sex),
                "item"
            )
        )
        items.add(
            Pair.create(
                context.getString(R.string.dialog_comment_report_message_bully),
                "item"
            )
        )
        items.add(
            Pair.create(
                context.getString(R.string.dialog_comment_report_message_hatred),
                "item"
            )
        )
        // The codes follow the same order as the rows above (garbage, sex, bully, hatred). A row
        // added or moved must be matched here.
        val reasons = arrayOf("CMT_GARBAGE", "CMT_SEX", "CMT_BULLY", "CMT_HATRED")
        val singleChoiceAdapter = SingleChoiceAdapter(context, items)
        binding.dialogLv.setAdapter(singleChoiceAdapter)
        // Rows are indexed 0 to 3, so -1 matches none of them at start.
        singleChoiceAdapter.setChosenIndex(-1)

        // The action text starts in gray_alpha80; nothing here changes that colour later.
        val textColor = ContextCompat.getColor(context, R.color.gray_alpha80)

        binding.dialogActionTv.setTextColor(textColor)
        binding.dialogLv.setOnItemClickListener(
            ItemClickHandler(
                singleChoiceAdapter,
                this,
                0,
                context
            )
        )


        binding.dialogActionTv.setOnClickListener(
            MultiClickListener(
                singleChoiceAdapter,
                commentUuid,
                reasons,
                this,
                0
            )
        )

    }
}
