/*
 * Onboarding page where the user types the emailed verification code into a Pinview. onCreateView
 * inflates one of two layouts and restyles the title, hint, retry link, logo, step image and
 * background from a LoginSettings JSON kept in shared preferences, then fills the hint with the
 * account email. Outcomes arrive as FlagWrapper events on EventBus and are handled on the main
 * thread. On success it checks the account, claims the login reward and shows a success dialog
 * whose runnable hides the keyboard and advances. On failure it shows a failure dialog and clears
 * the pin. Registration with EventBus is held from onStart to onStop, and it is also toggled by
 * page enter and exit.
 */
package com.drasaren.news.ui.onboarding;

import account.AccountInfo;
import app.core2.AppComponents;
import app.onboarding.VerificationCodeListener;
import app.social.AppDataUtils;
import app.social.ExternalLinkOpener;
import app.social.NewsPreferences;
import app.state.FlagWrapper;
import app.tasks.TaskRunner;
import app.tagged.TaggedDelegate;
import app.tasks.GameCenterRewardManager;

import news.ui.AppContextHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.goodiebag.pinview.Pinview;
import com.google.gson.Gson;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.MbNewsApplication;
import com.drasaren.news.sso.mbid.AccountMangerHelper;
import com.drasaren.news.protocal.model.LoginSettings;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.ui.dialogs.EmailVerifyResultDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationCodeFragment extends OnboardingFragment implements View.OnClickListener {

    public View rootLayout;
    public ImageView logoView;
    public ImageView stepView;
    public TextView titleView;
    public Pinview pinView;
    public TextView hintView;
    public TextView retryView;
    public ProgressBar loadingView;
    /**
     * Read in onCreateView to choose the layout and in onStart to make the root transparent, so it
     * must be set before the view is created to affect the layout.
     */
    public Boolean mbidLayout = Boolean.FALSE;
    
    @Override
    public final void onClick(View view) {}
    @Override
    public final void onPageEntered() { EventBus.getDefault().unregister(this); }
    @Override
    public final void onPageExited() { EventBus.getDefault().register(this); }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent as the "page" value by trackStart and trackEnd.
        pageName = "verificationCode";
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView;
        if (mbidLayout)
            rootView = inflater.inflate(R.layout.fragment_mbid_verification_code, container, false);
        else
            rootView = inflater.inflate(R.layout.fragment_onboarding_verification_code, container, false);
        // Every view below is used without a null check, so both layouts need all of these ids.
        rootLayout = rootView.findViewById(R.id.verification_root_cl);
        logoView = rootView.findViewById(R.id.verification_logo_iv);
        stepView = rootView.findViewById(R.id.verification_step_iv);
        titleView = rootView.findViewById(R.id.verification_title_tv);
        // The default title colour is applied first so that a configured titleColor further down
        // overrides it.
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.onboarding_title_tv));
        hintView = rootView.findViewById(R.id.verification_hint1_tv);
        pinView = rootView.findViewById(R.id.verification_pinview);
        retryView = rootView.findViewById(R.id.verification_resend_tv);
        loadingView = rootView.findViewById(R.id.fullscreen_verify_loading_pb);
        
        
        // Pin entry events go to a VerificationCodeListener that is bound to this fragment.
        pinView.setPinViewEventListener(new VerificationCodeListener(this));
        
        AppComponents appComponents = AppContextHolder.prefs;
        SharedPreferences sharedPreferences = appComponents.sharedPreferences;
        // When nothing is stored, the "{}" default still parses to a non-null LoginSettings, so
        // settings can be dereferenced; only verificationPage may be null.
        String jsonString = sharedPreferences.getString(NewsPreferences.LOGIN_SETTINGS_KEY, "{}");
        Gson gson = new Gson();
        LoginSettings settings = (LoginSettings) gson.fromJson(jsonString, LoginSettings.class);
        LoginSettings.Verification verification = settings.verificationPage;
        // The format pattern receives the account email through %s further down; a configured hint
        // replaces the pattern and is formatted the same way.
        String hintPattern = getString(R.string.onboarding_verify_code_hint);
        // With no verification block, none of the remote styling runs and the logo and step images
        // keep their layout defaults.
        if (verification != null) {
            String title = verification.title;
            if (title != null)
                titleView.setText(title);
            String titleColor = verification.titleColor;
            if (titleColor != null) {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on anything it cannot parse.
                titleView.setTextColor(Color.parseColor(titleColor));
            }
            String titleSize = verification.titleSize;
            // Sizes are integer strings passed to setTextSize, which reads them as sp; a value
            // such as "16.5" makes Integer.parseInt throw NumberFormatException.
            if (titleSize != null) titleView.setTextSize(Integer.parseInt(titleSize));
            String titleTopMargin = verification.titleTopMargin;
            if (titleTopMargin != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
                // Only the top margin comes from settings. Left and right are fixed at 40 dp,
                // bottom is 0, and each dp value is converted through dpToPx.
                layoutParams.setMargins(ExternalLinkOpener.dpToPx(getContext(), 40), ExternalLinkOpener.dpToPx(getContext(), Integer.parseInt(titleTopMargin)), ExternalLinkOpener.dpToPx(getContext(), 40), 0);
                titleView.setLayoutParams(layoutParams);
            }
            String pinColor = verification.pinColor;
            if (pinColor != null) pinView.setTextColor(Color.parseColor(pinColor));

            String hint = verification.hint;
            if (hint != null) hintPattern = hint;
            String hintColor = verification.hintColor;
            if (hintColor != null) hintView.setTextColor(Color.parseColor(hintColor));
            String hintSize = verification.hintSize;
            if (hintSize != null) hintView.setTextSize(Integer.parseInt(hintSize));

            String retry = verification.retry;
            if (retry != null) retryView.setText(retry);
            String retryColor = verification.retryColor;
            if (retryColor != null) retryView.setTextColor(Color.parseColor(retryColor));
            String retrySize = verification.retrySize;
            if (retrySize != null) retryView.setTextSize(Integer.parseInt(retrySize));
            
            if(verification.logoTopMargin != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) logoView.getLayoutParams();
                // setMargins replaces all four margins, so any side margins the logo had in the
                // layout become 0.
                layoutParams.setMargins(0, ExternalLinkOpener.dpToPx(getContext(), Integer.parseInt(verification.logoTopMargin)), 0, 0);
                logoView.setLayoutParams(layoutParams);
            }
            if(verification.logoHeight != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) logoView.getLayoutParams();
                layoutParams.height = ExternalLinkOpener.dpToPx(getContext(), Integer.parseInt(verification.logoHeight));
                logoView.setLayoutParams(layoutParams);
            }
            if(verification.logoWidth != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) logoView.getLayoutParams();
                layoutParams.width = ExternalLinkOpener.dpToPx(getContext(), Integer.parseInt(verification.logoWidth));
                logoView.setLayoutParams(layoutParams);
            }
            // The logo is a drawable resource looked up by name. getIdentifier returns 0 for an
            // unknown name, and then the logo is hidden. A missing logo key also hides it.
            if(verification.logo != null) {
                int logoId = getContext().getResources().getIdentifier(verification.logo, "drawable", getContext().getPackageName());
                if(logoId != 0) {
                    logoView.setImageDrawable(getContext().getDrawable(logoId));
                    logoView.setVisibility(View.VISIBLE);
                } else logoView.setVisibility(View.GONE);
            } else logoView.setVisibility(View.GONE);
            if(verification.logoColor != null) {
                // SRC_IN keeps the drawable's shape and fills its opaque pixels with the
                // configured colour.
                logoView.getDrawable().setColorFilter(Color.parseColor(verification.logoColor) , PorterDuff.Mode.SRC_IN);
            }
            // The step image follows the same rules as the logo: looked up by name, hidden when
            // the name is missing or unknown.
            if(verification.step != null) {
                int stepId = getContext().getResources().getIdentifier(verification.step, "drawable", getContext().getPackageName());
                if(stepId != 0) {
                    stepView.setImageDrawable(getContext().getDrawable(stepId));
                    stepView.setVisibility(View.VISIBLE);
                } else stepView.setVisibility(View.GONE);
            } else stepView.setVisibility(View.GONE);
            if(verification.stepTopMargin != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) stepView.getLayoutParams();
                layoutParams.setMargins(0, ExternalLinkOpener.dpToPx(getContext(), Integer.parseInt(verification.stepTopMargin)), 0, 0);
                stepView.setLayoutParams(layoutParams);
            }
            if(verification.stepHeight != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) stepView.getLayoutParams();
                layoutParams.height = ExternalLinkOpener.dpToPx(getContext(), Integer.parseInt(verification.stepHeight));
                stepView.setLayoutParams(layoutParams);
            }
            // A named background takes precedence, and when that name is unknown nothing changes.
            // backgroundColor is checked only when background is absent, and its presence selects
            // the bottom-sheet drawable.
            if(verification.background != null) {
                int id = getContext().getResources().getIdentifier(verification.background, "drawable", getContext().getPackageName());
                if(id != 0) {
                    rootLayout.setBackground(getContext().getDrawable(id));
                }
            } else if(verification.backgroundColor != null)
                rootLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_bottom_sheet_dialog));
        }
        
        AccountInfo accountInfo = appComponents.store.f;
        // The email from the shared account store fills the pattern's %s placeholder.
        String hintText = String.format(hintPattern, (String) accountInfo.email);
        hintView.setText(hintText);
        
        
        retryView.setOnClickListener(new RetryClickListener(this));
        
        // This sets the background on the inflated root view, which is separate from rootLayout.
        // It applies when onboarding was opened from settings or while the bottom-sheet dialog is
        // showing.
        if(OnboardingActivity.fromSource.equals("settings") || OnboardingBottomSheetDialog.isShowing)
            rootView.setBackground(getContext().getDrawable(R.drawable.bg_bottom_sheet_dialog));
        
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagWrapper flagWrapper) {
        loadingView.setVisibility(View.GONE);
        if (flagWrapper.hidden) {
            FragmentActivity activity = this.requireActivity();
            AppComponents appComponents = AppContextHolder.prefs;
            AccountInfo accountInfo = appComponents.store.f;
            String userId = (String) accountInfo.userId;
            String token = (String) accountInfo.accessToken;
            SharedPreferences sharedPreferences = appComponents.sharedPreferences;
            NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
            // The account check uses the stored user id and access token plus the saved user
            // handle, which is an empty string when none is stored.
            AccountMangerHelper.checkAccount(activity, userId, token, sharedPreferences.getString("sp-key-user-handle", ""), new TaggedDelegate(null, 3));
            GameCenterRewardManager.claimLoginReward(userId);
            // The success dialog gets a runnable that drops focus, hides the keyboard and calls
            // onNext, so the page advances through the dialog and not directly here.
            new EmailVerifyResultDialog(getContext(), true, new VerificationHideKeyboardRunnable(this)).show();
        } else {
            new EmailVerifyResultDialog(getContext(), false, null).show();
            // Clearing the pin lets the user enter the code again after the failure dialog.
            pinView.setValue("");
        }
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        Log.d("sam_de", "[VerificationCodeFragment]onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("sam_de", "[VerificationCodeFragment]onResume");
        // The view returned by the pin view is focused and the soft keyboard is requested for it.
        View v = pinView.c();
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput returns false when the request is not accepted. Inside the bottom sheet
        // the request is then repeated at once against the pin view itself; otherwise a TaskRunner
        // holding the input manager is posted for 200 ms later.
        if(!imm.showSoftInput(v, 0)) {
            if(OnboardingBottomSheetDialog.isShowing) {
                imm.showSoftInput(pinView, 0);
            } else pinView.postDelayed(new TaskRunner(imm, 10), 200);
        }
        
        // A "verification" show event is logged on every resume, including returns from the
        // background.
        AppDataUtils.logLoginShow(getContext(), OnboardingActivity.fromSource, "verification", (String) AppContextHolder.prefs.store.f.userId, MbNewsApplication.analyticFastPast);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Greenrobot EventBus throws when an already registered subscriber registers again, so
        // registration happens only if it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Since onStart runs after onCreateView, this transparent background overrides any
        // background set from the settings for the MBID layout.
        if(mbidLayout) rootLayout.setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // From here until the next onStart, FlagWrapper events are not delivered to this fragment.
        EventBus.getDefault().unregister(this);
        AppDataUtils.logLoginClose(getContext(), OnboardingActivity.fromSource, "verification", MbNewsApplication.analyticFastPast);
    }

    @Override
    public final void trackEnd() {
        // The onboarding "end" event carries three keys: type, page, and the entry source.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", "end");
        params.put("page", pageName);
        params.put("from", OnboardingActivity.fromSource);
        AppDataUtils.logEvent(getContext(), "onboarding", params);
    }

    @Override
    public final void trackStart() {
        // Same shape as trackEnd, with type "start".
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", "start");
        params.put("page", pageName);
        params.put("from", OnboardingActivity.fromSource);
        AppDataUtils.logEvent(getContext(), "onboarding", params);
    }
}
