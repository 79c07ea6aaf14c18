/*
 * Prepares feed data. buildPreferenceTags gathers region codes, disabled news sources and chosen
 * magazine sources into one JSON array of tag objects, each with a type field. prepareVectorItems
 * cleans a raw VectorItem list in two passes: first it drops items that cannot be shown, then it
 * collapses divider runs and fills in section ids. flattenChannelItems walks nested grids and
 * collects only channel items. Preferences come from news.ui.AppContextHolder.prefs, which must be
 * set before buildPreferenceTags runs.
 */
package app.social;

import android.content.SharedPreferences;
import android.util.Log;

import app.core2.AppComponents;

import com.google.gson.Gson;
import com.drasaren.news.protocal.model.CarouselVectorItem;
import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.protocal.model.DividerVectorItem;
import com.drasaren.news.protocal.model.Geolocation;
import com.drasaren.news.protocal.model.GridVectorItem;
import com.drasaren.news.protocal.model.MagazineVectorItem;
import com.drasaren.news.protocal.model.MediaVectorItem;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.protocal.model.VectorItem;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;

import util.ListUtils;

import news.ui.AppContextHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds preference tags for feed requests and filters vector items before rendering.
 */
public abstract class PreferenceSerializer {

    /**
     * Collects region tags, disabled news sources and selected magazine sources into a JSON array.
     */
    public static JSONArray buildPreferenceTags(List magazineSelectedSources) {
        // Tags are appended in a fixed order: geolocation prefecture, stored prefecture, zip code,
        // disabled news sources, then magazine sources.
        JSONArray tagsArray = new JSONArray();
        AppComponents prefs = AppContextHolder.prefs;
        Geolocation geolocation = prefs.store.c.geolocation;
        // Both this and the stored prefecture code below can add a regionPrefectureCode tag, so
        // the array may hold two such tags, even with the same value.
        if (geolocation != null) {
            String prefectureCode = geolocation.prefectureCode;
            if (prefectureCode != null && !prefectureCode.isEmpty()) {
                JSONObject tag = new JSONObject();
                try {
                    tag.put("type", "regionPrefectureCode");
                    tag.put("value", geolocation.prefectureCode);
                    tagsArray.put(tag);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        String code = prefs.store.c.prefectureCode;
        if (code != null && !code.isEmpty()) {
            JSONObject tag = new JSONObject();
            try {
                tag.put("type", "regionPrefectureCode");
                tag.put("value", code);
                tagsArray.put(tag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String zipCode = prefs.store.c.zipCode;
        if (zipCode != null && !zipCode.isEmpty()) {
            JSONObject tag = new JSONObject();
            try {
                tag.put("type", "regionZipCode");
                tag.put("value", zipCode);
                tagsArray.put(tag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // NewsSource Preference
        SharedPreferences sharedPref = prefs.sharedPreferences;
        NewsPreference DEFAULT_NEWS_SOURCES[] = NewsPreferences.DEFAULT_NEWS_SOURCES;
        // An empty string, the default when nothing is stored, skips the news source tags.
        String json = sharedPref.getString("sp-key-news-source-settings-value", "");
        if (!json.isEmpty()) {
            try {
                // Gson decodes the stored JSON with the type from FlagMapType, and the result is
                // read as a map from source id to enabled flag.
                Type type = new FlagMapType().getType();
                Map<String, Boolean> newsSources = (HashMap<String, Boolean>) new Gson().fromJson(json, type);
                for (Map.Entry<String, Boolean> entry : newsSources.entrySet()) {
                    // Only disabled sources become tags; e.g. {"ltn":false,"tvbs":true} yields one
                    // tag with type newsSource, enabled false and source ltn.
                    if (!entry.getValue()) {
                        JSONObject tag = new JSONObject();
                        tag.put("type", "newsSource");
                        tag.put("enabled", entry.getValue());
                        tag.put("source", entry.getKey());
                        tagsArray.put(tag);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Magazine Preference
        try {
            // The broad catch covers a null list or elements of another type; tags added before
            // the failure stay in the array.
            for (GetMagazineSourceResponse.MagazineSources magazineSources
                    : (List<GetMagazineSourceResponse.MagazineSources>) magazineSelectedSources) {
                JSONObject tag = new JSONObject();
                tag.put("type", "magazineSource");
                tag.put("source", magazineSources._id);
                tag.put("sourceType", "id");
                tagsArray.put(tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.v("debug-preferences", tagsArray.toString());
        return tagsArray;
    }

    /**
     * Removes null, incomplete or empty items from the raw list, drops consecutive dividers and
     * fills in missing section vector ids.
     */
    public static ArrayList prepareVectorItems(String vectorId, List vectorItems) {
        // Null or empty input returns a new empty list, never null.
        if (vectorItems == null || vectorItems.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList newVectorItems = new ArrayList();
        // First pass: null items are skipped, and each known item type must pass its own check
        // before it is copied.
        for (int i = 0; i < vectorItems.size(); i++) {
            VectorItem vectorItem = (VectorItem) vectorItems.get(i);
            if (vectorItem != null) {
                // add video items by 新聞網站
                if (vectorItem instanceof VideoVectorItem) {
                    // Video items are kept only if their source contains "Web", and this is
                    // checked before completeness.
                    if (!((VideoVectorItem) vectorItem).getSource().contains("Web"))
                        continue;
                    if (!vectorItem.isBasicInfoComplete()) {
                        Log.v("dev_debug", "VideoVectorItem basic info not complete ");
                        continue;
                    }
                }
                if (vectorItem instanceof CarouselVectorItem) {
                    // Carousels and grids are dropped when preprocessItems gives null or an empty
                    // list.
                    List<VectorItem> carouselItems = ((CarouselVectorItem) vectorItem).preprocessItems();
                    if (carouselItems == null || carouselItems.isEmpty()) {
                        continue;
                    }
                }
                if (vectorItem instanceof GridVectorItem) {
                    List<VectorItem> gridItems = ((GridVectorItem) vectorItem).preprocessItems();
                    if (gridItems == null || gridItems.isEmpty()) {
                        continue;
                    }
                }
                if (vectorItem instanceof MagazineVectorItem) {
                    if (!vectorItem.isBasicInfoComplete()) {
                        Log.v("dev_debug", "MagazineVectorItem basic info not complete ");
                        continue;
                    }
                }
                if (vectorItem instanceof MediaVectorItem) {
                    if (!vectorItem.isBasicInfoComplete()) {
                        Log.v("dev_debug", "MediaVectorItem basic info not complete ");
                        continue;
                    }
                }
                newVectorItems.add(vectorItem);
            }
        }
        // Second pass over every item except the last: a divider followed by another divider is
        // dropped, so a run keeps only its last divider; e.g. [D1, D2, A] becomes [D2, A].
        ArrayList ultraItems = new ArrayList();
        for (int i = 0; i < newVectorItems.size() - 1; i++) {
            VectorItem vectorItem = ((VectorItem) newVectorItems.get(i));
            VectorItem nextVectorItem = ((VectorItem) newVectorItems.get(i + 1));
            if (vectorItem instanceof DividerVectorItem) {
                // 刪除連續的分隔線
                if (nextVectorItem instanceof DividerVectorItem) {
                    continue;
                }
                DividerVectorItem.More more = ((DividerVectorItem) vectorItem).getMore();
                // A section divider with a blank vectorId takes the caller's vectorId; this
                // changes the item object in place and applies only to dividers that survive the
                // run check.
                if (more != null && more.type.equals(DividerVectorItem.More.TYPE_SECTION)) {
                    if ((more.vectorId == null || more.vectorId.isEmpty()) && vectorId != null && !vectorId.isEmpty()) {
                        more.vectorId = vectorId;
                    }
                }
            }
            ultraItems.add(vectorItem);
        }
        // 最後一筆不是分隔線時保留
        if (newVectorItems.size() > 0 && !(ListUtils.getFromEnd(newVectorItems, 1) instanceof DividerVectorItem)) {
            ultraItems.add((VectorItem) ListUtils.getFromEnd(newVectorItems, 1));
        }
        return ultraItems;
    }

    /**
     * Recursively flattens GridVectorItem rows into a single list of ChannelVectorItem values.
     */
    public static ArrayList flattenChannelItems(List vectorItems) {
        if (vectorItems == null || vectorItems.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<ChannelVectorItem> channelVectorItems = new ArrayList<>();
        // Null elements and types other than grid or channel are dropped.
        for (VectorItem vectorItem : (List<VectorItem>) vectorItems) {
            if (vectorItem instanceof GridVectorItem) {
                ArrayList<ChannelVectorItem> list = new ArrayList<>();
                if (((GridVectorItem) vectorItem).getItems() != null) {
                    // Nested grids are flattened depth first in list order; e.g. [A, Grid[B,
                    // Grid[C]]] gives [A, B, C]. A grid whose items are null adds nothing.
                    list = flattenChannelItems(((GridVectorItem) vectorItem).getItems());
                }
                channelVectorItems.addAll(list);
            } else if (vectorItem instanceof ChannelVectorItem) {
                channelVectorItems.add(((ChannelVectorItem) vectorItem));
            }
        }
        return channelVectorItems;
    }
}
