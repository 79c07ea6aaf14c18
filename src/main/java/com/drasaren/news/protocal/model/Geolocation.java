/*
 * Holds region, country and prefecture codes, named for Gson by the annotations, and converts
 * itself to and from a JSON string through toString and fromString.
 */
package com.drasaren.news.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Geolocation implements Serializable {

    /**
     * Gson reads these serialized names, but toString and fromString use the regionCode,
     * countryCode and prefectureCode keys, so the two JSON forms differ.
     */
    @SerializedName("region_code")
    public String regionCode;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("jpPrefectureCode")
    public String prefectureCode;

    public Geolocation fromString(String geolocationString) {
        try {
            JSONObject jsonObject = new JSONObject(geolocationString);
            // optString returns an empty string for a missing key. On malformed input the
            // exception is printed and the fields keep their previous values.
            regionCode = jsonObject.optString("regionCode");
            countryCode = jsonObject.optString("countryCode");
            prefectureCode = jsonObject.optString("prefectureCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Putting a null code removes the key, so null fields are left out of the output.
            jsonObject.put("regionCode", regionCode);
            jsonObject.put("countryCode", countryCode);
            jsonObject.put("prefectureCode", prefectureCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
