/*
 * Holds a count beside the list of like entries; nothing here ties count to items' size.
 */
package com.drasaren.news.protocal.response

data class GetCommentLikeResponse(
    val count: Int,
    val items: List<GetCommentLikeItems>,
)
