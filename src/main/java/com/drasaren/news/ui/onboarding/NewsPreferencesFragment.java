/*
 * Builds the onboarding news-preferences page, with one switch row per entry in
 * NewsPreferences.DEFAULT_NEWS_SOURCES. Every switch starts checked, and each preference is kept
 * with its switch at the same index in switchHolders. The bottom button reads Done on the last
 * onboarding page and Next otherwise, and its clicks go to a ButtonClickListener with code 15.
 */
package com.drasaren.news.ui.onboarding;

import app.webui.NewsPreferenceSwitchHolder;

import app.news.feed.ButtonClickListener;

import app.social.CountFormatter;
import app.social.NewsPreferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.model.NewsPreference;

public class NewsPreferencesFragment extends OnboardingFragment {
    public NewsPreferenceSwitchHolder[] switchHolders;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "newsPreferences";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.fragment_onboarding_news_preferences, container, false);

        NewsPreference[] prefs = NewsPreferences.DEFAULT_NEWS_SOURCES;
        // When the default list is null, switchHolders stays null and no rows are added, so any
        // code reading it must allow for that.
        if (prefs != null) {
            switchHolders = new NewsPreferenceSwitchHolder[prefs.length];
            LinearLayout linearLayout = fragmentView.findViewById(R.id.onboarding_ll);
            for (int i = 0; i < prefs.length; i++) {
                NewsPreference pref = prefs[i];

                // Inflating with a null parent drops the row root's layout_ attributes, so addView
                // gives the row the LinearLayout's default parameters.
                View view = inflater.inflate(R.layout.item_choice_switch, null);
                TextView titleTextView = view.findViewById(R.id.item_choice_tv);
                CountFormatter.setTextOrHide(titleTextView, pref.title);

                SwitchCompat switchCompat = view.findViewById(R.id.item_choice_switch);
                switchCompat.setChecked(true);

                linearLayout.addView(view);
                // Each holder pairs a preference with its live switch, so the switch's current
                // state can be read later for that preference.
                switchHolders[i] = new NewsPreferenceSwitchHolder(pref, switchCompat);
            }
        }

        TextView actionView = fragmentView.findViewById(R.id.onboarding_action_tv);
        // isLastPage is inherited from OnboardingFragment and picks the label.
        actionView.setText(isLastPage ? R.string.button_done : R.string.button_next);
        actionView.setOnClickListener(new ButtonClickListener(this, 15));
        return fragmentView;
    }

}
