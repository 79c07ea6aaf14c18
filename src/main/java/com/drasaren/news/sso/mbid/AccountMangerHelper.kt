package com.drasaren.news.sso.mbid

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.util.Log
import com.drasaren.android.news_tw.R
import com.drasaren.news.sso.mbid.model.AccountData
import com.drasaren.news.sso.mbid.model.AccountUserData
import com.google.gson.Gson
import news.ui.AppContextHolder

/**
 * The MB ID accounts in AccountManager (type R.string.mbid_account_type, shared by the maker's
 * apps). Each account is named by its email; its token is the auth token of type AUTH_TOKEN_TYPE
 * and its AccountUserData is kept as JSON under the user-data key USER_DATA.
 */
object AccountMangerHelper {
    const val AUTH_TOKEN_TYPE = "mbid"
    const val USER_DATA = "userData"

    @JvmStatic
    fun accountType(context: Context): String = context.getString(R.string.mbid_account_type)

    /**
     * The accounts other apps added (not this app's own), newest first.
     */
    @JvmStatic
    fun getAccounts(context: Context): List<AccountData> {
        val manager = AccountManager.get(context)
        val list = ArrayList<AccountData>()
        for (account in manager.getAccountsByType(accountType(context))) {
            val json = manager.getUserData(account, USER_DATA)
            val userData = if (json.isNullOrEmpty()) AccountUserData() else Gson().fromJson(json, AccountUserData::class.java)
            if (userData.createBy == context.packageName) continue
            val token = manager.peekAuthToken(account, AUTH_TOKEN_TYPE) ?: ""
            list.add(0, AccountData(account.name, token, userData))
        }
        return list
    }

    @JvmStatic
    fun getAccountList(context: Context): List<AccountData> = getAccounts(context)

    @JvmStatic
    fun checkAccounts(context: Context, callback: (List<AccountData>) -> Any?) {
        val list = getAccounts(context)
        Log.v("AccountMangerHelper", "checkAccounts ${list.size}")
        callback.invoke(list)
    }

    @JvmStatic
    fun check(context: Context, callback: (List<AccountData>) -> Any?) = checkAccounts(context, callback)

    /**
     * Adds the signed-in user as this app's own account, or overwrites the one with the same email.
     */
    @JvmStatic
    fun checkAccount(activity: Activity, userId: String?, token: String?, handle: String?, callback: AccountMangerCallback) {
        val email = AppContextHolder.prefs.sharedPreferences.getString("sp-key-email", "") ?: ""
        if (email.isEmpty()) {
            callback.onTokenReceived(null, "no email")
            return
        }
        val account = Account(email, accountType(activity))
        try {
            val manager = AccountManager.get(activity)
            if (manager.getAccountsByType(account.type).none { it.name == email }) {
                manager.addAccountExplicitly(account, null, null)
            }
            manager.setAuthToken(account, AUTH_TOKEN_TYPE, token ?: "")
            manager.setUserData(account, USER_DATA, Gson().toJson(AccountUserData(activity.packageName, handle ?: "", userId ?: "")))
            callback.onAccountRemoved(account)
        } catch (e: SecurityException) {
            callback.onTokenReceived(account, e.message ?: "")
        }
    }
}
