package banner

import android.app.Activity
import android.content.SharedPreferences
import com.mixerboxlabs.commonlib.iaa.AbstractIaa

/**
 * An HTML promotion: the page at url, under a header with the title and a close button; the
 * colours are null where the server gives none.
 */
class BannerParameters(
    val url: String,
    val title: String,
    val textColor: String?,
    val bgColor: String?,
    val closeBtnColor: String?
) : AbstractIaa.IaaParameters() {

    // Nothing to load ahead: the page loads when the banner is shown.
    override fun preload(activity: Activity, sharedPreferences: SharedPreferences) {
    }
}
