/*
 * Keeps the comment toolbar in step with what is typed: beforeTextChanged records the old line
 * count and the expected cursor spot, onTextChanged grows the toolbar after a trailing newline and
 * wraps each @mention in a MentionSpan, and afterTextChanged shrinks the toolbar when lines drop
 * and restores the cursor. The line count and the shrink flag are Ref holders shared with whoever
 * builds this watcher.
 */
package app.userinfo.settings

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.util.Log
import com.drasaren.news.ui.social.CommentToolbar
import kotlin.jvm.internal.Ref

class CommentTextWatcher(
    private val lineCountRef: Ref.IntRef,
    private val toolbar: CommentToolbar,
    private val changedRef: Ref.BooleanRef
) :
    TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        try {
            // True only when lines dropped since beforeTextChanged, e.g. 3 then 2; a drop to 1
            // line then maps to 70dp and to 2 lines to the 85dp default branch.
            changedRef.element = lineCountRef.element > toolbar.binding.etComment.lineCount
            if (changedRef.element) {
                if (toolbar.binding.etComment.lineCount == 1) {
                    toolbar.post(ToolbarHeightRunnable(toolbar, 3))
                } else if (toolbar.binding.etComment.lineCount == 2) {
                    toolbar.post(ToolbarHeightRunnable(toolbar, 4))
                }
            }

            // Falls back to the end of the text when the predicted position is out of range.
            if (toolbar.pendingId >= 0 && toolbar.pendingId <= toolbar.binding.etComment.text.toString().length) {
                toolbar.binding.etComment.setSelection(toolbar.pendingId)

            } else {
                toolbar.binding.etComment.setSelection(toolbar.binding.etComment.text.toString().length)
            }
        } catch (e: Exception) {
            Log.e("mara_de", "afterTextChanged:$e")
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        lineCountRef.element = toolbar.binding.etComment.lineCount
        // A deletion leaves the cursor at start; an insertion puts it just past the new text, e.g.
        // 3 chars typed at 5 give 8.
        if (after == 0) {
            toolbar.pendingId = start
        } else if (after != 0) {
            toolbar.pendingId = start + after
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Detached while spans are set and reattached at the end, so this pass does not re-enter
        // itself.
        toolbar.binding.etComment.removeTextChangedListener(this)
        if (text!!.isNotEmpty() && text.subSequence(text.length - 1, text.length)
                .toString() == "\n"
        ) {
            if (toolbar.binding.etComment.lineCount == 2) {
                toolbar.post(ToolbarHeightRunnable(toolbar, 1))
            } else if (toolbar.binding.etComment.lineCount == 3) {
                toolbar.post(ToolbarHeightRunnable(toolbar, 2))
            }
        }
        var startId = -1
        val context = toolbar.binding.etComment
        val s = text.toString()
        SpannableString(s)
        var i = 0
        // Mark each "@name" that starts the text or follows whitespace with a MentionSpan
        while (i < s.length) {
            // An '@' opens a mention only at the start of the text or after a blank character, so
            // 'a@b' opens none.
            if (s[i] == '@') {
                startId = i
                if (startId > 0) {
                    val prevChar = s.substring(startId - 1, startId)
                    if (!prevChar.isBlank()) {
                        startId = -1
                    }
                }
            } else if (s[i] == ' ' || s[i] == '\n' || (i == s.length - 1 && startId != -1)) {
                if (startId != -1) {
                    // In 'hi @bob' the '@' is at 3; at the last char i becomes 7, so the name is
                    // 'bob' and the span covers 3 to 7.
                    if (i == s.length - 1 && s[i] != ' ' && s[i] != '\n') {
                        i++
                    }
                    val name = s.substring(startId + 1, i).toString()
                    val mySpan: ClickableSpan = MentionSpan(toolbar, name)
                    context.text.setSpan(mySpan, startId, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    toolbar.toolbarTag = ""
                }
                startId = -1
            }
            i++
        }
        toolbar.binding.etComment.addTextChangedListener(this)
    }
}
