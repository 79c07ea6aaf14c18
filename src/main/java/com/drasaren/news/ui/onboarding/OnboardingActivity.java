/*
 * Runs the first-launch onboarding flow as an ordered list of fragment pages that onCreate builds
 * from stored settings, saved accounts and a stored magazine config. Pages call back through
 * OnboardingPageListener. onNext, onPrevious and onNavigate move pageIndex, save it under
 * "sp-key-onboarding-page-index" and swap the visible fragment through showFragment, so a relaunch
 * resumes at the saved page. Moving past the final page logs the end event, marks onboarding
 * finished, clears the saved index and opens MainActivity.
 */
package com.drasaren.news.ui.onboarding;

import util.ListUtils;

import app.social.AppDataUtils;


import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.MbNewsApplication;
import com.drasaren.news.data.model.MagazineSubscribePromoteConfig;
import com.drasaren.news.protocal.model.IntroSettings;
import com.drasaren.news.protocal.model.OnboardingSettings;
import com.drasaren.news.sso.mbid.AccountMangerHelper;
import com.drasaren.news.sso.mbid.model.AccountData;
import com.drasaren.news.ui.main.SubscribePromoteFragment;
import com.drasaren.news.ui.utils.OnBoardingPageCtrlListener;

import java.util.ArrayList;
import java.util.List;

import news.ui.AppContextHolder;

public class OnboardingActivity extends AppCompatActivity implements OnboardingFragment.OnboardingPageListener {


    /**
     * Sent as "from" in every onboarding analytics event, both from this activity and from the
     * pages.
     */
    public static String fromSource = "onboarding";
    /**
     * Page order for the whole flow; it is built once in onCreate and indexed by pageIndex.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Position in fragments of the page on screen, written to preferences on every move so the
     * flow can resume there.
     */
    public int pageIndex = 0;


    /**
     * Back presses are ignored, so a page can step back only through onPrevious.
     */
    @Override
    public final void onBackPressed() {
        // do nothing
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("debug-lifecycle", "OnboardingActivity.onCreate");
        setContentView(R.layout.activity_onboarding);

        SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
        Gson gson = new Gson();
        // A missing setting falls back to "{}", which Gson turns into an object holding its field
        // defaults, so the enable checks below read those defaults.
        OnboardingSettings onboardingSettings = (OnboardingSettings) gson.fromJson(
                prefs.getString("sp-key-onboarding-settings", "{}"), OnboardingSettings.class);
        IntroSettings introSettings = (IntroSettings) gson.fromJson(
                prefs.getString("sp-key-intro-settings", "{}"), IntroSettings.class);
        // The intro page is optional, while the notification permission page is always added.
        if (introSettings.enable) {
            fragments.add(new IntroFragment());
        }
        fragments.add(new NotificationPermissionFragment());

        // Check stored accounts and settings to determine which login flow we go through
        List<AccountData> accounts =
                AccountMangerHelper.getAccounts(this);
        // Cross-app login is offered only when a saved account exists, the setting doesn't disable
        // it and the first account has a non-empty token. Otherwise the email page and the
        // verification code page are added if mbId login is enabled, and mbIdLoginEnabled records
        // which case applied.
        if (accounts.size() != 0 && !onboardingSettings.getDisableMbIdCrossAppLogin() &&
                !accounts.get(0).getAuthToken().isEmpty()) {
            MbNewsApplication.mbIdLoginEnabled = true;
            fragments.add(new MbIdCrossAppLoginFragment());
        } else {
            if (onboardingSettings.getMbIdLoginSettings().getEnable()) {
                MbNewsApplication.mbIdLoginEnabled = true;
                EmailFragment emailFragment = new EmailFragment();
                emailFragment.isFromSettings = false;
                emailFragment.isOnboarding = true;
                fragments.add(emailFragment);
                fragments.add(new VerificationCodeFragment());
            } else {
                MbNewsApplication.mbIdLoginEnabled = false;
            }
        }
        fragments.add(new OnboardingSummarizeFragment());
        // An empty string means no promote config was stored, so the subscribe page is left out.
        String magazineJson = prefs.getString("sp-key-magazine-subscribe-promote-config", "");
        if (!magazineJson.isEmpty()) {
            MagazineSubscribePromoteConfig magazineConfig = (MagazineSubscribePromoteConfig) gson.fromJson(magazineJson, MagazineSubscribePromoteConfig.class);
            fragments.add(new SubscribePromoteFragment(magazineConfig.getVectorId(), "onboarding"));
        }

        // Pages get this activity as their listener in one of two ways: OnboardingFragment
        // subclasses through its field, other pages through OnBoardingPageCtrlListener. A page
        // that is neither gets no listener.
        for (Fragment fragment :
                fragments) {
            if (fragment instanceof OnboardingFragment) {
                ((OnboardingFragment) fragment).listener = this;
            } else if (fragment instanceof OnBoardingPageCtrlListener) {
                ((OnBoardingPageCtrlListener) fragment).setOnboardingPageListener(this);
            }
        }
        Fragment lastFragment = (Fragment) ListUtils.getItem(fragments, 1);
        if (lastFragment instanceof OnboardingFragment) ((OnboardingFragment) ListUtils.getItem(fragments, 1)).isLastPage = true;
        else if (lastFragment instanceof OnBoardingPageCtrlListener) ((OnBoardingPageCtrlListener) lastFragment).setLast();

        // The page set depends on settings and accounts that can change between launches, so a
        // stored index may lie outside the list; such a value restarts at page 0.
        pageIndex = prefs.getInt("sp-key-onboarding-page-index", 0);
        if (pageIndex < 0 || pageIndex >= fragments.size()) pageIndex = 0;
        showFragment(pageIndex);

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", "start");
        params.put("page", "onboarding");
        params.put("from", fromSource);
        AppDataUtils.logEvent(this, "onboarding", params);

        // The result is RESULT_OK however the activity later ends.
        setResult(RESULT_OK);
    }

