package com.drasaren.news.ui.main

import android.view.View

/**
 * Mode 0 hides the first-load spinner of a SubscribePromoteFragment, after an answer or an error.
 */
class SubscribePromoteTask(private val fragment: SubscribePromoteFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> fragment.binding?.progress?.visibility = View.GONE
        }
    }
}
