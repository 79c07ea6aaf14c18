/*
 * Holds a section reply, whose id pairs a vectorId with a section name, plus its VectorItem list.
 */
package com.drasaren.news.protocal.response;

import com.drasaren.news.protocal.model.VectorItem;

import java.util.List;

public class GetSectionResponse extends MbNewsResponse {
    public GetSectionData getSection;

    public static class GetSectionData {
        public SectionId _id;
        public List<VectorItem> items;
    }

    public static class SectionId {
        public String vectorId;
        public String section;
    }
}
