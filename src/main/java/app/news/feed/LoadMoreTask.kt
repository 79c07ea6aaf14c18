/*
 * Runs one of several deferred actions chosen by kind, casting index, target and payload to the
 * types that kind expects. Kind 0 and kinds 4 and above are RecyclerView pagination checks that
 * ask a fragment for more items near the end of the list. Kind 1 forwards a result to a
 * ProfileInstaller diagnostics callback, and kinds 2 and 3 hand their arguments to static helpers.
 * The two secondary constructors fix kind at 4 and 2.
 */
package app.news.feed

import androidx.profileinstaller.ProfileInstaller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.exoplayer2.d.g
import com.applovin.exoplayer2.l.p
import com.drasaren.news.ui.classes.VectorBaseFragment
import com.drasaren.news.ui.main.VectorFragmentHolder
import java.util.concurrent.CopyOnWriteArraySet

// One Runnable shared by several tasks; kind selects which one runs.
class LoadMoreTask(
    val index: Int,
    val target: Any?,
    val payload: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val recyclerView = target as RecyclerView
                val fragment = payload as VectorBaseFragment
                // A missing layout manager ends the task silently; a layout manager that is not
                // linear fails the cast.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // Loads when 15 or fewer items lie past the last visible one: itemCount 40 and
                // lastVisible 26 give 14, so a load starts. Index must also be positive and no
                // load may already be running.
                if (layoutManager.itemCount - lastVisible <= 15 &&
                    index > 0 &&
                    !fragment.isLoading
                ) {
                    fragment.loadMore()
                }
            }

            1 -> {
                val diagnostics = target as ProfileInstaller.DiagnosticsCallback
                diagnostics.onResultReceived(index, payload)
            }

            2 -> {
                val holder = target as g.a_2
                val vector = payload as g
                g.a_2.c(holder, vector, index)
            }

            3 -> {
                val listeners = target as CopyOnWriteArraySet<*>
                @Suppress("UNCHECKED_CAST")
                val listener = payload as p.a_2<Any?>
                p.b(listeners, index, listener)
            }

            else -> {
                val holder = payload as VectorFragmentHolder
                val recyclerView = target as RecyclerView
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                val fragment = holder.fragment
                // Only holders whose fragment has page type "vector" are paginated; for any other
                // page type the task does nothing.
                if (fragment.pageType == "vector") {
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    if (layoutManager.itemCount - lastVisible <= 15 &&
                        index > 0 &&
                        !fragment.isLoadingMore
                    ) {
                        fragment.loadNextPage()
                    }
                }
            }
        }
    }

    constructor(payload: VectorFragmentHolder, target: RecyclerView, index: Int) : this(index, target, payload, 4)
    constructor(target: g.a_2, payload: g, index: Int) : this(index, target, payload, 2)
}
