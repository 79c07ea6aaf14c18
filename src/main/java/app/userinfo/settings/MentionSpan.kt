/*
 * Styles a mention found by the text watcher: names in toolbar.usersList are drawn grey without
 * underline and become toolbarTag, others get the input color with underline and clear the tag.
 * Clicks do nothing.
 */
package app.userinfo.settings

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.drasaren.android.news_tw.R
import com.drasaren.news.ui.social.CommentToolbar

class MentionSpan(private val toolbar: CommentToolbar, val mention: String) : ClickableSpan() {
    override fun onClick(widget: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        // The name is matched after trimming surrounding whitespace.
        if (toolbar.usersList.contains(mention.trim())) {
            ds.color = Color.parseColor("#808080")
            ds.isUnderlineText = false
            toolbar.toolbarTag = mention
        } else {
            ds.color = ContextCompat.getColor(toolbar.context, R.color.onboarding_input_tv)
            ds.isUnderlineText = true
            toolbar.toolbarTag = ""
        }
    }
}
