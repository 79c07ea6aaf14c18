package app.summary.popup

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.news.feed.ButtonClickListener
import app.state.FragmentHolder
import com.drasaren.news.ui.dialogs.fragments.PushSettingsDialogFragment
import com.drasaren.news.ui.dialogs.fragments.TabPreferencesFragment
import news.ui.AppContextHolder
import org.greenrobot.eventbus.EventBus

/**
 * Click listener whose mode selects the action. The (target, mode) form hands the click to
 * ButtonClickListener's branch of the same number.
 */
class SummaryHighlightClickListener(val target: Any?, val mode: Int) : View.OnClickListener {
    constructor(mode: Int) : this(null, mode)

    override fun onClick(view: View) {
        if (target != null) {
            ButtonClickListener(target, mode).onClick(view)
            return
        }
        when (mode) {
            // Close or confirm the summary highlight popup; each counts as one showing
            0, 1 -> {
                SummaryHighlightState.count += 1
                AppContextHolder.prefs.sharedPreferences.edit()
                    .putInt("sp-key-show-summary-highlight", SummaryHighlightState.count).apply()
                SummaryHighlightState.isClosed = true
                DismissDefaults.value = mode == 1
                SummaryHighlightState.popupWindow?.dismiss()
            }
            // Push centre: open the push settings
            3 -> EventBus.getDefault().post(FragmentHolder(PushSettingsDialogFragment()))
            // Back buttons of the news sources, push settings, tab preferences and magazine sources pages
            2, 4, 5, 7 -> (view.context as? FragmentActivity)?.onBackPressed()
            // Home: open the tab preferences
            9 -> EventBus.getDefault().post(FragmentHolder(TabPreferencesFragment()))
            // 6 and others: the click only stops at this view
            else -> Unit
        }
    }
}
