/*
 * Captures the generic list type of magazine sources for Gson deserialization.
 */
package app.news.feed

import com.google.gson.reflect.TypeToken
import com.drasaren.news.protocal.response.GetMagazineSourceResponse

class MagazineSourceListType : TypeToken<List<GetMagazineSourceResponse.MagazineSources>>()
