/*
 * Upper-cases the first character of the edited text after every change, but only when that
 * character is an ASCII lowercase letter a to z; the other two callbacks do nothing.
 */
package app.userinfo.settings

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import java.util.Locale
import java.util.regex.Pattern

class CapitalizeFirstLetterWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val handleStr = s.toString()
        if (s != null && handleStr.length > 0) {
            val firstLetter = s.subSequence(0,1)
            val pattern = Pattern.compile("[a-z]")
            val matcher = pattern.matcher(firstLetter)
            if (matcher.find()) {
                val result = s.subSequence(0, 1).toString().uppercase(Locale.ROOT)
                // Replacing one character with one keeps the length, and the nested
                // afterTextChanged this triggers sees an uppercase letter, so it does not replace
                // again.
                s.replace(0, 1, SpannableStringBuilder(result))
            }
        }
    }
}
