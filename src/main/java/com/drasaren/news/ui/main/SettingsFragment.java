/*
 * Runs the app's settings screen. onCreateView inflates the layout, finds each required child
 * view, wraps them in a FragmentSettingsBinding and routes row clicks to onClick. The prefecture,
 * zip code, theme, server and group id labels are filled from values in AppContextHolder.prefs,
 * first in onViewCreated and again when the matching EventBus event arrives on the main thread.
 * onClick builds and shows a dialog in place, opens an in-app web page, starts an email chooser,
 * or hands a new fragment off by posting a FragmentHolder on the default EventBus. The label
 * updaters check getView() and do nothing before a view exists, while the account and gem methods
 * go straight to binding and the cached view fields, so they need onCreateView to have completed
 * first.
 */
package com.drasaren.news.ui.main;

import app.social.ExternalLinkOpener;
import app.social.NewsPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.classes.SingleChoiceAdapter;
import com.drasaren.news.databinding.FragmentSettingsBinding;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.ui.classes.MbNewsBaseFragment;
import com.drasaren.news.ui.dialogs.DevelopGroupIdDialog;
import com.drasaren.news.ui.dialogs.DevelopServerDialog;
import com.drasaren.news.ui.dialogs.PrefectureDialog;
import com.drasaren.news.ui.dialogs.ThemeDialog;
import com.drasaren.news.ui.dialogs.ZipCodeDialog;
import com.drasaren.news.ui.dialogs.fragments.NewsSourceDialogFragment;
import com.drasaren.news.ui.dialogs.fragments.PushSettingsDialogFragment;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.main.magazine.MagazineSourceFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.news.feed.ButtonClickListener;
import app.news.feed.ShowKeyboardRunnable;
import news.ui.AppContextHolder;
import news.ui.ConfigHolder;
import app.state.LoginCompletedEvent;
import app.state.FragmentHolder;
import app.state.GroupIdChangedEvent;
import app.state.PrefectureChangedEvent;
import app.state.ServerChangedEvent;
import app.state.ThemeChangedEvent;
import app.state.UserUpdatedEvent;
import events.ZipCodeChangedEvent;
import util.ListUtils;
import app.listeners.ActionClickListener;
import app.listeners.ChoiceItemClickListener;
import app.listeners.ThemeItemClickListener;
import app.listeners.ZipCodeTextWatcher;

/**
 * The fragment itself is the click listener for most rows, so a single onClick dispatches on the
 * id of the tapped view.
 */
