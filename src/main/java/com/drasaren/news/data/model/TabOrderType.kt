/*
 * Maps the tab type strings in JSON onto enum constants.
 */
package com.drasaren.news.data.model

import com.google.gson.annotations.SerializedName

enum class TabOrderType {
    @SerializedName("home")
    HOME,

    @SerializedName("magazines")
    MAGAZINES,

    @SerializedName("coupons")
    COUPONS,

    @SerializedName("settings")
    SETTINGS,

    UNKNOW
}
