/*
 * Passes every scroll event to a LoadMoreTask on the UI thread while the fragment's enableLoadMore
 * flag is set.
 */
package com.drasaren.news.ui.classes

import androidx.recyclerview.widget.RecyclerView
import app.news.feed.LoadMoreTask

class VectorScrollListener(private val fragment: VectorBaseFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!fragment.enableLoadMore) {
            return
        }
        // activity!! throws if the fragment is detached when a scroll arrives.
        fragment.activity!!.runOnUiThread(LoadMoreTask(dy, recyclerView, fragment, 0))
    }
}
