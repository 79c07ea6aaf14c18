/*
 * Settings for the intro screens: a background, an enable flag and two page descriptions, about
 * and notification, each holding texts, colors and an illustration URL as strings.
 */
package com.drasaren.news.protocal.model;

public class IntroSettings {
    public String background;
    public String backgroundColor;
    /**
     * Starts false, so the intro stays off unless a value is assigned.
     */
    public boolean enable = false;
    public About aboutPage;
    public Notification notificationPage;

    public class About {
        public String firstTitle;
        public String firstMessage;
        public String secondTitle;
        public String secondMessage;
        public String thirdTitle;
        public String thirdMessage;
        public String illustrationUrl;
        public String actionText;
        public String actionTextColor;
        public String actionBackgroundColor;
    }

    public class Notification {
        public String illustrationUrl;
        public String title;
        public String actionText;
        public String actionTextColor;
        public String actionBackgroundColor;
    }
}
