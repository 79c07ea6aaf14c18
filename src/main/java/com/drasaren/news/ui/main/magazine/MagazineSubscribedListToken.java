/*
 * Gives Gson the full List of MagazineSources type used to parse the saved subscriptions.
 */
package com.drasaren.news.ui.main.magazine;

import com.google.gson.reflect.TypeToken;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse.MagazineSources;

import java.util.List;

class MagazineSubscribedListToken extends TypeToken<List<MagazineSources>> {
    public MagazineSubscribedListToken() {}
}
