/*
 * Gson type token that keeps ArrayList<SeenItem> element type for generic deserialization.
 */
package app.social

import com.google.gson.reflect.TypeToken
import com.drasaren.news.protocal.model.SeenItem
import java.util.ArrayList

class SeenItemListType : TypeToken<ArrayList<SeenItem>>()
