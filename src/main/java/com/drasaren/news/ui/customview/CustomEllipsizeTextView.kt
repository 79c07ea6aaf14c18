/*
 * A text view that, once its laid-out text runs past CommentViewHolder.commentCount lines, cuts
 * the text at the end of the last allowed line and ends it with a recoloured "...see more" suffix.
 * The check runs on every measure pass, but only when getMaxLines reports -1. Any exception in
 * this path is swallowed, and the text is left as it was.
 */
package com.drasaren.news.ui.customview

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import com.drasaren.news.ui.vector.view.holder.CommentViewHolder

class CustomEllipsizeTextView(context: Context, attrs: AttributeSet?) :
    TextView(context, attrs) {

    private var originalText: String? = null
    private val ellipsisSuffix = "...see more"

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (layout != null) {
            try {
                if (maxLines == -1) {
                    if (layout.lineCount > CommentViewHolder.commentCount) {
                        originalText = text.toString()
                        if (TextUtils.isEmpty(originalText) || originalText!!.length <= 1) {
                            return
                        }
                        val end = layout
                            .getLineEnd(CommentViewHolder.commentCount - 1)
                        // For text of 2 to 11 characters this end index goes negative; the
                        // exception is caught and the text stays unchanged. The setText call below
                        // overwrites this trimmed field value anyway.
                        originalText = originalText!!.substring(
                            0,
                            originalText!!.length - 1 - ellipsisSuffix.length
                        )
                        // With the last kept line ending at 120, this keeps 109 characters and
                        // appends the 11-character suffix, giving 120.
                        val originalText = (text.subSequence(
                            0, end - ellipsisSuffix.length
                        ).toString() + ellipsisSuffix)
                        val spannable: Spannable = SpannableString(originalText)
                        // The span covers exactly the last 11 characters, so only the suffix is
                        // recoloured.
                        spannable.setSpan(
                            ForegroundColorSpan(Color.parseColor("#B3B3B3")),
                            originalText.length - ellipsisSuffix.length,
                            originalText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setText(
                            spannable,
                            BufferType.SPANNABLE
                        )
                        // measure calls back into onMeasure, so the shorter text goes through this
                        // same check again.
                        measure(widthMeasureSpec, heightMeasureSpec)
                    }
                }
            } catch (e: Exception) {
                // do nothing
            }
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // The string template turns a null text into the text "null".
        originalText = "$text"
    }
}
