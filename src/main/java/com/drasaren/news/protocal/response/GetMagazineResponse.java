/*
 * Holds a magazine reply: the vector id and the VectorItem list under getVector.
 */
package com.drasaren.news.protocal.response;

import com.drasaren.news.protocal.model.VectorItem;

import java.util.List;

public class GetMagazineResponse extends MbNewsResponse {
    public GetVectorData getVector;

    public static class GetVectorData {
        public String _id;
        public List<VectorItem> items;
    }
}
