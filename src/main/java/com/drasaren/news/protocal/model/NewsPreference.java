package com.drasaren.news.protocal.model;

/** A built-in news source the user can switch on or off. */
public class NewsPreference {
    public String id;
    public String title;
    public String imageUrl;

    public NewsPreference(String id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
