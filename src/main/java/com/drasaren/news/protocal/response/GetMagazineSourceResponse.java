/*
 * Lists magazine sources for a country, each with id, title, thumbnail, item count, ref and a
 * subscription flag.
 */
package com.drasaren.news.protocal.response;

import java.util.List;

public class GetMagazineSourceResponse {
    public GetMagazineSources GetMagazineSources;

    public static class MagazineSources {
        public String _id;
        public String title;
        public String thumbnail;
        public int itemCount;
        public String ref;
        /**
         * Starts false whenever the field is not set.
         */
        public boolean isSubscribe = false;
    }

    public static class GetMagazineSources {
        public String country;
        public List<MagazineSources> items;
    }

}
