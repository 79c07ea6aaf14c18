/*
 * Plain pair of an error type and a message, both non-null.
 */
package com.drasaren.news.protocal.response

data class Error(
    val type: String,
    val message: String,
)
