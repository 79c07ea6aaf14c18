/*
 * Holds per-tab page content; coupon and magazine may be null, and home starts empty.
 */
package com.drasaren.news.data.model

import com.drasaren.news.protocal.model.HomeSettings

data class TabPages(
    val coupon: VectorInfoItem? = null,
    val home: List<HomeSettings.Page> = arrayListOf(),
    val magazine: VectorInfoItem? = null
)
