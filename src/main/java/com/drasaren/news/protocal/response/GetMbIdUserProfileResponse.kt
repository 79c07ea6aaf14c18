/*
 * Pairs a fetched profile with an updated profile user; both fields are non-null.
 */
package com.drasaren.news.protocal.response

data class GetMbIdUserProfileResponse(
    var getMbIdUserProfile: MbIdUserProfile,
    var updateMbIdUserProfile: MbIdUserProfileUser
)
