package com.drasaren.news.ui.main

import android.os.Handler
import android.os.Looper

/**
 * The two VectorBaseFragment callbacks of a SubscribePromoteFragment: mode 0 gets the response and
 * hides the spinner on the UI thread, mode 1 gets the prepared items and keeps them in the list.
 */
class SubscribePromoteCallback(private val fragment: SubscribePromoteFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> Handler(Looper.getMainLooper()).post(SubscribePromoteTask(fragment, 0))
            else -> fragment.list.addAll(value as ArrayList<*>)
        }
    }
}
