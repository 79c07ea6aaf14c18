/*
 * Builds the query arguments for fetching magazine items of one vector. It adds paging values and
 * a preferences string derived from the chosen magazine sources.
 */
package com.drasaren.news.protocal.request;

import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.ui.main.magazine.MagazineFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMagazineRequest extends MbNewsRequest {
    public MagazineFragment mMagazineFragment;
    public String vectorId;
    public int limit;
    public int skip;
    private List<GetMagazineSourceResponse.MagazineSources> data = new ArrayList<>();

    public GetMagazineRequest(MagazineFragment getMagazineSourceFragment, String vectorId, int limit, int skip, List<GetMagazineSourceResponse.MagazineSources> data) {
        this.mMagazineFragment = getMagazineSourceFragment;
        this.vectorId = vectorId;
        this.limit = limit;
        this.skip = skip;
        this.data = data;
    }

    /**
     * Emits one object per source in list order, so two sources give a two-element JSON array with
     * their _id values as source. An empty list gives "[]". Any exception, including one from a
     * null list, gives an empty string.
     */
    private String getPreferences() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (GetMagazineSourceResponse.MagazineSources magazineSources : data) {
                JSONObject item = new JSONObject();
                item.put("type", "magazineSource");
                item.put("source", magazineSources._id);
                item.put("sourceType", "id");
                jsonArray.put(item);
            }
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public Map<String, Object> getMap() {
        // Sends limit and skip as strings, so limit 20 and skip 40 become "20" and "40".
        Map<String, Object> args = super.getMap();
        args.put("vectorId", vectorId);
        args.put("limit", String.valueOf(limit));
        args.put("skip", String.valueOf(skip));
        args.put("preferences", getPreferences());
        return args;
    }
}
