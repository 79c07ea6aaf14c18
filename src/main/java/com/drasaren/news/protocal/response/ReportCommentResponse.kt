/*
 * Holds the result string returned after a comment is reported.
 */
package com.drasaren.news.protocal.response

data class ReportCommentResponse(
    val result: String
)
