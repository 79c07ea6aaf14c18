/*
 * Builds the request parameters for one page of a vector's items: getMap adds the vector id,
 * paging values, preference tags from the magazine sources and up to fifty seen items to the base
 * map. setMagazineSourcesList must run before getMap for its sources to reach the preferences
 * value, and it also marks the request as a magazine vector.
 */
package com.drasaren.news.protocal.request

import utils.MbNewsVectorUtils
import app.social.PreferenceSerializer
import android.util.Log
import com.drasaren.news.protocal.model.SeenItem
import com.drasaren.news.protocal.response.GetMagazineSourceResponse
import com.drasaren.news.ui.classes.MbNewsBaseFragment
import org.json.JSONArray

open class GetVectorRequest(
    @JvmField var vectorFragment: MbNewsBaseFragment,
    @JvmField var vectorId: String,
    @JvmField var limit: Int,
    @JvmField var skip: Int
) : MbNewsRequest() {

    @JvmField var isMagazineVector = false
    private var magazineSourcesList: MutableList<GetMagazineSourceResponse.MagazineSources> = mutableListOf()
    override fun getMap(): MutableMap<String, Any> {
        return super.getMap().apply {
            put("vectorId", vectorId)
            put("limit", limit.toString())
            put("skip", skip.toString())

            put("preferences", PreferenceSerializer.buildPreferenceTags(magazineSourcesList).toString())

            val context = vectorFragment.context
            val seenItemsJSONArray = JSONArray()
            // Without a context, seenItems is sent as an empty array.
            context?.let {
                // load super seen item at first time
                var seenItems = MbNewsVectorUtils.getSeenItemList(context)

                Log.v("dev_debug", "VectorUtils getSeenItemList org " + seenItems.size)
                // only send the latest 50 ids to server
                if (seenItems.size > 50) {
                    val tmpItems = ArrayList<SeenItem>()
                    // Walks from the last index back 50 places, so the kept items are the list's
                    // last 50 in reverse order; with 60 items it takes indices 59 down to 10.
                    for (tmpOffset in seenItems.size - 1 downTo seenItems.size - 50) {
                        tmpItems.add(seenItems[tmpOffset])
                    }
                    seenItems = tmpItems
                }

                Log.v("dev_debug", "VectorUtils getSeenItemList ${seenItems.size}")
                for (seenItem in seenItems) {
                    seenItemsJSONArray.put(seenItem.getJSONObject())
                }
            }

            // Passed as a JSONArray, whereas preferences is converted to a string.
            put("seenItems", seenItemsJSONArray)
        }
    }

    fun setMagazineSourcesList(list: MutableList<GetMagazineSourceResponse.MagazineSources>) {
        magazineSourcesList = list
        isMagazineVector = true
    }
}
