/*
 * Gson type token for the stored MagazineSources list that subscribedChannels filters to
 * subscribed entries.
 */
package app.social;

import com.google.gson.reflect.TypeToken;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;

import java.util.List;

class SubscribedSourcesType
		extends TypeToken<List<GetMagazineSourceResponse.MagazineSources>> {
	public SubscribedSourcesType() {}
}
