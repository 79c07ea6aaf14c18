/*
 * Gson deserializer that turns a JSON element into the VectorItem subclass named by its "type"
 * field. It first parses the element as a plain VectorItem to read the type, then parses the same
 * JSON again as the matching class. For carousel and grid items it uses a Gson with this
 * deserializer registered, so nested items go through the same dispatch. An unknown type or any
 * exception produces null.
 */
package com.drasaren.news.protocal;

import com.google.gson.JsonParseException;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.drasaren.news.protocal.model.AdVectorItem;
import com.drasaren.news.protocal.model.CarouselVectorItem;
import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.protocal.model.DividerVectorItem;
import com.drasaren.news.protocal.model.GridVectorItem;
import com.drasaren.news.protocal.model.IaaVectorItem;
import com.drasaren.news.protocal.model.MagazineVectorItem;
import com.drasaren.news.protocal.model.VectorItem;
import com.drasaren.news.protocal.model.VideoVectorItem;

import java.lang.reflect.Type;

public class VectorItemDeserializer implements JsonDeserializer<VectorItem> {
    private VectorItem handleVectorItem(JsonElement json) {
        GsonBuilder gsonBuilder;
        Gson gson;
        // This first parse only serves to read the type, so each element is parsed twice.
        VectorItem item = new Gson().fromJson(json, VectorItem.class);
        String type = item.getType();
        // A missing type throws NullPointerException here, which deserialize catches and turns
        // into null.
        if (type.equals("divider")) {
            return new Gson().fromJson(json, DividerVectorItem.class);
        } else if (type.equals("video")) {
            return new Gson().fromJson(json, VideoVectorItem.class);
        } else if (type.equals("channel")) {
            return new Gson().fromJson(json, ChannelVectorItem.class);
        } else if (type.equals("carousel")) {
            gsonBuilder = new GsonBuilder();
            // Registering this deserializer sends any VectorItem fields inside the container back
            // through handleVectorItem. A plain Gson would build them as base VectorItem.
            gsonBuilder.registerTypeAdapter(VectorItem.class, this);
            gson = gsonBuilder.create();
            return gson.fromJson(json, CarouselVectorItem.class);
        } else if (type.equals("iaa")) {
            return new Gson().fromJson(json, IaaVectorItem.class);
        } else if (type.equals("grid")) {
            gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(VectorItem.class, this);
            gson = gsonBuilder.create();
            return gson.fromJson(json, GridVectorItem.class);
        } else if (type.equals("ad")) {
            return new Gson().fromJson(json, AdVectorItem.class);
        } else if (type.equals("card")) {
            // remove extra when it is an array
            if (json.getAsJsonObject().get("extra") != null && json.getAsJsonObject().get("extra").isJsonArray()){
                json.getAsJsonObject().remove("extra");
            }
            return new Gson().fromJson(json, MagazineVectorItem.class);
        }
        // Any type not listed above gives null.
        return null;
    }

    @Override
    public VectorItem deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context)
            throws JsonParseException {
        Log.d("debug-deserialize", "VectorItemDeserializer/ " + json.toString());
        // Every exception is swallowed, so a malformed element becomes a null item in the result
        // instead of failing the whole parse.
        try {
            return handleVectorItem(json);
        } catch (Exception e) {
            return null;
        }
    }
}
