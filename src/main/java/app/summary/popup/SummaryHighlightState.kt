package app.summary.popup

import android.widget.PopupWindow
import com.drasaren.news.databinding.SummaryHighlightPopwindowBinding

/**
 * The summary highlight popup of the article browser: its view, window, theme and how often it
 * has been shown ("sp-key-show-summary-highlight", at most three times).
 */
object SummaryHighlightState {
    @JvmStatic
    lateinit var binding: SummaryHighlightPopwindowBinding
    @JvmStatic
    var popupWindow: PopupWindow? = null
    @JvmStatic
    var isDarkMode = false
    @JvmStatic
    var count = 0
    @JvmStatic
    var isClosed = false
}
