/*
 * Builds the query arguments for listing magazine sources. vectorId, limit and skip are public
 * fields set after construction, and they default to null and zero.
 */
package com.drasaren.news.protocal.request;

import com.drasaren.news.ui.main.magazine.MagazineSourceListFragment;

import java.util.Map;

public class GetMagazineSourceRequest extends MbNewsRequest {
    public MagazineSourceListFragment mMagazineFragment;
    public String vectorId;
    public int limit;
    public int skip;

    public GetMagazineSourceRequest(MagazineSourceListFragment getMagazineSourceFragment) {
        this.mMagazineFragment = getMagazineSourceFragment;
    }

    public String getCountry() {
        // Always returns the fixed value tw.
        return "tw";
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> args = super.getMap();
        // Sends vectorId under the key type, not vectorId.
        args.put("type", vectorId);
        args.put("limit", String.valueOf(limit));
        args.put("skip", String.valueOf(skip));
        return args;
    }
}
