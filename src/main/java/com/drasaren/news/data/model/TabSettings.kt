/*
 * Pairs the ordered tab list with the page content for those tabs.
 */
package com.drasaren.news.data.model

data class TabSettings(
    val tabOrder: List<TabOrder> = arrayListOf(),
    val tabPages: TabPages
)
