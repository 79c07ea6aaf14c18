/*
 * Holds html and app details for a request; toString shows only the locale and omits every other
 * field.
 */
package com.drasaren.news.protocal.request

import androidx.annotation.Keep

@Keep
data class SummarizeRequest(
    val html: String,
    val locale: String,
    val appId: String,
    val key: String,
    val appVer: Int,
    val mobile: Int
) {
    override fun toString(): String {
        return "locale:$locale"
    }
}
