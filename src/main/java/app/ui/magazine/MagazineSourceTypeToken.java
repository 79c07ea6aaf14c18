/*
 * Captures the generic type List of MagazineSources so Gson can deserialize a JSON array into it.
 */
package app.ui.magazine;

import com.google.gson.reflect.TypeToken;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;

import java.util.List;

class MagazineSourceTypeToken extends TypeToken<List<GetMagazineSourceResponse.MagazineSources>> {
    public MagazineSourceTypeToken(){
    }
}
