/*
 * Holds a profile's id and error text, while the handle, display name and token stay untyped as
 * Any.
 */
package com.drasaren.news.protocal.response

data class MbIdUserProfile(
    val _id: String,
    val handle: Any,
    val displayName: Any,
    val accessToken: Any,
    val error: String
)
