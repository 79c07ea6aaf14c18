package com.drasaren.news.ui.main

import android.view.View

/**
 * The continue button: it leaves the page only once the minimum number of sources is followed.
 */
class SubscribePromoteClickListener(private val fragment: SubscribePromoteFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.subscribeReached) {
            fragment.goBack()
        }
    }
}
