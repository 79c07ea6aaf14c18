package utils

import android.content.Context
import app.social.AppDataUtils
import app.social.SeenItemCache
import com.drasaren.news.protocal.model.SeenItem
import com.google.gson.Gson

object MbNewsVectorUtils {

    /**
     * The seen items saved in mb-news-seenItemList.json, oldest first.
     */
    @JvmStatic
    fun getSeenItemList(context: Context): List<SeenItem> {
        val items = AppDataUtils.loadSeenItemList(context).optJSONArray("items") ?: return ArrayList()
        return try {
            Gson().fromJson<ArrayList<SeenItem>>(items.toString(), SeenItemCache.newsSourceType) ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }
}
