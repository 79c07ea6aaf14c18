/*
 * Describes one tab entry: its type, display name, icon and whether it is the default.
 */
package com.drasaren.news.data.model

import com.google.gson.annotations.SerializedName

data class TabOrder(
    @SerializedName("type")
    val type: TabOrderType,
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("isDefault")
    val isDefault: Boolean = false
)
