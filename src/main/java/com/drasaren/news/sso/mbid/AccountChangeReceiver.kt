/*
 * Starts account-change handling off the main thread when the platform reports that login accounts
 * changed; other broadcast actions are only logged.
 */
package com.drasaren.news.sso.mbid

import accounts.AccountChangedHandler
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class AccountChangeReceiver : BroadcastReceiver() {
    val tag = "AccountChangeReceiver"

    override fun onReceive(context: Context, intent: Intent) {
        context.apply {
            Log.v(tag, "onReceive : ${intent.action}")

            if ("android.accounts.LOGIN_ACCOUNTS_CHANGED" == intent.action) {
                // Each matching broadcast creates a new IO-dispatched scope and launches the
                // handler in it, passing the receiver's context.
                CoroutineLauncher.launch(
                    CoroutineLauncher.createScope(Dispatchers.IO),
                    block = AccountChangedHandler(this, null)
                )
            }
        }
    }
}
