/*
 * Submits the profile update with the email and mbid fixed at construction when the keyboard's
 * Next action fires, consuming it; any other action returns false so default handling continues.
 */
package app.userinfo.settings

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.drasaren.news.ui.social.UserInfoSettingFragment

class HandleEditorActionListener(private val fragment: UserInfoSettingFragment, private val emailRequest: String, private val mbid: String) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.updateProfile(emailRequest, mbid)
            return true
        }
        return false
    }
}
