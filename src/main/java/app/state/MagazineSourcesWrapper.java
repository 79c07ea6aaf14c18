/*
 * Immutable container for a single GetMagazineSourceResponse.MagazineSources value, set once by
 * its constructor.
 */
package app.state;

import com.drasaren.news.protocal.response.GetMagazineSourceResponse;

public final class MagazineSourcesWrapper {
    public final GetMagazineSourceResponse.MagazineSources sources;

    public MagazineSourcesWrapper(GetMagazineSourceResponse.MagazineSources sources) {
        this.sources = sources;
    }
}
