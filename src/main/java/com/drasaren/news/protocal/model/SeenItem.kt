/*
 * Describes one seen item, which Gson maps by the annotated keys. getJSONObject rebuilds the item
 * by hand as an org.json object under those same keys.
 */
package com.drasaren.news.protocal.model

import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject

data class SeenItem(
    @SerializedName("ref")
    val ref: String,
    @SerializedName("tabPage")
    val tabPage: TabPage,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("created")
    val created: Int,
) {
    /**
     * Nests the TabPage through its own getJSONObject and copies the tags in order, so an empty
     * list becomes [].
     */
    fun getJSONObject(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("created",created)
        jsonObject.put("ref", ref)
        jsonObject.put("tabPage",tabPage.getJSONObject())
        val array = JSONArray()

        for (tag in tags){
            array.put(tag)
        }

        jsonObject.put("tags",array)

        return jsonObject
    }
}
