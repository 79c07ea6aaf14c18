/*
 * Settings for the login flow: an enable flag plus the look of the email entry page and the
 * verification page. Every size, margin and color is kept as a String, so converting them into
 * numbers or colors is left to the code that reads them.
 */
package com.drasaren.news.protocal.model;

public class LoginSettings {
    /**
     * Starts false, and nothing in this class sets it.
     */
    public boolean enable = false;
    public Email emailPage;
    public Verification verificationPage;

    public class Email {
        public String background;
        public String backgroundColor;
        public String logo;
        public String logoColor;
        public String logoTopMargin;
        public String logoHeight;
        public String title;
        public String titleColor;
        public String titleSize;
        public String titleTopMargin;
        public String hintText;
        public String positiveText;
        public String positiveTextColor;
        public String positiveBackgroundColor;
        public String retryTitle;
        public String noticeText;
        public String noticeColor;
        public String noticeSize;
    }

    /**
     * Besides the logo and title fields the email page also has, adds a logo width, a step image,
     * a hint, a pin color and retry text, each with its own styling.
     */
    public class Verification {
        public String background;
        public String backgroundColor;
        public String logo;
        public String logoColor;
        public String logoTopMargin;
        public String logoHeight;
        public String logoWidth;
        public String step;
        public String stepTopMargin;
        public String stepHeight;
        public String title;
        public String titleColor;
        public String titleSize;
        public String titleTopMargin;
        public String hint;
        public String hintColor;
        public String hintSize;
        public String pinColor;
        public String retry;
        public String retryColor;
        public String retrySize;
    }
}
