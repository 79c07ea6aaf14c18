/*
 * Onboarding page that lets the user choose light mode, dark mode or a mode that follows the
 * system. A click on a radio button or on its matching icon or row goes to onClick, which checks
 * that option, saves the mode under "sp-key-theme" and applies it at once through
 * AppCompatDelegate. onCreateView restores the saved choice by clicking the matching button, and
 * trackEnd reports the chosen theme when the view is torn down.
 */
package com.drasaren.news.ui.onboarding;

import app.social.AppDataUtils;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.drasaren.android.news_tw.R;

import news.ui.AppContextHolder;

public class ThemeFragment extends OnboardingFragment implements View.OnClickListener{
    /**
     * Ordered light, dark, system; onClick and trackEnd rely on these positions.
     */
    public RadioButton[] themeOptions;
    public ImageView lightIcon, darkIcon;


    @Override
    public final void onClick(View v) {
        // Each case sets all three buttons itself so that exactly one stays checked, and the
        // icons' selected state follows. The system option selects neither icon.
        switch (v.getId()) {
            case R.id.onboarding_theme_option_system_layout:
            case R.id.onboarding_theme_option_system_rb:
                themeOptions[0].setChecked(false);
                themeOptions[1].setChecked(false);
                themeOptions[2].setChecked(true);
                lightIcon.setSelected(false);
                darkIcon.setSelected(false);
                // onCreateView reads this saved mode back. setDefaultNightMode applies it app-wide
                // and may recreate running activities.
                AppContextHolder.prefs.sharedPreferences.edit().putInt("sp-key-theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM).apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;

            case R.id.onboarding_theme_option_dark_iv:
            case R.id.onboarding_theme_option_dark_rb:
                themeOptions[0].setChecked(false);
                themeOptions[1].setChecked(true);
                themeOptions[2].setChecked(false);
                lightIcon.setSelected(false);
                darkIcon.setSelected(true);
                AppContextHolder.prefs.sharedPreferences.edit().putInt("sp-key-theme", AppCompatDelegate.MODE_NIGHT_YES).apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;

            case R.id.onboarding_theme_option_light_iv:
            case R.id.onboarding_theme_option_light_rb:
                themeOptions[0].setChecked(true);
                themeOptions[1].setChecked(false);
                themeOptions[2].setChecked(false);
                lightIcon.setSelected(true);
                darkIcon.setSelected(false);
                AppContextHolder.prefs.sharedPreferences.edit().putInt("sp-key-theme", AppCompatDelegate.MODE_NIGHT_NO).apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;

            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It is set here because onCreate runs before onCreateView, so the start event logged
        // there carries the page name.
        pageName = "theme";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This call is made only for the start event it logs, and its returned view is discarded.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_onboarding_theme, container, false);

        RadioButton lightRb = rootView.findViewById(R.id.onboarding_theme_option_light_rb);
        RadioButton darkRb = rootView.findViewById(R.id.onboarding_theme_option_dark_rb);
        RadioButton systemRb = rootView.findViewById(R.id.onboarding_theme_option_system_rb);

        lightRb.setOnClickListener(this);
        darkRb.setOnClickListener(this);
        systemRb.setOnClickListener(this);
        themeOptions = new RadioButton[] {lightRb, darkRb, systemRb};

        lightIcon = rootView.findViewById(R.id.onboarding_theme_option_light_iv);
        darkIcon = rootView.findViewById(R.id.onboarding_theme_option_dark_iv);

        lightIcon.setOnClickListener(this);
        darkIcon.setOnClickListener(this);
        rootView.findViewById(R.id.onboarding_theme_option_system_layout).setOnClickListener(this);

        // Initialize the current theme
        int currentNightMode = AppContextHolder.prefs.sharedPreferences.getInt("sp-key-theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // A missing key counts as follow-system, and any stored value other than NO or YES also
        // selects system. performClick runs onClick, which rewrites the same mode, so buttons,
        // icons and the applied mode stay in step.
        if (currentNightMode == AppCompatDelegate.MODE_NIGHT_NO)
            lightRb.performClick();
        else if (currentNightMode == AppCompatDelegate.MODE_NIGHT_YES)
            darkRb.performClick();
        else
            systemRb.performClick();

        TextView nextBt = rootView.findViewById(R.id.onboarding_action_tv);
        // isLastPage must be set before the view is created. The last page shows Done and the
        // others show Next, and both labels call onNext.
        nextBt.setText(isLastPage ? R.string.button_done : R.string.button_next);
        nextBt.setOnClickListener(v -> listener.onNext());

        return rootView;
    }

    @Override
    public final void trackEnd() {
        // Starts as system and is replaced by light or dark if that option is checked.
        // themeOptions is filled in onCreateView, which runs before this call from onDestroyView.
        String theme = "system";
        if (themeOptions[0].isChecked()) theme = "light";
        if (themeOptions[1].isChecked()) theme = "dark";
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", "end");
        params.put("page", pageName);
        params.put("theme", theme);
        params.put("from", OnboardingActivity.fromSource);
        AppDataUtils.logEvent(getContext(), "onboarding", params);
    }

}
