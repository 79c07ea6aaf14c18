/*
 * Mutable holder of an account's email, auth token and user data, defaulting to empty values.
 */
package com.drasaren.news.sso.mbid.model

data class AccountData(
    var email: String = "",
    var authToken: String = "",
    var accountUserData: AccountUserData = AccountUserData()
)
