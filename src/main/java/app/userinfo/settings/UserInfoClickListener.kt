/*
 * Toggles a hint view on click, chosen by mode. Modes 0 and 1 show or hide the handle hint only
 * once a handle is saved, and differ only in their log line. Any other mode toggles the
 * display-name hint with no condition.
 */
package app.userinfo.settings

import android.util.Log
import android.view.View
import com.drasaren.news.ui.social.UserInfoSettingFragment

class UserInfoClickListener(private val fragment: UserInfoSettingFragment,private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                Log.d("kay_de","tvUserHandleStart setOnClickListener:")
                // With an empty savedHandle, as ProfileUpdateHandler sets when the profile has no
                // handle, the click does nothing.
                if(fragment.savedHandle != ""){
                    if (fragment.binding.handleHint.visibility == View.VISIBLE) {
                        fragment.binding.handleHint.visibility = View.GONE
                    } else {
                        fragment.binding.handleHint.visibility = View.VISIBLE
                    }
                }
            }
            1 -> {
                Log.d("kay_de","rlUserHandle click:" + fragment.savedHandle)
                if(fragment.savedHandle != ""){
                    if (fragment.binding.handleHint.visibility == View.VISIBLE) {
                        fragment.binding.handleHint.visibility = View.GONE
                    } else {
                        fragment.binding.handleHint.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                // The toggle compares only against VISIBLE, so an INVISIBLE hint turns VISIBLE on
                // the next click.
                if (fragment.binding.nameHint.visibility == View.VISIBLE) {
                    fragment.binding.nameHint.visibility = View.GONE
                } else {
                    fragment.binding.nameHint.visibility = View.VISIBLE
                }
            }
        }
    }
}
