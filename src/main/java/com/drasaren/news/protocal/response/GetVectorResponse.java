/*
 * Holds a vector reply: its id, its items, a total count and a magazine-source flag.
 */
package com.drasaren.news.protocal.response;

import com.drasaren.news.protocal.model.VectorItem;

import java.util.List;

public class GetVectorResponse extends MbNewsResponse {
    public GetVectorData getVector;

    public static class GetVectorData {
        public String _id;
        public List<VectorItem> items;
        public int total;
        /**
         * A boxed Boolean that starts false.
         */
        public Boolean withMagazineSource = false;
    }
}
