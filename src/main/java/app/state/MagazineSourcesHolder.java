/*
 * Immutable wrapper exposing one GetMagazineSourceResponse.MagazineSources value, given at
 * construction, as a public field.
 */
package app.state;

import com.drasaren.news.protocal.response.GetMagazineSourceResponse;

public final class MagazineSourcesHolder{
    public final GetMagazineSourceResponse.MagazineSources sources;

    public MagazineSourcesHolder(GetMagazineSourceResponse.MagazineSources sources) {
        this.sources = sources;
    }
}
