/*
 * Builds the query arguments for one section by adding vectorId and ref to the base map. The
 * fragment is kept on the request but not put into the map.
 */
package com.drasaren.news.protocal.request;

import com.drasaren.news.ui.main.VectorFragment;

import java.util.Map;

public class GetSectionRequest extends MbNewsRequest {
    public VectorFragment vectorFragment;
    public String ref;
    public String vectorId;

    public GetSectionRequest(VectorFragment getSectionFragment, String ref, String vectorId) {
        this.vectorFragment = getSectionFragment;
        this.vectorId = vectorId;
        this.ref = ref;
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> args = super.getMap();
        args.put("vectorId", vectorId);
        args.put("ref", ref);
        return args;
    }
}
