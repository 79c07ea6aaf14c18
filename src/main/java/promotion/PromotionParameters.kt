package promotion

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.messaging.p
import com.mixerboxlabs.commonlib.iaa.AbstractIaa
import com.squareup.picasso.Picasso

/**
 * An image promotion for another app: its image, the accept and cancel buttons, the store link it
 * leads to, and the names it is logged with (trackingParams: c name, d_3 appFrom, e appTo,
 * f variantName).
 */
class PromotionParameters(
    val imageUrl: String,
    val acceptBtnText: String,
    val acceptBtnTextColor: String,
    val acceptBtnBgColor: String,
    val cancelBtnTextColor: String,
    val cancelBtnBgColor: String,
    val marketUrl: String,
    val textStyle: String?,
    val acceptBtnTextSize: Int,
    val minDisplayDuration: Int,
    val autoOpenLanding: Boolean,
    val trackingParams: p
) : AbstractIaa.IaaParameters() {

    // The image is fetched into the cache, so the promotion shows at once later.
    override fun preload(activity: Activity, sharedPreferences: SharedPreferences) {
        picasso(activity).load(imageUrl).fetch()
    }

    companion object {
        private var picasso: Picasso? = null

        @JvmStatic
        fun picasso(context: Context): Picasso {
            return picasso ?: Picasso.Builder(context.applicationContext).build().also { picasso = it }
        }
    }
}
