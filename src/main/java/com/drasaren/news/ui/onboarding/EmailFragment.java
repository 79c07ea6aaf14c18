/*
 * Runs the onboarding email step. The screen inflates one of two layouts depending on mbidLogin,
 * restyles it from the LoginSettings JSON kept in shared preferences, and overrides its texts when
 * the flow was opened from settings. sendVerificationCode validates the trimmed input and checks
 * its domain against the stored blacklist, then saves the address and sends the verification-code
 * and contact-registration requests through ClientProxy. TextState events are received on the main
 * thread only while the fragment is started. onResume and onStop log "retry" or "input" analytics
 * depending on whether the store reports the user as logged in.
 */
package com.drasaren.news.ui.onboarding;

import app.webui.ResultCallback;

import app.core2.AppComponents;

import app.social.AppDataUtils;
import app.social.ExternalLinkOpener;
import app.social.NewsPreferences;

import com.drasaren.news.sso.mbid.AccountMangerHelper;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.MbNewsApplication;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.model.LoginSettings;
import com.drasaren.news.protocal.request.GetMbVerifyCodeRequest;
import com.drasaren.news.protocal.request.MbNewsRequest;
import com.drasaren.news.protocal.request.RegisterEmsContactRequest;
import com.drasaren.news.ui.dialogs.EmailInvalidDialog;
import com.drasaren.news.ui.dialogs.MessageDialog;
import com.drasaren.news.ui.dialogs.fragments.EmailResendDialog;
import com.onesignal.g1_2;

