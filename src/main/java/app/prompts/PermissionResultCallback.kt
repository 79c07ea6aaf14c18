package app.prompts

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drasaren.news.ui.main.magazine.MagazineFragment

// Mode 4 is the magazines tab's pull to refresh: the list starts again from its first page
class PermissionResultCallback(@JvmField val target: Any?, @JvmField val mode: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (mode) {
            else -> (target as MagazineFragment).resetAndReload()
        }
    }
}
