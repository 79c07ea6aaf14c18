/*
 * Holds the list of news sources, each with an id, a title and a push flag, behind plain getters
 * and setters.
 */
package com.drasaren.news.protocal.model;

import java.util.ArrayList;
import java.util.List;

public class NewsSourceSettings {
    /**
     * Starts as an empty list; the setter stores whatever list is passed, including null.
     */
    private List<Settings> newsSource = new ArrayList<>();

    public List<Settings> getNewsSource() {
        return newsSource;
    }

    public void setNewsSource(List<Settings> newsSource) {
        this.newsSource = newsSource;
    }

    public static class Settings {
        private String id;
        private String title;
        /**
         * Push stays off until it is set.
         */
        private boolean push = false;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isPush() {
            return push;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPush(boolean push) {
            this.push = push;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