import app.news.feed.ButtonClickListener;
import app.onboarding.HandleTextWatcher;
import app.onboarding.EmailEditorActionListener;
import prompts.DismissPromptAction;
import app.state.TextState;
import app.tasks.TaskRunner;
import app.webui.ClickListener;
import news.ui.AppContextHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailFragment extends OnboardingFragment implements View.OnClickListener {
    public Boolean mbidLogin = false;
    /**
     * This field is initialised from mbidLogin when the object is built, so it starts as false and
     * does not follow later assignments to mbidLogin.
     */
    public Boolean mbidLoginDefault = mbidLogin;
    public boolean isFromSettings = false;
    public boolean isOnboarding = false;
    /**
     * Holds the last address accepted by sendVerificationCode and is empty until then; the resend
     * dialog and the login-show logging read it.
     */
    public String submittedEmail = "";
    public EditText emailInput;
    public TextView titleText;
    public ProgressBar loadingBar;
    public ImageView actionIcon;
    public RelativeLayout actionLayout;
    public TextView actionText;
    public TextView noticeText;
    public View rootView;
    public ImageView logoView;

    /**
     * trackEnd and trackStart send the same "onboarding" event with the page name and
     * OnboardingActivity.fromSource; only the "type" value differs.
     */
    @Override
    public final void trackEnd() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", "end");
        params.put("page", pageName);
        params.put("from", OnboardingActivity.fromSource);
        AppDataUtils.logEvent(getContext(), "onboarding", params);
    }

    @Override
    public final void trackStart() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", "start");
        params.put("page", pageName);
        params.put("from", OnboardingActivity.fromSource);
        AppDataUtils.logEvent(getContext(), "onboarding", params);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page name set here is the one that trackStart and trackEnd report.
        pageName = "email";
        g1_2.P("mbLogin", "false");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Both layouts must contain every id looked up below, because the findViewById results are
        // used without null checks.
        View view = mbidLogin ? inflater.inflate(R.layout.fragment_mbid_login_email, container, false) : inflater.inflate(R.layout.fragment_onboarding_email, container, false);

        rootView = view.findViewById(R.id.login_email_root_cl);
        titleText = view.findViewById(R.id.login_email_title_tv);
        noticeText = view.findViewById(R.id.login_email_notice_tv);
        logoView = view.findViewById(R.id.login_email_logo_iv);
        loadingBar = view.findViewById(R.id.login_email_loading_pb);
        emailInput = view.findViewById(R.id.login_email_et);
        actionLayout = view.findViewById(R.id.login_action_rl);
        actionText = view.findViewById(R.id.login_action_text_tv);
        actionIcon = view.findViewById(R.id.login_action_iv);

        // An absent setting falls back to an empty JSON object, and each attribute below is
        // applied only when its field is non-null, so any unset value keeps the layout's default.
        String loginSettingsString = AppContextHolder.prefs.sharedPreferences.getString(NewsPreferences.LOGIN_SETTINGS_KEY, "{}");
        LoginSettings loginSettings = (LoginSettings) new Gson().fromJson(loginSettingsString, LoginSettings.class);
        LoginSettings.Email emailSetting = loginSettings.emailPage;

        if (emailSetting != null) {
            if (emailSetting.title != null) {
                titleText.setText(emailSetting.title);
            }

            if (emailSetting.titleColor != null) {
                // Each color string must be parseable by Color.parseColor, and each size or margin
                // string by Integer.parseInt; neither call is guarded here.
                titleText.setTextColor(Color.parseColor(emailSetting.titleColor));
            }

            if (emailSetting.titleSize != null) {
                // setTextSize with a plain number is in sp units, so a titleSize of "18" gives
                // 18sp text.
                titleText.setTextSize(Integer.parseInt(emailSetting.titleSize));
            }

            if (emailSetting.titleTopMargin != null) {
                // Only the top margin comes from settings; left and right are fixed at 24dp and
                // the bottom at 0. For example, a titleTopMargin of "40" passes dpToPx of 24, 40
                // and 24, followed by 0.
                ConstraintLayout.LayoutParams titleLP = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
                int left = 24;
                int top = Integer.parseInt(emailSetting.titleTopMargin);
                int right = 24;
                titleLP.setMargins(ExternalLinkOpener.dpToPx(getContext(), left), ExternalLinkOpener.dpToPx(getContext(), top), ExternalLinkOpener.dpToPx(getContext(), right), 0);
                titleText.setLayoutParams(titleLP);
            }

            if (emailSetting.logo != null) {
                // The logo is named as a drawable resource and resolved at run time. getIdentifier
                // returns 0 for an unknown name, and the logo is then hidden, the same as when no
                // logo is configured.
                int resId = getContext().getResources().getIdentifier(emailSetting.logo, "drawable", getContext().getPackageName());
                if (resId != 0) {
                    logoView.setImageDrawable(getContext().getDrawable(resId));
                    logoView.setVisibility(View.VISIBLE);
                } else {
                    logoView.setVisibility(View.GONE);
                }
            } else {
                logoView.setVisibility(View.GONE);
            }

            if (emailSetting.logoTopMargin != null) {
                ConstraintLayout.LayoutParams logoLp = (ConstraintLayout.LayoutParams) logoView.getLayoutParams();

                int top = Integer.parseInt(emailSetting.logoTopMargin);
                logoLp.setMargins(0, ExternalLinkOpener.dpToPx(getContext(), top), 0, 0);
                logoView.setLayoutParams(logoLp);
            }

            if (emailSetting.logoColor != null) {
                // The tint applies to whatever drawable the logo view holds at this point, which
                // is either the configured one or the layout's own.
                logoView.getDrawable().setColorFilter(Color.parseColor(emailSetting.logoColor), PorterDuff.Mode.SRC_IN);
            }

            if (emailSetting.logoHeight != null) {
                ConstraintLayout.LayoutParams logoLp = (ConstraintLayout.LayoutParams) logoView.getLayoutParams();
                logoLp.height = ExternalLinkOpener.dpToPx(getContext(), Integer.parseInt(emailSetting.logoHeight));
                logoView.setLayoutParams(logoLp);
            }

            if (emailSetting.noticeText != null) {
                noticeText.setText(emailSetting.noticeText);
            }

            if (emailSetting.noticeSize != null) {
                noticeText.setTextSize(Integer.parseInt(emailSetting.noticeSize));
            }

            if (emailSetting.noticeColor != null) {
                noticeText.setTextColor(Color.parseColor(emailSetting.noticeColor));
            }

            if (emailSetting.hintText != null) {
                emailInput.setHint(emailSetting.hintText);
            }

            if (emailSetting.positiveText != null) {
                actionText.setText(emailSetting.positiveText);
            }

            if (emailSetting.positiveTextColor != null) {
                actionText.setTextColor(Color.parseColor(emailSetting.positiveTextColor));
            }

            if (emailSetting.positiveBackgroundColor != null) {
                // Clearing the filter first replaces any earlier one, and SRC_IN paints the
                // configured color inside the background's shape.
                actionLayout.getBackground().clearColorFilter();
                actionLayout.getBackground().setColorFilter(Color.parseColor(emailSetting.positiveBackgroundColor), PorterDuff.Mode.SRC_IN);
            }

            // A background drawable name takes precedence: once it is set, backgroundColor is
            // ignored even if the name resolves to no resource.
            if (emailSetting.background != null) {
                int resId = getContext().getResources().getIdentifier(emailSetting.background, "drawable", getContext().getPackageName());
                if (resId != 0) {
                    rootView.setBackground(getContext().getDrawable(resId));
                }
            } else {
                if (emailSetting.backgroundColor != null) {
                    rootView.setBackgroundColor(Color.parseColor(emailSetting.backgroundColor));
                }
            }
        }

        // When opened from settings, the sheet background and the title, notice and hint texts are
        // forced to string resources, overriding anything LoginSettings applied above. fromSource
        // must be non-null here.
        if (OnboardingActivity.fromSource.equals("settings")) {
            view.setBackground(getContext().getDrawable(R.drawable.bg_bottom_sheet_dialog));
            titleText.setText(getContext().getString(R.string.account_send_email_title));
            noticeText.setText(getContext().getString(R.string.account_email_field_title));
            emailInput.setHint(getContext().getString(R.string.account_email_field_placeholder));
        }

        emailInput.postDelayed(
                new TaskRunner(this, 8),
                500);
        emailInput.addTextChangedListener(new HandleTextWatcher(this, 0));

        actionLayout.setOnClickListener(new ClickListener(this, 1));

        return view;
    }

    /**
     * An expanded state advances to the next step only if a listener is set. Otherwise a non-empty
     * text is shown in a message dialog with an OK button, while an empty text opens the resend
     * dialog for submittedEmail. The text must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextState textState) {
        loadingBar.setVisibility(View.GONE);
        if (textState.expanded) {
            if (listener != null) {
                listener.onNext();
            }
        } else {
            String message = textState.text;
            if (!message.isEmpty()) {
                MessageDialog alertDialog = new MessageDialog(
                        requireContext(),
                        "",
                        message
                );
                alertDialog.setActionButton(requireContext().getString(R.string.button_ok), new DismissPromptAction(1));
                alertDialog.show();
            } else {
                (new EmailResendDialog(getContext(), submittedEmail)).show();
            }
        }
    }

    public void onClick(View view) {
    }

    /**
     * When the user is logged in, the page switches to retry mode. The title comes from the
     * settings' retryTitle, or else from the resend string resource, and the input gets the
     * red-stroked background.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppComponents components = AppContextHolder.prefs;
        if (components.store.f.loggedIn) {
            String loginSettingsString = components.sharedPreferences.getString(NewsPreferences.LOGIN_SETTINGS_KEY, "{}");
            LoginSettings loginSettings = (LoginSettings) new Gson().fromJson(loginSettingsString, LoginSettings.class);
            LoginSettings.Email emailSetting = loginSettings.emailPage;

            String retryTitle = getContext().getString(R.string.onboarding_resend_email_title);

            if (emailSetting != null) {
                if (emailSetting.retryTitle != null) {
                    retryTitle = emailSetting.retryTitle;
                }
            }
            titleText.setText(retryTitle);
            emailInput.setBackground(getContext().getDrawable(R.drawable.bg_email_rounded_rect_gray_with_red_stroke));
            AppDataUtils.logLoginShow(getContext(), OnboardingActivity.fromSource, "retry", submittedEmail, MbNewsApplication.analyticFastPast);
        } else {
            AppDataUtils.logLoginShow(getContext(), OnboardingActivity.fromSource, "input", submittedEmail, MbNewsApplication.analyticFastPast);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the calls paired, since EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

        // The close event uses the same retry/input split that onResume used for the show event.
        if (AppContextHolder.prefs.store.f.loggedIn) {
            AppDataUtils.logLoginClose(getContext(), OnboardingActivity.fromSource, "retry", MbNewsApplication.analyticFastPast);
        } else {
            AppDataUtils.logLoginClose(getContext(), OnboardingActivity.fromSource, "input", MbNewsApplication.analyticFastPast);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner is shown while the account check runs. In this code it is hidden only by
        // onEvent and by the rejection branches of sendVerificationCode.
        loadingBar.setVisibility(View.VISIBLE);

        emailInput.setOnEditorActionListener(new EmailEditorActionListener(this));

        AccountMangerHelper.check(requireContext(), new ResultCallback(this, 1));
        if (mbidLogin) {
            // In mbid login the root becomes transparent, which overrides any background that
            // onCreateView applied from settings.
            rootView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static void sendVerificationCode(EmailFragment fragment) {
        String email = fragment.emailInput.getText()
                .toString()
                .trim();

        Log.d("dev_de", "email:"+email);

        // Blank input after trimming does nothing: no spinner, no dialog and no logging.
        if (email.length() != 0) {
            fragment.loadingBar.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the icon's space in the layout, so the button does not resize while
            // the spinner shows.
            fragment.actionIcon.setVisibility(View.INVISIBLE);
            fragment.submittedEmail = email;

            AppComponents components = AppContextHolder.prefs;
            String action = "input";
            if (components.store.f.loggedIn) {
                action = "retry";
            }
            // The analytics event records the raw trimmed input, before an address is extracted
            // from it below.
            AppDataUtils.logLoginReaction(fragment.getContext(), OnboardingActivity.fromSource, action, email, "send", MbNewsApplication.analyticFastPast);

            Pattern pattern = Patterns.EMAIL_ADDRESS;

            // The loose pattern pulls the first address-like substring out of the input. For
            // example, a name followed by an address in angle brackets is reduced to the bare
            // address, which must then fully match Patterns.EMAIL_ADDRESS. When nothing is found,
            // the whole input is checked.
            Pattern p = Pattern.compile("[a-zA-Z0-9_.%+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+");
            Matcher m = p.matcher(email);
            String content = email;
            if (m.find()) {
                content = m.group();
            }

            if (!pattern.matcher(content)
                    .matches()) {
                fragment.loadingBar.setVisibility(View.GONE);


                EmailInvalidDialog dialog = new EmailInvalidDialog(fragment.getContext());
                View view = LayoutInflater.from(fragment.getContext())
                        .inflate(R.layout.dialog_email_invalid, null);
                dialog.setView(view);
                TextView action_tv = view.findViewById(R.id.dialog_action_tv);
                action_tv.setOnClickListener(new ButtonClickListener(dialog, 5));
                dialog.show();
            } else {
                // From here on, the extracted address replaces the typed text, so this is what
                // gets stored and sent.
                email = content;
                // The address is rejected when its domain is listed in the stored blacklist settings
                boolean blacklisted = false;
                try {
                    // A missing setting defaults to an empty string, and new JSONObject rejects
                    // that with a JSONException. The catch leaves blacklisted false, so sending
                    // goes ahead.
                    String emsSettings = components.sharedPreferences.getString("sp-key-ems-settings", "");
                    JSONArray blacklist = new JSONObject(emsSettings).optJSONArray("emailBlacklist");
                    if (blacklist != null) {
                        // The domain is the text after the last "@". It is compared
                        // case-insensitively with each entry's "domain" field, and entries that
                        // are not objects are skipped.
                        String domain = email.substring(email.lastIndexOf("@") + 1);
                        for (int i = 0; i < blacklist.length(); i++) {
                            JSONObject entry = blacklist.optJSONObject(i);
                            if (entry != null && domain.equalsIgnoreCase(entry.optString("domain"))) {
                                blacklisted = true;
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (blacklisted) {
                    // A blacklisted address ends here silently: the spinner is hidden and the
                    // action icon shown again, with no request and no dialog.
                    fragment.loadingBar.setVisibility(View.GONE);
                    fragment.actionIcon.setVisibility(View.VISIBLE);
                } else {
                    // The address is persisted under "sp-key-email" and mirrored into the store
                    // before either request is sent.
                    components.sharedPreferences.edit().putString("sp-key-email", email).apply();
                    components.store.f.email = email;

                    ClientProxy.instance(components.context).sendRequest(MbNewsRequest.GET_VERIFICATION_CODE, new GetMbVerifyCodeRequest(email));
                    // The address joins the email contact list (EMS), which the blacklist above guards.
                    ClientProxy.instance(components.context).sendRequest(MbNewsRequest.REGISTER_EMS_CONTACT, new RegisterEmsContactRequest(email));
                }
            }
        }
    }
}
