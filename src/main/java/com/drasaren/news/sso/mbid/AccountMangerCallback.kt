/*
 * Callbacks reporting a received token for an account, or an account's removal.
 */
package com.drasaren.news.sso.mbid

import android.accounts.Account

interface AccountMangerCallback {
    fun onTokenReceived(account: Account?, token: String)
    fun onAccountRemoved(account: Account?)
}
