/*
 * One click listener for the profile web dialog's buttons, where kind picks the action: history
 * back, history forward, reload, dismiss, or sharing the dialog's initial URL.
 */
package app.webui

import android.view.View
import androidx.core.app.ShareCompat
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.ui.dialogs.fragments.ProfileWebDialogFragment

class ProfileWebClickListener(
    private val fragment: ProfileWebDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Back and forward are checked first, so a click with no history in that direction
                // does nothing.
                if (fragment.binding.webView.canGoBack()) {
                    fragment.binding.webView.goBack()
                }
            }

            1 -> {
                if (fragment.binding.webView.canGoForward()) {
                    fragment.binding.webView.goForward()
                }
            }

            2 -> {
                if (fragment.refreshEnabled) {
                    fragment.binding.webView.reload()
                }
            }
            3, 4 -> {
                fragment.dismiss()
            }

            else -> {
                // Any other kind shares the initial URL as plain text through a chooser, then
                // records the share as the external launch source.
                ShareCompat.IntentBuilder(fragment.requireContext())
                    .setType("text/plain")
                    .setChooserTitle("Share OneProfile Link")
                    .setText(fragment.initialUrl)
                    .startChooser()
                MbNewsApplication.externalLaunchSource = "ShareCompat"
            }
        }
    }
}
