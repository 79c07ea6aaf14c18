package com.drasaren.news.protocal.model;

import app.social.PreferenceSerializer;

import java.util.ArrayList;
import java.util.List;

public class CarouselVectorItem extends VectorItem {

    /**
     * When the field is not contained in client settings,
     * rotateInterval will use the default value which is 0.
     */
    public static class CarouselConfig {
        public int rotateInterval;
        public BannerCarouselConfig banner;

        private CarouselConfig() {
        }
    }

    /**
     * When the field is not contained in client settings,
     * aspectRatio will use the default value which is 2.5.
     */
    public static class BannerCarouselConfig {
        public double aspectRatio;

        private BannerCarouselConfig() {
        }
    }

    /**
     * items
     */
    private List<VectorItem> items;

    /**
     * style
     */
    private String style;

    /**
     * config of carousel
     */
    private CarouselConfig config;

    //------------------------------------------------------------------------------

    public CarouselVectorItem() {
    }

    //------------------------------------------------------------------------------

    /**
     * preprocess vector item
     *
     * @return processed item
     */
    public List<VectorItem> preprocessItems() {
        return items != null
                ? (items = PreferenceSerializer.prepareVectorItems(null, items))
                : null;
    }

    /**
     * @return items
     */
    public List<VectorItem> getItems() {
        return items != null ? items : new ArrayList<>();
    }

    /**
     * @return style
     */
    public String getStyle() {
        return style == null || style.isEmpty() ? "" : style;
    }

    /**
     * @return rotateInterval
     */
    public int getRotateInterval() {
        return config != null ? config.rotateInterval : 0;
    }

    /**
     * @return aspectRatio
     */
    public double getAspectRatio() {
        return config != null && config.banner != null && config.banner.aspectRatio > 0 ? config.banner.aspectRatio : 2.5;
    }

}
