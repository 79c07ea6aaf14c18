/*
 * Captures the generic list type of magazine sources so Gson can deserialize a JSON array into it.
 */
package com.drasaren.news.ui.main;

import com.google.gson.reflect.TypeToken;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;

import java.util.List;

class MagazineSourcesTypeToken extends TypeToken<List<GetMagazineSourceResponse.MagazineSources>> {
    public MagazineSourcesTypeToken() {}
}