public class SettingsFragment extends MbNewsBaseFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView only once every required child view has been found.
     * updateAccountSection and onResume dereference it without a null check, so they rely on the
     * view having been created.
     */
    public FragmentSettingsBinding binding;
    /**
     * Cached from binding.fragmentSettingsAbl in onCreateView. onHiddenChanged expands it, and
     * AppBarOffsetListener is attached to it.
     */
    public AppBarLayout appBarLayout2;
    /**
     * Gem reward panel. updateGemReward only ever sets it to VISIBLE and nothing in this class
     * hides it, so once shown it stays shown for the life of this view.
     */
    public ConstraintLayout gemLayout;
    /**
     * Receives the reward rule sentence that updateGemReward formats from the stored daily counts.
     */
    public TextView gemRewardRuleTv;
    /**
     * Receives the stored gem count, rendered as a plain decimal string.
     */
    public TextView gemCountTv;

    /**
     * Returns the fixed type key "settings" for this screen, overriding the base fragment's
     * method.
     */
    @Override
    public final String getDefaultType() {
        return "settings";
    }

    /**
     * Switches the account row between a logged-out state (login button only) and a logged-in
     * state (account text plus logout button), using the stored id as the switch. A fresh listener
     * is installed on the visible button on every call.
     */
    public final void updateAccountSection() {
        SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
        NewsPreference[] preferenceList = NewsPreferences.DEFAULT_NEWS_SOURCES;
        // The "" default means an absent key is treated the same as an empty id, so a
        // never-logged-in user falls into the first branch.
        String mbId = prefs.getString("sp-key-mb-id", "");
        // The same empty map is passed to whichever SettingsClickListener is created below,
        // together with the fragment and an integer, 0 for login and 1 for logout.
        ArrayMap params = new ArrayMap<>();
        if (mbId.equals("")) {
            // Hiding the account text and the logout button here matters because a refresh after
            // logout must undo the visible state set by the other branch.
            binding.accountInfo.setVisibility(View.GONE);
            binding.fragmentSettingsLogoutButton.setVisibility(View.GONE);
            binding.fragmentSettingsLoginButton.setVisibility(View.VISIBLE);
            // setOnClickListener replaces any earlier listener, so calling this method repeatedly
            // (from onResume and from LoginCompletedEvent) does not stack handlers.
            binding.fragmentSettingsLoginButton.setOnClickListener(new SettingsClickListener(this, params, 0));
        } else if (!mbId.equals("")) {
            // The hint is a format string. String.format below fills its placeholders in order:
            // the handle passed through ListUtils.prefixWith with "@", then the email.
            String hintText = getActivity().getString(R.string.settings_mbid_account_hint).toString();
            // Both reads default to "", so String.format always receives non-null strings even if
            // only the id was stored.
            String email = AppContextHolder.prefs.sharedPreferences.getString("sp-key-email", "");
            String handle = AppContextHolder.prefs.sharedPreferences.getString("sp-key-user-handle", "");
            binding.accountInfo.setText(String.format(hintText, ListUtils.prefixWith("@", handle), email));
            binding.accountInfo.setVisibility(View.VISIBLE);
            binding.fragmentSettingsLoginButton.setVisibility(View.GONE);
            binding.fragmentSettingsLogoutButton.setVisibility(View.VISIBLE);
            // The login button is hidden in this branch, so only the logout listener can be
            // reached while an id is stored.
            binding.fragmentSettingsLogoutButton.setOnClickListener(new SettingsClickListener(this, params, 1));
        }
    }

    /**
     * Fills and reveals the gem panel when a reward id is configured, reading the counts from
     * AppContextHolder.prefs.store.e. It is called from onCreateView and each time the fragment
     * becomes visible again through onHiddenChanged.
     */
    public final void updateGemReward() {
        // getString below needs the fragment to be attached to a context, so a detached fragment
        // returns early instead of throwing.
        if (getContext() == null) return;

        // A null or empty reward id leaves the panel untouched, so it keeps the visibility it has
        // in the layout or from an earlier call.
        String rewardId = AppContextHolder.prefs.store.e.rewardId;
        if (rewardId != null && !rewardId.isEmpty()) {
            ConfigHolder configHolder = AppContextHolder.prefs.store.e;
            int dailyReadCount = configHolder.dailyReadCount;
            int dailyPlayCount = configHolder.dailyPlayCount;
            // Seven values are substituted in order: 6000, the daily play count, the daily read
            // count, 300, 5, 500 and 5. Only the two counts come from stored config, so changing
            // the others means editing this call, and the order must match the placeholders in
            // R.string.gem_reward_rule.
            String gemRule = String.format(getString(R.string.gem_reward_rule), 6000, dailyPlayCount, dailyReadCount, 300, 5, 500, 5);
            gemRewardRuleTv.setText(gemRule);

            int gemCount = AppContextHolder.prefs.store.e.gemCount;
            gemCountTv.setText(String.valueOf(gemCount));

            // Made visible only after both texts are set, so the panel never appears with stale or
            // empty content.
            gemLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posting to a Handler on the main looper makes SettingsDelayedRunnable run on the UI thread,
     * whatever thread invoked this callback, and after the current message has finished.
     */
    @Override
    public final void onGameCenterPlayerStatusUpdate() {
        new Handler(Looper.getMainLooper()).post(new SettingsDelayedRunnable(this, 0));
    }

    /**
     * Called when a FragmentManager shows or hides this fragment without recreating it. Only the
     * transition to visible does any work here.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The second argument false expands the bar without animation, so the screen reappears
            // with its full header however far it had been scrolled before it was hidden.
            appBarLayout2.setExpanded(true, false);
            // Refreshing here picks up gem counts that changed while the fragment was hidden,
            // since onCreateView does not run again on a plain show.
            updateGemReward();
        }
    }

    /**
     * Refreshes the rows whose data can change while another screen is on top: the login state and
     * the badge count.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateAccountSection();
        // updateBadgeCount is inherited and is also triggered by UserUpdatedEvent at the bottom of
        // this class.
        updateBadgeCount();

        // store.i is an Object unboxed to Boolean. When it is true the magazine row switches to
        // its alternate label. There is no else branch, so within one view the label is never
        // switched back.
        if ((Boolean) AppContextHolder.prefs.store.i) {
            binding.fragmentSettingsMagazineSettingsTv.setText(R.string.settings_magazines_source_2);
        }
    }

    /**
     * By this point getView() returns the inflated root, so each label updater below passes its
     * null check and fills its label from stored values.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updatePrefecture();
        updateZipCode();
        updateTheme();
        updateServer();
        updateGroupId();
    }

    /**
     * Writes "Group: " followed by the stored group id, for example "Group: 3" or "Group: unset".
     * A null id would be rendered as the text "null" by string concatenation.
     */
    public final void updateGroupId() {
        // The view is looked up through getView() rather than binding, so an event that arrives
        // after the view is destroyed is simply ignored.
        if (getView() != null) {
            TextView groupIdTv = getView().findViewById(R.id.fragment_settings_group_id_tv);
            String groupId = "Group: " + AppContextHolder.prefs.store.c.groupId;

            groupIdTv.setText(groupId);
        }
    }

    /**
     * Shows the prefecture label, adding the name of the stored prefecture code looked up in the
     * R.array.japan_prefectures resource. When no code is stored the bare label is shown.
     */
    public final void updatePrefecture() {
        if (getView() != null) {
            TextView prefectureTv = getView().findViewById(R.id.fragment_settings_prefecture_tv);

            String prefecture = getString(R.string.settings_prefecture);
            String prefectureCode = AppContextHolder.prefs.store.c.prefectureCode;
            // A null or empty code skips the lookup entirely, leaving just the translated label
            // with no colon.
            if (prefectureCode != null && !prefectureCode.isEmpty()) {
                Context context = getContext();
                // result stays "" when no entry matches, which yields the label followed by ": "
                // and nothing after it.
                String result = "";
                if (!prefectureCode.isEmpty()) {
                    // The array is scanned in order on every refresh. Its size is small and fixed
                    // by the resource.
                    String[] prefectureList = context.getResources().getStringArray(R.array.japan_prefectures);
                    for (String p : prefectureList) {
                        // Each entry holds the prefecture name followed by its code
                        String[] parts = p.split("[\\s,]+");
                        // The regex treats any run of spaces and commas as one separator, so an
                        // entry such as "A,01" or "A 01" becomes ["A", "01"]. An entry with no
                        // separator yields a single token, and parts[1] then throws
                        // ArrayIndexOutOfBoundsException.
                        String code = parts[1];
                        // The comparison is an exact string match, so the stored code must have
                        // the same form as in the resource, for example "01" does not match "1".
                        if (code.equals(prefectureCode)) {
                            result = parts[0];
                            // The first matching entry wins, and later duplicates of the same code
                            // are never reached.
                            break;
                        }
                    }
                }
                // Builds "<label>: <name>". With the example entry above and a stored code of
                // "01", the result is the label followed by ": A".
                prefecture = new StringBuilder(prefecture).append(": ").append(result).toString();
            }
            prefectureTv.setText(prefecture);
        }
    }

    /**
     * Shows the zip code label, with the stored zip code added when one is present.
     */
    public final void updateZipCode() {
        if (getView() != null) {
            TextView zipCodeTv = getView().findViewById(R.id.fragment_settings_zip_code_tv);
            String zipCode = getString(R.string.settings_zip_code);

            String zipCodeString = AppContextHolder.prefs.store.c.zipCode;
            // Both null and empty stored values leave the bare label, so an unset zip code never
            // shows a trailing colon.
            if (zipCodeString != null && !zipCodeString.isEmpty()) {
                // ListUtils.joinAll receives the label, the ": " separator and the stored code in
                // that order.
                zipCode = ListUtils.joinAll(zipCode, ": ", zipCodeString);
            }
            zipCodeTv.setText(zipCode);
        }
    }

    /**
     * Shows the selected server as "Server: " plus the stored value. The default "staging" is used
     * when the key is absent, matching the default used by the server dialog in onClick.
     */
    public final void updateServer() {
        if (getView() != null) {
            TextView serverTv = getView().findViewById(R.id.fragment_settings_server_tv);
            SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
            NewsPreference[] preferenceList = NewsPreferences.DEFAULT_NEWS_SOURCES;
            // For example, a stored "prod" renders "Server: prod", and a fresh install renders
            // "Server: staging".
            String server = "Server: " + prefs.getString("sp-key-develop-server", "staging");
            serverTv.setText((server));
        }
    }

    /**
     * Maps the stored night-mode constant to one of three labels and shows "<theme label>:
     * <option>".
     */
    public final void updateTheme() {
        if (getView() != null) {
            TextView themeTv = getView().findViewById(R.id.fragment_settings_theme_tv);

            String theme = getString(R.string.settings_theme);
            SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
            NewsPreference[] preferenceList = NewsPreferences.DEFAULT_NEWS_SOURCES;
            // MODE_NIGHT_FOLLOW_SYSTEM is the default when the key was never written, so a fresh
            // install shows the system option. The theme dialog in onClick reads the same key with
            // the same default.
            int themeOffset = prefs.getInt("sp-key-theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            String themeString = "";
            switch (themeOffset) {
                case AppCompatDelegate.MODE_NIGHT_NO:
                    themeString = new StringBuilder(theme).append(": ").append(getResources().getString(R.string.dialog_theme_option_light)).toString();
                    break;
                case AppCompatDelegate.MODE_NIGHT_YES:
                    themeString = new StringBuilder(theme).append(": ").append(getResources().getString(R.string.dialog_theme_option_dark)).toString();
                    break;
                // The default branch covers MODE_NIGHT_FOLLOW_SYSTEM as well as any other stored
                // mode constant, so every value produces a label.
                default:
                    themeString = new StringBuilder(theme).append(": ").append(getResources().getString(R.string.dialog_theme_option_system)).toString();
                    break;
            }


            themeTv.setText(themeString);
        }
    }

    /**
     * Single dispatcher for every row registered in onCreateView and for the version text. An id
     * with no case falls through the switch and nothing happens.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_settings_prefecture_button:
                // A dialog must not be shown on a null or finishing activity, because the window
                // it attaches to is going away. A tap in that state is silently ignored.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    PrefectureDialog dialog = new PrefectureDialog(getActivity());
                    dialog.show();
                }
                break;
            // Builds a five-digit numeric input dialog by hand: custom layout, title, content,
            // input limits, current value, and an OK action that is enabled only for a complete
            // code.
            case R.id.fragment_settings_zip_code_button:
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ZipCodeDialog dialog = new ZipCodeDialog(getActivity());
                    Context contextThemeWrapper = getActivity();
                    // Inflating with a null parent means the root's layout parameters are not
                    // applied. The view is then handed to the dialog with setView.
                    View dialogView = LayoutInflater.from(contextThemeWrapper).inflate(R.layout.dialog_edittext, null);
                    dialog.setView(dialogView);

                    TextView titleTv = dialogView.findViewById(R.id.dialog_title_tv);
                    titleTv.setText(contextThemeWrapper.getString(R.string.dialog_zip_code_title));

                    TextView contentTv = dialogView.findViewById(R.id.dialog_content_tv);
                    contentTv.setText(contextThemeWrapper.getString(R.string.dialog_zip_code_content));

                    TextView actionTv = dialogView.findViewById(R.id.dialog_action_tv);
                    EditText editText = dialogView.findViewById(R.id.dialog_et);
                    // TYPE_CLASS_NUMBER brings up a numeric keyboard, but it does not guarantee
                    // digits when text is set in code.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // LengthFilter caps the text at 5 characters. Filters also apply to setText
                    // below, so a longer stored value is cut to its first five characters.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

                    // The watcher is attached before the stored value is set, so it also receives
                    // the change caused by that prefill.
                    editText.addTextChangedListener(new ZipCodeTextWatcher(actionTv, editText));

                    editText.setHint(R.string.dialog_zip_code_hint);
                    String zipCode = AppContextHolder.prefs.store.c.zipCode;
                    // Prefills the current stored zip code so the user edits rather than retypes
                    // it.
                    editText.setText(zipCode);
                    // postDelayed queues ShowKeyboardRunnable on the EditText's message queue, so
                    // it runs 500 ms later, after dialog.show() below has already executed.
                    editText.postDelayed(new ShowKeyboardRunnable(2, editText, contextThemeWrapper), 500);


                    // The initial enabled state is set directly: a prefilled "12345" enables OK,
                    // while "" or "123" leaves it disabled until the watcher sees five characters.
                    actionTv.setEnabled(editText.getText().length() == 5);

                    actionTv.setText(contextThemeWrapper.getString(R.string.button_ok));
                    // ActionClickListener receives the dialog and the EditText, which holds the
                    // entered code when OK is tapped.
                    actionTv.setOnClickListener(new ActionClickListener(3, dialog, editText));
                    dialog.show();
                }
                break;
            // Builds a single-choice list of the three night modes, preselects the stored one, and
            // installs ThemeItemClickListener to handle a pick.
            case R.id.fragment_settings_theme_button: {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ThemeDialog dialog = new ThemeDialog(getActivity());
                    Context contextThemeWrapper = getActivity();
                    View dialogView = LayoutInflater.from(contextThemeWrapper).inflate(R.layout.dialog_listview, null);
                    dialog.setView(dialogView);

                    TextView titleTv = dialogView.findViewById(R.id.dialog_title_tv);
                    titleTv.setText(contextThemeWrapper.getString(R.string.dialog_theme_title));


                    TextView actionTv = dialogView.findViewById(R.id.dialog_action_tv);
                    actionTv.setText(contextThemeWrapper.getString(R.string.button_cancel));
                    // The action text is a cancel button here. It receives the dialog so it can
                    // act on it.
                    actionTv.setOnClickListener(new ButtonClickListener(dialog, 11));

                    // items and themeOptions are parallel lists: row n displays items[n] and
                    // stands for themeOptions[n]. Light, dark and system map to rows 0, 1 and 2.
                    ArrayList<Pair<String, String>> items = new ArrayList<>();
                    ArrayList<Integer> themeOptions = new ArrayList<>();
                    items.add(Pair.create(contextThemeWrapper.getResources().getString(R.string.dialog_theme_option_light), "item"));
                    themeOptions.add(AppCompatDelegate.MODE_NIGHT_NO);
                    items.add(Pair.create(contextThemeWrapper.getResources().getString(R.string.dialog_theme_option_dark), "item"));
                    themeOptions.add(AppCompatDelegate.MODE_NIGHT_YES);
                    items.add(Pair.create(contextThemeWrapper.getResources().getString(R.string.dialog_theme_option_system), "item"));
                    themeOptions.add(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

                    SingleChoiceAdapter adapter = new SingleChoiceAdapter(contextThemeWrapper, items);
                    SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
                    NewsPreference[] preferenceList = NewsPreferences.DEFAULT_NEWS_SOURCES;
                    int choiceOffset = prefs.getInt("sp-key-theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    // indexOf turns the stored mode into a row, for example MODE_NIGHT_YES gives
                    // 1. A stored mode outside these three gives -1, which is passed on unchanged.
                    adapter.setChosenIndex(themeOptions.indexOf(choiceOffset));
                    ListView choiceLv = dialogView.findViewById(R.id.dialog_lv);
                    choiceLv.setAdapter(adapter);
                    // The listener receives the parallel mode list and the mode in effect when the
                    // dialog opened.
                    choiceLv.setOnItemClickListener(new ThemeItemClickListener(dialog, themeOptions, choiceOffset));
                    dialog.show();

                }
                break;
            }
            // Opens the magazine source screen by posting it inside a FragmentHolder on the
            // default EventBus rather than adding it through this fragment's manager.
            case R.id.fragment_settings_magazine_settings_button:
                MagazineSourceFragment fragment = new MagazineSourceFragment();
                EventBus.getDefault().post(new FragmentHolder(fragment));
                break;
            // The push settings dialog fragment is delivered the same way, through a
            // FragmentHolder event on the default EventBus.
            case R.id.fragment_settings_push_settings_button:
                PushSettingsDialogFragment magazinesSettingsDialog = new PushSettingsDialogFragment();
                EventBus.getDefault().post(new FragmentHolder(magazinesSettingsDialog));
                break;
            // The four policy rows follow one pattern: a WebDialogFragment with a translated title
            // and a fixed page address, header hidden, shown on the child fragment manager under
            // the tag "InAppWeb".
            case R.id.fragment_settings_copyright_button:
                WebDialogFragment copyrightDialog = WebDialogFragment.newInstance(getString(R.string.settings_copyright),
                        "https://static.reader-app.example/policies/copyright.html?appId=com.example.reader");
                copyrightDialog.setHeaderHidden(true);
                // Using getChildFragmentManager ties the dialog's lifecycle to this fragment
                // rather than to the activity.
                copyrightDialog.show(getChildFragmentManager(), "InAppWeb");
                break;
            case R.id.fragment_settings_privacy_policy_button:
                WebDialogFragment privacyPolicyDialog = WebDialogFragment.newInstance(getString(R.string.settings_privacy_policy),
                        "https://static.reader-app.example/policies/privacy_policy.html?appId=com.example.reader");
                privacyPolicyDialog.setHeaderHidden(true);
                privacyPolicyDialog.show(getChildFragmentManager(), "InAppWeb");
                break;
            case R.id.fragment_settings_terms_of_use_button:
                WebDialogFragment termsOfUseDialog = WebDialogFragment.newInstance(getString(R.string.settings_terms_of_use),
                        "https://static.reader-app.example/policies/reader_service_end-user_license_agreement.html?appId=com.example.reader");
                termsOfUseDialog.setHeaderHidden(true);
                termsOfUseDialog.show(getChildFragmentManager(), "InAppWeb");
                break;
            case R.id.fragment_settings_contact_info_button:
                WebDialogFragment contactInfoDialog = WebDialogFragment.newInstance(getString(R.string.settings_contact_info),
                        "https://static.reader-app.example/policies/contact_info.html?appId=com.example.reader");
                contactInfoDialog.setHeaderHidden(true);
                contactInfoDialog.show(getChildFragmentManager(), "InAppWeb");
                break;
            // ACTION_SENDTO with a mailto URI limits the handlers to apps that accept mailto.
            // Uri.encode escapes the address before it is placed in the URI.
            case R.id.fragment_settings_feedback_button:
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:" + Uri.encode("feedback@reader-app.example")));
                // Wrapping the intent in createChooser shows the picker every time, titled with
                // the feedback string, instead of using a remembered default app.
                startActivity(Intent.createChooser(i, getString(R.string.settings_feedback)));
                break;
            // Tapping the version text toggles it. "v 2.02" becomes "Troubleshooting ID: <id>",
            // and a second tap restores "v 2.02". The state is read back from the displayed text
            // itself.
            case R.id.fragment_settings_version_tv:
                TextView versionTv = (TextView) v;
                String versionString = versionTv.getText().toString();
                // The "v " prefix test is what distinguishes the two states, so the version text
                // set here and in onCreateView must keep starting with "v ".
                if (versionString.startsWith("v ")) {
                    versionTv.setText("Troubleshooting ID: " + AppContextHolder.prefs.store.c.troubleshootingId);
                } else {
                    versionTv.setText("v 2.02");
                }
                break;
            // Unlike the dialogs above, this guard goes through getContext(). The finishing check
            // applies only when that context is an Activity.
            case R.id.fragment_settings_server_button: {
                if (getContext() == null || (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()))
                    break;
                // Single-choice dialog with two rows. The selection is handled by
                // ChoiceItemClickListener.
                DevelopServerDialog dialog = new DevelopServerDialog(getContext());
                Context contextThemeWrapper = getContext();
                View dialogView = LayoutInflater.from(contextThemeWrapper).inflate(R.layout.dialog_listview, null);
                dialog.setView(dialogView);

                TextView titleTv = dialogView.findViewById(R.id.dialog_title_tv);
                titleTv.setText("Select Server");

                TextView actionTv = dialogView.findViewById(R.id.dialog_action_tv);
                actionTv.setText(contextThemeWrapper.getString(R.string.button_cancel));
                actionTv.setOnClickListener(new ButtonClickListener(dialog, 4));

                ArrayList<Pair<String, String>> items = new ArrayList<>();
                // Row 0 is "staging" and row 1 is "prod". The preselection below depends on this
                // order.
                items.add(Pair.create("staging", "item"));
                items.add(Pair.create("prod", "item"));

                SingleChoiceAdapter adapter = new SingleChoiceAdapter(contextThemeWrapper, items);
                SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
                NewsPreference[] preferenceList = NewsPreferences.DEFAULT_NEWS_SOURCES;
                String currentServer = prefs.getString("sp-key-develop-server", "staging");
                // Any stored value other than "staging" preselects row 1, so an unknown value
                // shows as "prod".
                adapter.setChosenIndex(currentServer.equals("staging") ? 0 : 1);
                ListView choiceLv = dialogView.findViewById(R.id.dialog_lv);
                choiceLv.setAdapter(adapter);
                // ChoiceItemClickListener gets the dialog, the row list and the integer 1. The
                // group id dialog passes the same listener type with 0.
                choiceLv.setOnItemClickListener(new ChoiceItemClickListener(dialog, items, 1));
                dialog.show();
                break;
            }
            // Single-choice dialog of nine rows for picking a group id. The currently stored id is
            // preselected.
            case R.id.fragment_settings_group_id_button: {
                if (getContext() == null || (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()))
                    break;
                DevelopGroupIdDialog dialog = new DevelopGroupIdDialog(getContext());
                Context contextThemeWrapper = getContext();
                View dialogView = LayoutInflater.from(contextThemeWrapper).inflate(R.layout.dialog_listview, null);
                dialog.setView(dialogView);

                TextView titleTv = dialogView.findViewById(R.id.dialog_title_tv);
                titleTv.setText("Select Group Id");

                TextView actionTv = dialogView.findViewById(R.id.dialog_action_tv);
                actionTv.setText(contextThemeWrapper.getString(R.string.button_cancel));
                actionTv.setOnClickListener(new ButtonClickListener(dialog, 3));

                ArrayList<Pair<String, String>> items = new ArrayList<>();
                // Row 0 is "unset" and row n is "GroupId.n" for n from 1 to 8. A numeric stored id
                // therefore maps directly to its row index.
                items.add(Pair.create("unset", "item"));
                items.add(Pair.create("GroupId.1", "item"));
                items.add(Pair.create("GroupId.2", "item"));
                items.add(Pair.create("GroupId.3", "item"));
                items.add(Pair.create("GroupId.4", "item"));
                items.add(Pair.create("GroupId.5", "item"));
                items.add(Pair.create("GroupId.6", "item"));
                items.add(Pair.create("GroupId.7", "item"));
                items.add(Pair.create("GroupId.8", "item"));

                SingleChoiceAdapter adapter = new SingleChoiceAdapter(contextThemeWrapper, items);
                String currentGroupId = AppContextHolder.prefs.store.c.groupId;
                // The stored id must be non-null and either "unset" or an integer string,
                // otherwise equals or parseInt throws. For example "5" selects row 5, "GroupId.5",
                // and a value above 8 gives an index past the last row.
                if (currentGroupId.equals("unset"))
                    adapter.setChosenIndex(0);
                else
                    adapter.setChosenIndex(Integer.parseInt(currentGroupId));
                ListView choiceLv = dialogView.findViewById(R.id.dialog_lv);
                choiceLv.setAdapter(adapter);
                // The last argument 0 is what sets this listener apart from the server dialog's
                // listener, which receives 1.
                choiceLv.setOnItemClickListener(new ChoiceItemClickListener(dialog, items, 0));
                dialog.show();
                break;
            }
            // The news source picker is delivered through a FragmentHolder event, like the
            // magazine and push settings screens.
            case R.id.fragment_settings_news_source_button:
                NewsSourceDialogFragment newsSourceDialog = new NewsSourceDialogFragment();
                EventBus.getDefault().post(new FragmentHolder(newsSourceDialog));
                break;
            // Resets the stored promote version to 0 so a check against it starts over. apply()
            // writes to memory at once and to disk in the background.
            case R.id.fragment_settings_clear_promote_version_button:
                SharedPreferences.Editor editor = AppContextHolder.prefs.sharedPreferences.edit();
                NewsPreference[] preferenceList = NewsPreferences.DEFAULT_NEWS_SOURCES;
                editor.putInt("sp-key-magazine-subscribe-promote-version", 0).apply();
                // The toast is shown right after apply() returns, without waiting for the write to
                // reach disk.
                ExternalLinkOpener.showToast(getContext(), "Success");
                break;
        }
    }

    /**
     * Inflates the layout and checks the required child views one by one, in the order written.
     * All of them must be found before the binding is built and the screen is wired. A missing
     * view falls through to the throw at the end.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // i always holds the id of the view being checked, so if a lookup returns null, the code
        // after the nested blocks reports that id.
        int i = R.id.account_info;
        // ViewBindings.findChildViewById searches the inflated view's descendants. It returns
        // null, rather than throwing, when the id is absent from the layout.
        TextView account_info = ViewBindings.findChildViewById(view, R.id.account_info);
        if (account_info != null) {
            i = R.id.fragment_logout_image;
            ImageView fragment_logout_image = ViewBindings.findChildViewById(view, R.id.fragment_logout_image);
            if (fragment_logout_image != null) {
                i = R.id.fragment_settings_abl;
                AppBarLayout fragment_settings_abl = ViewBindings.findChildViewById(view, R.id.fragment_settings_abl);
                if (fragment_settings_abl != null) {
                    i = R.id.fragment_settings_clear_promote_version_button;
                    LinearLayout fragment_settings_clear_promote_version_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_clear_promote_version_button);
                    if (fragment_settings_clear_promote_version_button != null) {
                        i = R.id.fragment_settings_clear_promote_version_tv;
                        TextView fragment_settings_clear_promote_version_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_clear_promote_version_tv);
                        if (fragment_settings_clear_promote_version_tv != null) {
                            i = R.id.fragment_settings_contact_info_button;
                            LinearLayout fragment_settings_contact_info_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_contact_info_button);
                            if (fragment_settings_contact_info_button != null) {
                                i = R.id.fragment_settings_copyright_button;
                                LinearLayout fragment_settings_copyright_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_copyright_button);
                                if (fragment_settings_copyright_button != null) {
                                    i = R.id.fragment_settings_developer_layout;
                                    LinearLayout fragment_settings_developer_layout = ViewBindings.findChildViewById(view, R.id.fragment_settings_developer_layout);
                                    if (fragment_settings_developer_layout != null) {
                                        i = R.id.fragment_settings_feedback_button;
                                        LinearLayout fragment_settings_feedback_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_feedback_button);
                                        if (fragment_settings_feedback_button != null) {
                                            i = R.id.fragment_settings_gem_count_layout;
                                            LinearLayout fragment_settings_gem_count_layout = ViewBindings.findChildViewById(view, R.id.fragment_settings_gem_count_layout);
                                            if (fragment_settings_gem_count_layout != null) {
                                                i = R.id.fragment_settings_gem_count_tv;
                                                TextView fragment_settings_gem_count_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_gem_count_tv);
                                                if (fragment_settings_gem_count_tv != null) {
                                                    i = R.id.fragment_settings_gem_layout;
                                                    ConstraintLayout fragment_settings_gem_layout = ViewBindings.findChildViewById(view, R.id.fragment_settings_gem_layout);
                                                    if (fragment_settings_gem_layout != null) {
                                                        i = R.id.fragment_settings_gem_reward_rule_tv;
                                                        TextView fragment_settings_gem_reward_rule_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_gem_reward_rule_tv);
                                                        if (fragment_settings_gem_reward_rule_tv != null) {
                                                            i = R.id.fragment_settings_gem_reward_title_tv;
                                                            TextView fragment_settings_gem_reward_title_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_gem_reward_title_tv);
                                                            if (fragment_settings_gem_reward_title_tv != null) {
                                                                i = R.id.fragment_settings_group_id_button;
                                                                LinearLayout fragment_settings_group_id_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_group_id_button);
                                                                if (fragment_settings_group_id_button != null) {
                                                                    i = R.id.fragment_settings_group_id_tv;
                                                                    TextView fragment_settings_group_id_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_group_id_tv);
                                                                    if (fragment_settings_group_id_tv != null) {
                                                                        i = R.id.fragment_settings_login_button;
                                                                        LinearLayout fragment_settings_login_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_login_button);
                                                                        if (fragment_settings_login_button != null) {
                                                                            i = R.id.fragment_settings_logout_button;
                                                                            LinearLayout fragment_settings_logout_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_logout_button);
                                                                            if (fragment_settings_logout_button != null) {
                                                                                i = R.id.fragment_settings_magazine_settings_button;
                                                                                LinearLayout fragment_settings_magazine_settings_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_magazine_settings_button);
                                                                                if (fragment_settings_magazine_settings_button != null) {
                                                                                    i = R.id.fragment_settings_magazine_settings_tv;
                                                                                    TextView fragment_settings_magazine_settings_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_magazine_settings_tv);
                                                                                    if (fragment_settings_magazine_settings_tv != null) {
                                                                                        i = R.id.fragment_settings_microsoft_policy_tv;
                                                                                        TextView fragment_settings_microsoft_policy_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_microsoft_policy_tv);
                                                                                        if (fragment_settings_microsoft_policy_tv != null) {
                                                                                            i = R.id.fragment_settings_news_source_button;
                                                                                            ConstraintLayout fragment_settings_news_source_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_news_source_button);
                                                                                            if (fragment_settings_news_source_button != null) {
                                                                                                i = R.id.fragment_settings_news_source_iv;
                                                                                                ImageView fragment_settings_news_source_iv = ViewBindings.findChildViewById(view, R.id.fragment_settings_news_source_iv);
                                                                                                if (fragment_settings_news_source_iv != null) {
                                                                                                    i = R.id.fragment_settings_news_source_tv;
                                                                                                    TextView fragment_settings_news_source_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_news_source_tv);
                                                                                                    if (fragment_settings_news_source_tv != null) {
                                                                                                        i = R.id.fragment_settings_prefecture_button;
                                                                                                        ConstraintLayout fragment_settings_prefecture_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_prefecture_button);
                                                                                                        if (fragment_settings_prefecture_button != null) {
                                                                                                            i = R.id.fragment_settings_prefecture_iv;
                                                                                                            ImageView fragment_settings_prefecture_iv = ViewBindings.findChildViewById(view, R.id.fragment_settings_prefecture_iv);
                                                                                                            if (fragment_settings_prefecture_iv != null) {
                                                                                                                i = R.id.fragment_settings_prefecture_tv;
                                                                                                                TextView fragment_settings_prefecture_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_prefecture_tv);
                                                                                                                if (fragment_settings_prefecture_tv != null) {
                                                                                                                    i = R.id.fragment_settings_privacy_policy_button;
                                                                                                                    LinearLayout fragment_settings_privacy_policy_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_privacy_policy_button);
                                                                                                                    if (fragment_settings_privacy_policy_button != null) {
                                                                                                                        i = R.id.fragment_settings_push_settings_button;
                                                                                                                        LinearLayout fragment_settings_push_settings_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_push_settings_button);
                                                                                                                        if (fragment_settings_push_settings_button != null) {
                                                                                                                            i = R.id.fragment_settings_push_settings_tv;
                                                                                                                            TextView fragment_settings_push_settings_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_push_settings_tv);
                                                                                                                            if (fragment_settings_push_settings_tv != null) {
                                                                                                                                i = R.id.fragment_settings_server_button;
                                                                                                                                LinearLayout fragment_settings_server_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_server_button);
                                                                                                                                if (fragment_settings_server_button != null) {
                                                                                                                                    i = R.id.fragment_settings_server_tv;
                                                                                                                                    TextView fragment_settings_server_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_server_tv);
                                                                                                                                    if (fragment_settings_server_tv != null) {
                                                                                                                                        i = R.id.fragment_settings_terms_of_use_button;
                                                                                                                                        LinearLayout fragment_settings_terms_of_use_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_terms_of_use_button);
                                                                                                                                        if (fragment_settings_terms_of_use_button != null) {
                                                                                                                                            i = R.id.fragment_settings_theme_button;
                                                                                                                                            LinearLayout fragment_settings_theme_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_theme_button);
                                                                                                                                            if (fragment_settings_theme_button != null) {
                                                                                                                                                i = R.id.fragment_settings_theme_tv;
                                                                                                                                                TextView fragment_settings_theme_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_theme_tv);
                                                                                                                                                if (fragment_settings_theme_tv != null) {
                                                                                                                                                    i = R.id.fragment_settings_version_tv;
                                                                                                                                                    TextView fragment_settings_version_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_version_tv);
                                                                                                                                                    if (fragment_settings_version_tv != null) {
                                                                                                                                                        i = R.id.fragment_settings_zip_code_button;
                                                                                                                                                        ConstraintLayout fragment_settings_zip_code_button = ViewBindings.findChildViewById(view, R.id.fragment_settings_zip_code_button);
                                                                                                                                                        if (fragment_settings_zip_code_button != null) {
                                                                                                                                                            i = R.id.fragment_settings_zip_code_iv;
                                                                                                                                                            ImageView fragment_settings_zip_code_iv = ViewBindings.findChildViewById(view, R.id.fragment_settings_zip_code_iv);
                                                                                                                                                            if (fragment_settings_zip_code_iv != null) {
                                                                                                                                                                i = R.id.fragment_settings_zip_code_tv;
                                                                                                                                                                TextView fragment_settings_zip_code_tv = ViewBindings.findChildViewById(view, R.id.fragment_settings_zip_code_tv);
                                                                                                                                                                if (fragment_settings_zip_code_tv != null) {
                                                                                                                                                                    i = R.id.push_center_button;
                                                                                                                                                                    LinearLayout push_center_button = ViewBindings.findChildViewById(view, R.id.push_center_button);
                                                                                                                                                                    if (push_center_button != null) {
                                                                                                                                                                        i = R.id.push_center_iv;
                                                                                                                                                                        ImageView push_center_iv = ViewBindings.findChildViewById(view, R.id.push_center_iv);
                                                                                                                                                                        if (push_center_iv != null) {
                                                                                                                                                                            // Reached only when every lookup above succeeded.
                                                                                                                                                                            // The root is cast to CoordinatorLayout, so the
                                                                                                                                                                            // layout's root element must be one.
                                                                                                                                                                            binding = new FragmentSettingsBinding((CoordinatorLayout) view,
                                                                                                                                                                                    account_info, fragment_logout_image, fragment_settings_abl,
                                                                                                                                                                                    fragment_settings_clear_promote_version_button, fragment_settings_contact_info_button,
                                                                                                                                                                                    fragment_settings_copyright_button, fragment_settings_feedback_button,
                                                                                                                                                                                    fragment_settings_gem_count_tv, fragment_settings_gem_layout, fragment_settings_gem_reward_rule_tv,
                                                                                                                                                                                    fragment_settings_group_id_button, fragment_settings_login_button, fragment_settings_logout_button,
                                                                                                                                                                                    fragment_settings_magazine_settings_button, fragment_settings_magazine_settings_tv,
                                                                                                                                                                                    fragment_settings_microsoft_policy_tv, fragment_settings_news_source_button,
                                                                                                                                                                                    fragment_settings_prefecture_button, fragment_settings_privacy_policy_button,
                                                                                                                                                                                    fragment_settings_push_settings_button, fragment_settings_server_button,
                                                                                                                                                                                    fragment_settings_terms_of_use_button, fragment_settings_theme_button,
                                                                                                                                                                                    fragment_settings_version_tv, fragment_settings_zip_code_button,
                                                                                                                                                                                    push_center_button, push_center_iv
                                                                                                                                                                            );


                                                                                                                                                                            // Adds a "Page:" line with this class's simple name
                                                                                                                                                                            // to the Crashlytics log, so crash reports show that
                                                                                                                                                                            // this screen was opened.
                                                                                                                                                                            FirebaseCrashlytics.getInstance().log("Page:".concat(getClass().getSimpleName()));

                                                                                                                                                                            // The news source row is made visible regardless of
                                                                                                                                                                            // its layout state, before its listener is set
                                                                                                                                                                            // below.
                                                                                                                                                                            binding.fragmentSettingsNewsSourceButton.setVisibility(View.VISIBLE);

                                                                                                                                                                            // Every row registered here shares this fragment as
                                                                                                                                                                            // its listener and is told apart by id in onClick. A
                                                                                                                                                                            // new row needs both a listener here and a case
                                                                                                                                                                            // there.
                                                                                                                                                                            binding.fragmentSettingsPrivacyPolicyButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsTermsOfUseButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsCopyrightButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsContactInfoButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsPrefectureButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsZipCodeButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsThemeButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsServerButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsFeedbackButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsPushSettingsButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsGroupIdButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsNewsSourceButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsMagazineSettingsButton.setOnClickListener(this);
                                                                                                                                                                            binding.fragmentSettingsClearPromoteVersionButton.setOnClickListener(this);

                                                                                                                                                                            // These cached fields are what onHiddenChanged and
                                                                                                                                                                            // updateGemReward use, so they must be set before
                                                                                                                                                                            // the updateGemReward call just below.
                                                                                                                                                                            appBarLayout2 = binding.fragmentSettingsAbl;
                                                                                                                                                                            gemLayout = binding.fragmentSettingsGemLayout;
                                                                                                                                                                            gemRewardRuleTv = binding.fragmentSettingsGemRewardRuleTv;
                                                                                                                                                                            gemCountTv = binding.fragmentSettingsGemCountTv;

                                                                                                                                                                            // Filled once at creation. Later refreshes come from
                                                                                                                                                                            // onHiddenChanged whenever the fragment is shown
                                                                                                                                                                            // again.
                                                                                                                                                                            updateGemReward();

                                                                                                                                                                            // The offset listener receives this fragment and the
                                                                                                                                                                            // integer 1, and is invoked as the app bar scrolls.
                                                                                                                                                                            AppBarLayout.OnOffsetChangedListener listener1 = new AppBarOffsetListener(this, 1);
                                                                                                                                                                            appBarLayout2.addOnOffsetChangedListener(listener1);

                                                                                                                                                                            // The build version
                                                                                                                                                                            {
                                                                                                                                                                                TextView versionTv2 = binding.fragmentSettingsVersionTv;

                                                                                                                                                                                // Starts in the "v " state, so the first tap in
                                                                                                                                                                                // onClick switches to the troubleshooting id.
                                                                                                                                                                                versionTv2.setText("v 2.02");
                                                                                                                                                                                // The tag is set to true. Nothing in this class
                                                                                                                                                                                // reads it back.
                                                                                                                                                                                versionTv2.setTag(true);
                                                                                                                                                                                versionTv2.setOnClickListener(this);
                                                                                                                                                                                // A long press is handled by
                                                                                                                                                                                // TroubleshootingLongClickListener, which receives
                                                                                                                                                                                // the fragment and the version view.
                                                                                                                                                                                versionTv2.setOnLongClickListener(new TroubleshootingLongClickListener(this, versionTv2));
                                                                                                                                                                            }

                                                                                                                                                                            // Badge count
                                                                                                                                                                            badgeDrawable = BadgeDrawable.create(getContext());

                                                                                                                                                                            {
                                                                                                                                                                                View v1 = binding.pushCenterButton;
                                                                                                                                                                                // The push center button gets its own
                                                                                                                                                                                // ActionClickListener, with 10, the fragment and the
                                                                                                                                                                                // button, instead of going through onClick.
                                                                                                                                                                                v1.setOnClickListener(new ActionClickListener(10, this, v1));

                                                                                                                                                                                GlobalLayoutBadgeListener listener2 = new GlobalLayoutBadgeListener(this, v1, v1, 3);
                                                                                                                                                                                // A global layout listener fires after the view tree
                                                                                                                                                                                // has been laid out, once the button has a measured
                                                                                                                                                                                // size and position.
                                                                                                                                                                                v1.getViewTreeObserver().addOnGlobalLayoutListener(listener2);
                                                                                                                                                                            }

                                                                                                                                                                            // Powered By Microsoft
                                                                                                                                                                            {
                                                                                                                                                                                // A SpannableString lets only part of the sentence
                                                                                                                                                                                // carry a click handler, while the rest stays plain
                                                                                                                                                                                // text.
                                                                                                                                                                                SpannableString ss = new SpannableString("The app is powered by Microsoft News: Microsoft Privacy Statement");

                                                                                                                                                                                String linkText = "Microsoft Privacy Statement";
                                                                                                                                                                                PrivacyStatementSpan clickableSpan = new PrivacyStatementSpan(this);
                                                                                                                                                                                // The span starts where the link phrase begins in
                                                                                                                                                                                // the sentence. The prefix is 38 characters and the
                                                                                                                                                                                // phrase is 27, so the span covers 38 to 65, which
                                                                                                                                                                                // is the end of the text.
                                                                                                                                                                                int startIndexOfLinkText = ss.toString().indexOf(linkText);
                                                                                                                                                                                // SPAN_INCLUSIVE_EXCLUSIVE extends the span over
                                                                                                                                                                                // text inserted at its start, but not over text
                                                                                                                                                                                // inserted at its end.
                                                                                                                                                                                ss.setSpan(clickableSpan, startIndexOfLinkText, startIndexOfLinkText + linkText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                                                                                                                                                TextView microsoftPolicyTv = binding.fragmentSettingsMicrosoftPolicyTv;
                                                                                                                                                                                microsoftPolicyTv.setText(ss);
                                                                                                                                                                                // A TextView routes taps to spans in its text only
                                                                                                                                                                                // when it has a LinkMovementMethod. Without this
                                                                                                                                                                                // line the PrivacyStatementSpan would never receive
                                                                                                                                                                                // a click.
                                                                                                                                                                                microsoftPolicyTv.setMovementMethod(LinkMovementMethod.getInstance());
                                                                                                                                                                                // The highlight color is drawn over the span while
                                                                                                                                                                                // it is pressed.
                                                                                                                                                                                microsoftPolicyTv.setHighlightColor(getResources().getColor(R.color.mbnews_blue));
                                                                                                                                                                                microsoftPolicyTv.setVisibility(View.VISIBLE);

                                                                                                                                                                                ImageView logoutImage = binding.fragmentLogoutImage;
                                                                                                                                                                                Drawable icon = getContext().getDrawable(R.drawable.ic_logout);
                                                                                                                                                                                logoutImage.setImageDrawable(icon);
                                                                                                                                                                                // The logout icon is set from a drawable and tinted
                                                                                                                                                                                // with the tertiary text color through a color
                                                                                                                                                                                // filter.
                                                                                                                                                                                logoutImage.setColorFilter(getContext().getResources().getColor(R.color.mbnews_text_tertiary));
                                                                                                                                                                            }

                                                                                                                                                                            // Returns the binding's root, which is the view
                                                                                                                                                                            // inflated at the top of this method.
                                                                                                                                                                            return binding.rootView;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id held in i into
        // its full resource name for the exception message.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Each handler below runs on the main thread, as ThreadMode.MAIN requires, so it can update
     * views directly. A login event refreshes the account row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCompletedEvent event) {
        updateAccountSection();
    }

    /**
     * A group id change rewrites the group label. updateGroupId ignores the event if the view is
     * gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupIdChangedEvent event) {
        updateGroupId();
    }

    /**
     * A server change rewrites the server label from the stored value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServerChangedEvent event) {
        updateServer();
    }

    /**
     * A theme change rewrites the theme label from the stored mode constant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ThemeChangedEvent event) {
        updateTheme();
    }

    /**
     * A zip code change rewrites the zip code label from the stored value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZipCodeChangedEvent event) {
        updateZipCode();
    }

    /**
     * A prefecture change reruns the lookup and rewrites the prefecture label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrefectureChangedEvent event) {
        updatePrefecture();
    }

    /**
     * A user update refreshes the badge count through the same method that onResume calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserUpdatedEvent event) {
        updateBadgeCount();
    }
}
