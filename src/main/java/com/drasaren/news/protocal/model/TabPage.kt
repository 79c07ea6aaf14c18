/*
 * Tab descriptor pairing a display name with a vector id, used to pick a source tag and to
 * serialize back to JSON.
 */
package com.drasaren.news.protocal.model

import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

data class TabPage(
    @SerializedName("name")
    val name: String,
    @SerializedName("vectorId")
    val vectorId: String,
) {

    fun getFromTag(): String {
        // Two special tabs report their own name; every other tab reports its vectorId.
        return if (name == "onboarding" || name == "subscribePromote")
            name
        else
            vectorId
    }

    @Throws(JSONException::class)
    fun getJSONObject(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("name", name)
        jsonObject.put("vectorId", vectorId)
        return jsonObject
    }
}
