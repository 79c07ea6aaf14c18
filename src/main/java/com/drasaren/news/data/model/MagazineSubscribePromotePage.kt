/*
 * Carries the title and subtitle strings of the magazine subscribe promotion page.
 */
package com.drasaren.news.data.model

data class MagazineSubscribePromotePage(
    val subTitle: String,
    val title: String
)
