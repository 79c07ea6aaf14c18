/*
 * Bundles the promotion page texts with an integer minimum, a vector id and a version.
 */
package com.drasaren.news.data.model

data class MagazineSubscribePromoteConfig(
    val page: MagazineSubscribePromotePage,
    val subscribeLimitsMin: Int,
    val vectorId: String,
    val version: Int
)
