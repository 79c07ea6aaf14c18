/*
 * Runs a posted callback chosen by an integer kind, casting the stored payload to the type that
 * branch expects and reading code as a status or version number. The two extra constructors fix
 * the kind: a fragment alone gives kind 0, and a code alone gives kind 4 with the shared
 * preferences holder as payload.
 */
package app.news.feed

import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.core2.AppComponents
import app.social.ExternalLinkOpener
import com.drasaren.android.news_tw.R
import com.drasaren.news.ui.classes.VectorBaseFragment
import com.drasaren.news.ui.main.VectorFragment
import com.drasaren.news.ui.main.magazine.MagazineSourceListFragment
import news.ui.AppContextHolder

/**
 * Runs one of several small callbacks; [kind] selects the handler, [code] is the
 * status or version value it works on and [payload] is the object it acts on.
 */
class DispatchTask(
    @JvmField val code: Int,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Runnable {
    constructor(code: Int, fragment: VectorBaseFragment) : this(code, 0, fragment)
    constructor(code: Int) : this(code, 4, AppContextHolder.prefs)

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = payload as VectorBaseFragment
                // Only codes 10 and 11 show the retry toast and clear both loading flags; any
                // other code leaves the fragment untouched.
                if (code == 10 || code == 11) {
                    fragment.context?.let { ExternalLinkOpener.showToast(it, fragment.getString(R.string.message_try_again_later)) }
                    fragment.loading = false
                    fragment.swipeRefreshLayout?.isRefreshing = false
                }
            }

            1 -> {
                val fragment = payload as MagazineSourceListFragment
                // The loading view is hidden and the content shown for every code; only code 13
                // also shows the toast.
                fragment.binding.loadingView.setVisibility(View.GONE)
                fragment.binding.contentView.setVisibility(View.VISIBLE)
                if (code == 13) {
                    fragment.context?.let { ExternalLinkOpener.showToast(it, fragment.getString(R.string.message_try_again_later)) }
                }
            }

            // The code is passed on unchanged as the failure reason.
            2 -> (payload as ResourcesCompat.FontCallback).onFontRetrievalFailed(code)
            3 -> {
                val fragment = payload as VectorFragment
                if (code == 10 || code == 11) {
                    fragment.context?.let { ExternalLinkOpener.showToast(it, fragment.getString(R.string.message_try_again_later)) }
                    fragment.setLoading(false)
                }
            }

            else -> {
                // Any kind not matched above lands here, not only 4. A stored version of 201
                // writes 202; a version of 202 or higher writes nothing.
                val preferences = payload as AppComponents
                // store the new app version once after an upgrade
                if (code < 202) {
                    preferences.sharedPreferences.edit().putInt("sp-key-app-version", 202).apply()
                    Log.v("debug-version", "upgrade to version: 202")
                }
            }
        }
    }
}
