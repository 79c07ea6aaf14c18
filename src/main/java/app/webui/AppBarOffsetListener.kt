/*
 * Switches a web dialog header between its expanded and collapsed layouts as the app bar scrolls.
 * It reacts only at the two ends of the scroll range, so while the bar is part-way the views keep
 * whatever state the last end set.
 */
package app.webui

import android.util.Log
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.drasaren.news.ui.WebDialogHeader
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment
import kotlin.math.abs

class AppBarOffsetListener(
    private val fragment: WebDialogFragment,
    private val header: WebDialogHeader
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        val skipHeader: Boolean = fragment.headerHidden
        Log.v("sam_debug", "WebDialogHeader onOffsetChanged verticalOffset $verticalOffset")
        // An offset of 0 means fully expanded; with a scroll range of 200, an offset of -200 or
        // below counts as collapsed, while -120 changes nothing.
        if (verticalOffset == 0) {
            header.binding.expandedIcon.visibility = View.VISIBLE
            header.binding.expandedSubtitle.visibility = View.VISIBLE
            header.binding.expandedInfo.visibility = View.VISIBLE
            header.binding.expandedBar.visibility = View.VISIBLE
            header.binding.collapsedBar.visibility = View.INVISIBLE
            header.binding.expandedDivider.visibility = View.VISIBLE
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            header.binding.expandedIcon.visibility = View.INVISIBLE
            header.binding.expandedSubtitle.visibility = View.INVISIBLE
            header.binding.expandedInfo.visibility = View.INVISIBLE
            header.binding.expandedDivider.visibility = View.INVISIBLE
            // The collapsed title is copied from the expanded one each time the bar collapses, so
            // it follows any title change made while expanded.
            header.binding.collapsedTitle.text = header.binding.expandedTitle.text
            header.binding.expandedBar.visibility = View.INVISIBLE
            header.binding.collapsedBar.visibility = View.VISIBLE
        }
    }
}
