/*
 * Wraps an MbIdUserProfile together with an Error in one response.
 */
package com.drasaren.news.protocal.response

data class MbIdUserProfileUser(
    val user: MbIdUserProfile,
    val error: Error
)
