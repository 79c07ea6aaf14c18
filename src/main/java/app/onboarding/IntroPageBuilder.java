/*
 * Builds one onboarding intro page for pageType "about" or "notification". The intro settings JSON
 * is read from shared preferences and parsed with Gson, then the page's layout is inflated. The
 * action text starts as a string resource and is replaced by any non-empty configured value.
 * Titles, messages and the illustration are filled only where settings supply them. Any other
 * pageType leaves view and actionText null.
 */
package app.onboarding;

import news.ui.AppContextHolder;
import app.social.CountFormatter;
import app.social.NewsPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.model.IntroSettings;
import com.drasaren.news.protocal.model.NewsPreference;

public final class IntroPageBuilder {
    /**
     * Stays null when pageType is neither "about" nor "notification".
     */
    public View view;
    public String actionText;
    /**
     * Both color strings stay null unless settings supply non-empty values; they are kept as raw
     * strings and not parsed here.
     */
    public String actionTextColor;
    public String actionBackgroundColor;
    public final Runnable onComplete;

    public IntroPageBuilder(Context context, Runnable onComplete, String pageType) {
        final SharedPreferences sp = AppContextHolder.prefs.sharedPreferences;
        NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
        // intro settings
        String introSettingsJsonString = sp.getString("sp-key-intro-settings", "{}");
        final com.google.gson.Gson gson = new com.google.gson.Gson();
        // Malformed stored JSON makes Gson throw here, so the constructor fails before anything is
        // inflated.
        final IntroSettings introSettings = (IntroSettings) gson.fromJson(introSettingsJsonString, IntroSettings.class);

        // A null pageType throws NullPointerException here.
        if (pageType.equals("about")) {
            final IntroSettings.About about = introSettings.aboutPage;
            // The view is inflated without a parent, so the caller must attach it.
            view = LayoutInflater.from(context).inflate(R.layout.intro_page_about, null, false);
            actionText = context.getString(R.string.onboarding_intro_about_action);

            // A missing about section keeps the resource action text and the layout's own texts.
            if (about != null) {
                if (about.actionText != null && !about.actionText.isEmpty()) {
                    actionText = about.actionText;
                }

                if (about.actionTextColor != null && !about.actionTextColor.isEmpty()) {
                    actionTextColor = about.actionTextColor;
                }

                if (about.actionBackgroundColor != null && !about.actionBackgroundColor.isEmpty()) {
                    actionBackgroundColor = about.actionBackgroundColor;
                }

                // An empty string counts as absent, so the layout's built-in text is kept rather
                // than blanked.
                if (about.firstTitle != null && !about.firstTitle.isEmpty()) {
                    ((TextView) view.findViewById(R.id.first_title_tv)).setText(about.firstTitle);
                }
                if (about.secondTitle != null && !about.secondTitle.isEmpty()) {
                    ((TextView) view.findViewById(R.id.second_title_tv)).setText(about.secondTitle);
                }
                if (about.thirdTitle != null && !about.thirdTitle.isEmpty()) {
                    ((TextView) view.findViewById(R.id.third_title_tv)).setText(about.thirdTitle);
                }
                if (about.firstMessage != null && !about.firstMessage.isEmpty()) {
                    ((TextView) view.findViewById(R.id.first_message_tv)).setText(about.firstMessage);
                }
                if (about.secondMessage != null && !about.secondMessage.isEmpty()) {
                    ((TextView) view.findViewById(R.id.second_message_tv)).setText(about.secondMessage);
                }
                if (about.thirdMessage != null && !about.thirdMessage.isEmpty()) {
                    ((TextView) view.findViewById(R.id.third_message_tv)).setText(about.thirdMessage);
                }
                // The illustration is loaded through CountFormatter.loadImage only when a URL is
                // present.
                if (about.illustrationUrl != null && !about.illustrationUrl.isEmpty()) {
                    CountFormatter.loadImage((ImageView) view.findViewById(R.id.intro_page_about_illustration_iv), about.illustrationUrl);
                }
            }
        } else if (pageType.equals("notification")) {
            final IntroSettings.Notification notification = introSettings.notificationPage;
            view = LayoutInflater.from(context).inflate(R.layout.intro_page_notification, null, false);
            actionText = context.getString(R.string.onboarding_intro_notification_action);

            // A missing notification section keeps the resource action text and the layout's
            // title.
            if (notification != null) {
                if (notification.title != null && !notification.title.isEmpty()) {
                    ((TextView) view.findViewById(R.id.intro_page_notification_title_tv)).setText(notification.title);
                }
                if (notification.actionText != null && !notification.actionText.isEmpty()) {
                    actionText = notification.actionText;
                }

                if (notification.actionTextColor != null && !notification.actionTextColor.isEmpty()) {
                    actionTextColor = notification.actionTextColor;
                }

                if (notification.actionBackgroundColor != null && !notification.actionBackgroundColor.isEmpty()) {
                    actionBackgroundColor = notification.actionBackgroundColor;
                }

                if (notification.illustrationUrl != null && !notification.illustrationUrl.isEmpty()) {
                    CountFormatter.loadImage((ImageView) view.findViewById(R.id.intro_page_notification_illustration_iv), notification.illustrationUrl);
                }
            }
        }
        // onComplete is only stored here and is never run by this class.
        this.onComplete = onComplete;
    }
}