    /**
     * An out-of-range index falls back to page 0. The transaction replaces the container without
     * adding to the back stack, and commitAllowingStateLoss keeps it from throwing after state has
     * been saved.
     */
    public final void showFragment(int index) {
        int position = (index < 0 || index >= fragments.size()) ? 0 : index;

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out
                )
                .replace(R.id.fragment_container_view, fragments.get(position))
                .commitAllowingStateLoss();
    }

    @Override
    public final void onNext() {
        Log.d("ann_onboarding", "[OnboardingActivity]onNext :" + pageIndex);
        // On the final page, the end event, the finished flag and removal of the saved index all
        // happen before MainActivity opens, so a later launch doesn't resume mid-flow.
        if (pageIndex == fragments.size() - 1) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("from", fromSource);
            params.put("type", "end");
            params.put("page","onboarding");
            AppDataUtils.logEvent(this, "onboarding", params);
            AppContextHolder.prefs.store.b = true;
            SharedPreferences.Editor editor = AppContextHolder.prefs.sharedPreferences.edit();
            editor.putBoolean("sp-key-onboarding_finished", true);
            editor.remove("sp-key-onboarding-page-index");
            editor.apply();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // The pre-increment saves the new index, and then that page is shown.
            AppContextHolder.prefs.sharedPreferences.edit().putInt("sp-key-onboarding-page-index", ++pageIndex).apply();
            showFragment(pageIndex);
        }
    }

    @Override
    public final void onPrevious() {
        // On the first page nothing happens.
        if (pageIndex > 0) {
            AppContextHolder.prefs.sharedPreferences.edit().putInt("sp-key-onboarding-page-index", --pageIndex).apply();
            showFragment(pageIndex);
        }
    }

    @Override
    public final void onNavigate(int index) {
        // Index 0 is a plain next. Otherwise pageIndex is moved and onNext adds one more, so
        // onNavigate(n) lands n + 1 pages ahead. With five pages, pageIndex 1 and n 2, pageIndex
        // becomes 3 and onNext shows index 4.
        if (index == 0)  {
            onNext();
        } else {
            if (fragments.get(pageIndex) instanceof MbIdCrossAppLoginFragment) {
                int pageNumber = pageIndex;
                // From the cross-app login page, index 1 is a plain next unless an EmailFragment
                // follows.
                if (index == 1 && !(fragments.get(pageNumber + 1) instanceof EmailFragment)) {
                    onNext();
                    return;
                }
                if (index == 2) {
                    for (int i = pageIndex + 1; i < fragments.size(); i++) {
                        if (fragments.get(pageIndex + 1) instanceof EmailFragment || fragments.get(pageIndex + 1) instanceof VerificationCodeFragment) {
                            pageNumber++;
                        } else {
                            break;
                        }
                    }
                    pageIndex = pageNumber;
                    onNext();
                    return;
                }
            } else if (pageIndex + index > fragments.size()-1){
                pageIndex = fragments.size() - 1;
                onNext();
                return;
            }
            pageIndex += index;
            onNext();
        }
    }
}
