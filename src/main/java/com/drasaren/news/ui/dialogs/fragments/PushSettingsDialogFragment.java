/*
 * Builds a push-notification settings dialog from one flat JSON object that is stored in shared
 * preferences. The dialog has a master switch, a quiet-hours switch with an hour range, one switch
 * per default news source, and one switch per push option. The push options come from a second
 * preference, with a built-in default list. Range changes arrive as RangeHolder events while the
 * fragment is started and mark the settings unsaved. On pause or destroy, saveSettings writes
 * every switch back into one object under the same key it was read from, then sends a library
 * update request. If the master switch value differs from its saved baseline, it also stores the
 * notification flag and sends a metadata request.
 */
package com.drasaren.news.ui.dialogs.fragments;

import app.webui.SettingsCheckedListener;
import app.webui.NewsPreferenceSwitchHolder;
import app.webui.PushOptionSwitchHolder;

import app.core2.AppComponents;

import app.social.CountFormatter;
import app.social.NewsPreferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.summary.popup.SummaryHighlightClickListener;
import app.tasks.TaskRunner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.databinding.FragmentDialogPushSettingsBinding;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.protocal.model.PushSettings;
import com.drasaren.news.protocal.request.UpdateUserLibraryRequest;
import com.drasaren.news.protocal.request.UpdateUserMetadataRequest;
import com.drasaren.news.ui.classes.MbNewsBaseDialogFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import news.ui.AppContextHolder;

import app.state.RangeHolder;
import com.drasaren.news.protocal.request.MbNewsRequest;

public class PushSettingsDialogFragment extends MbNewsBaseDialogFragment {
  /**
   * Filled in onCreateView so that saveSettings can read each switch later; if the list is not
   * empty, saveSettings also schedules the TaskRunner.
   */
  public final ArrayList<NewsPreferenceSwitchHolder> preferenceSwitches = new ArrayList<>();
  public final ArrayList<PushOptionSwitchHolder> pushOptionSwitches = new ArrayList<>();
  /**
   * -1 means no hour is set; the label and the saved range need both ends to be set.
   */
  public int noDisturbFrom = -1;
  public int noDisturbTo = -1;
  /**
   * Starts true, so closing the dialog with no range change sends nothing; a RangeHolder event
   * clears it and saveSettings sets it again.
   */
  public boolean settingsSaved = true;
  public FragmentDialogPushSettingsBinding binding;
  /**
   * Baseline for allEnabled; saveSettings touches the notification flag and sends the metadata
   * request only when the two values differ.
   */
  public boolean savedAllEnabled;
  public boolean allEnabled;

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
	  ) {
	// The binding is inflated without attaching it to the container, and its root is the view
	// returned to the framework.
	binding =
		FragmentDialogPushSettingsBinding.inflate(inflater, container, false);
	binding.backButton.setOnClickListener(new SummaryHighlightClickListener(4));

	final AppComponents prefs = AppContextHolder.prefs;
	final SharedPreferences sharedPreferences =
		prefs.sharedPreferences;
	// If nothing is stored, the "{}" default parses to an empty object, so every has() check below
	// fails and the defaults apply: master on, quiet hours off with range -1, and every source and
	// option on.
	final String defaultPushSettingsValue =
		sharedPreferences.getString(
			"sp-key-push-settings-value",
			"{}"
		);
	final JsonObject savedPushSettingsValue =
		(JsonObject) new Gson().fromJson(defaultPushSettingsValue, JsonObject.class);
	// <editor-fold desc="All Switches">
	final boolean isAllEnabled = !savedPushSettingsValue.has("all")
		|| savedPushSettingsValue.get("all").getAsBoolean();
	// Both copies start equal, so saveSettings sees no master-switch change unless allEnabled is
	// later set differently.
	savedAllEnabled = isAllEnabled;
	allEnabled = isAllEnabled;
	binding.fragmentPushSettingsAllSwitch.setChecked(isAllEnabled);
	binding.fragmentPushSettingsAllSwitch.setOnCheckedChangeListener(
		new SettingsCheckedListener(this, 0)
	);
	// </editor-fold>

	// <editor-fold desc="No Disturb Switches">
	boolean noDisturb = savedPushSettingsValue.has("no_disturb")
		&& savedPushSettingsValue.get("no_disturb").getAsBoolean();
	// saveSettings writes this value as a one-element array; Gson's JsonArray.getAsInt returns the
	// single element, so [22] reads back as 22.
	int noDisturbFrom = savedPushSettingsValue.has("no_disturb_from")
		? savedPushSettingsValue.get("no_disturb_from").getAsInt()
		: -1;
	int noDisturbTo = savedPushSettingsValue.has("no_disturb_to")
		? savedPushSettingsValue.get("no_disturb_to").getAsInt()
		: -1;
	// The locals shadow the fields, and updateNoDisturbLabel reads the fields, so the copies must
	// happen before that call.
	this.noDisturbFrom = noDisturbFrom;
	this.noDisturbTo = noDisturbTo;
	binding.fragmentPushSettingsNoDisturbSwitch.setChecked(noDisturb);
	binding.fragmentPushSettingsNoDisturbSwitch.setOnCheckedChangeListener(
		new SettingsCheckedListener(this, 1)
	);
	// The label shows only when both ends are set; for example, 22 and 7 display as "22:00-07:00".
	updateNoDisturbLabel();
	binding.fragmentPushSettingsNoDisturbLayout.setOnClickListener(
		new SummaryHighlightClickListener(this, 13)
	);
	// </editor-fold>

	// <editor-fold desc="User News Preferences">
	final NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
	// The sources section is made visible only when this list exists; otherwise no holders are
	// added.
	if (preferences != null) {
	  final LinearLayout preferenceLayout =
		  binding.fragmentPushSettingsNewsPreferencesLayout;
	  preferenceLayout.setVisibility(View.VISIBLE);
	  for (NewsPreference preference : preferences) {
		final View layout = inflater.inflate(R.layout.item_push_option, null);
		final TextView titleTV = layout.findViewById(R.id.item_push_option_title_tv);
		CountFormatter.setTextOrHide(titleTV, preference.title);
		// Source ids share the same flat object as "all" and "no_disturb"; a missing id counts as
		// on.
		final boolean result =
			!savedPushSettingsValue.has(preference.id)
				|| savedPushSettingsValue.get(preference.id).getAsBoolean();
		final SwitchCompat switchCompat = layout.findViewById(R.id.item_push_option_switch);
		switchCompat.setChecked(result);
		switchCompat.setOnCheckedChangeListener(new SettingsCheckedListener(this, 2));
		// Pairs each source with its switch so that saveSettings can write the switch state under
		// the source id.
		preferenceSwitches.add(new NewsPreferenceSwitchHolder(preference, switchCompat));
		preferenceLayout.addView(layout);
	  }
	}
	// </editor-fold>

	// <editor-fold desc="Supported Push Settings">
	final SharedPreferences toServerPushSettings = prefs.sharedPreferences;
	// The default lists four options, each keyed by pushRef, and is used when no option list is
	// stored.
	final String pushOptions =
		toServerPushSettings.getString(
			"sp-key-push-settings",
			"{\"options\": [{\"pushRef\": \"breaking_news\", \"title\": \"重大新聞\", \"description\": \"隨時掌握突發事件，取得重大新聞通知\"},{\"pushRef\": \"alerts\", \"title\": \"快訊警示\", \"description\": \"第一手獲得地震、豪雨警報\"},{\"pushRef\": \"top_stories_morning\", \"title\": \"晨間新聞\", \"description\": \"每天上午九點，關注前天及晨間大事\"},{\"pushRef\": \"top_stories_evening\", \"title\": \"焦點新聞\", \"description\": \"每天晚上六點，為您搜集一天大事\"}]}"
		);
	final PushSettings pushSettings =
		(PushSettings) new Gson().fromJson(pushOptions, PushSettings.class);
	// With no options, the categories section stays as inflated and pushOptionSwitches stays
	// empty.
	if (pushSettings.options != null) {
	  final LinearLayout pushLayout =
		  binding.fragmentPushSettingsCategoriesLayout;
	  pushLayout.setVisibility(View.VISIBLE);
	  // The section message is optional and is set only when present.
	  if (pushSettings.message != null) {
		CountFormatter.setTextOrHide(
			binding.fragmentPushSettingsCategoriesTv,
			pushSettings.message
		);
	  }
	  for (PushSettings.PushOption pushOption : pushSettings.options) {
		final View layout = inflater.inflate(R.layout.item_push_option, null);
		final TextView titleTV = layout.findViewById(R.id.item_push_option_title_tv);
		CountFormatter.setTextOrHide(titleTV, pushOption.title);
		final TextView descriptionTV = layout.findViewById(R.id.item_push_option_description_tv);
		CountFormatter.setTextOrHide(descriptionTV, pushOption.description);
		// The same defaulting applies here, keyed by pushRef: an absent key means on.
		final boolean result =
			!savedPushSettingsValue.has(pushOption.pushRef)
				|| savedPushSettingsValue.get(pushOption.pushRef).getAsBoolean();
		final SwitchCompat switchCompat = layout.findViewById(R.id.item_push_option_switch);
		switchCompat.setChecked(result);
		switchCompat.setOnCheckedChangeListener(new SettingsCheckedListener(this, 3));
		pushLayout.addView(layout);
		final PushOptionSwitchHolder pushOptionSwitchHolder = new PushOptionSwitchHolder();
		pushOptionSwitchHolder.option = pushOption;
		pushOptionSwitchHolder.switchView = switchCompat;
		pushOptionSwitches.add(pushOptionSwitchHolder);
	  }
	}
	// </editor-fold>

	return binding.getRoot();
  }

  /**
   * Delivered on the main thread only between onStart and onStop, because registration is tied to
   * those callbacks.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(RangeHolder rangeHolder) {
	settingsSaved = false;
	noDisturbFrom = rangeHolder.start;
	noDisturbTo = rangeHolder.end;
	updateNoDisturbLabel();
  }

  /**
   * Reads the binding, so it needs onCreateView to have run. Hours print as two digits in the
   * default locale, for example 9 becomes "09:00".
   */
  public final void updateNoDisturbLabel() {
	if (noDisturbFrom != -1 && noDisturbTo != -1) {
	  final String text = String.format(Locale.getDefault(), "%02d:00", noDisturbFrom)
		  + "-"
		  + String.format(Locale.getDefault(), "%02d:00", noDisturbTo);
	  binding.fragmentPushSettingsNoDisturbTv.setText(text);
	  binding.fragmentPushSettingsNoDisturbTv.setVisibility(View.VISIBLE);
	} else {
	  binding.fragmentPushSettingsNoDisturbTv.setVisibility(View.GONE);
	}
  }

  @Override public final void onStart() {
	super.onStart();
	EventBus.getDefault().register(this);
  }

  @Override public final void onStop() {
	super.onStop();
	EventBus.getDefault().unregister(this);
  }

  /**
   * The save runs on pause and again on destroy, but saveSettings sets settingsSaved, so the
   * second check only saves if a range event arrived in between.
   */
  @Override
  public final void onPause() {
	super.onPause();
	if (!settingsSaved) {
	  saveSettings();
	}
  }

  @Override
  public final void onDestroy() {
	super.onDestroy();
	if (!settingsSaved) {
	  saveSettings();
	}
  }

  /**
   * Rebuilds the full settings object from the current switch states rather than patching the
   * stored one, so the stored value reflects exactly what the dialog shows.
   */
  public final void saveSettings() {
	// The keys match what onCreateView reads. addProperty replaces an existing key, so a pushRef
	// that equals a source id overwrites the source value, because options are written last.
	final JsonObject postData = new JsonObject();
	Log.v("debug-push", "save push settings value:");
	// All
	postData.addProperty("all", binding.fragmentPushSettingsAllSwitch.isChecked());
	Log.v("debug-push", "   all = " + binding.fragmentPushSettingsAllSwitch.isChecked());
	// No Disturb
	postData.addProperty("no_disturb", binding.fragmentPushSettingsNoDisturbSwitch.isChecked());
	Log.v("debug-push", "   no_disturb = " + binding.fragmentPushSettingsNoDisturbSwitch.isChecked());
	// When either end is unset, both keys are left out, so the next load reads -1 for each.
	if (noDisturbFrom != -1 && noDisturbTo != -1) {
	  // Each hour is stored as a one-element array, for example
	  // {"no_disturb_from":[22],"no_disturb_to":[7]}.
	  final JsonArray fromJsonElement = new JsonArray();
	  fromJsonElement.add(Integer.valueOf(noDisturbFrom));
	  postData.add("no_disturb_from", fromJsonElement);
	  final JsonArray toJsonElement = new JsonArray();
	  toJsonElement.add(Integer.valueOf(noDisturbTo));
	  postData.add("no_disturb_to", toJsonElement);
	  Log.v("debug-push", "   no_disturb_from = " + noDisturbFrom);
	  Log.v("debug-push", "   no_disturb_to = " + noDisturbTo);
	}
	// User News Preferences
	for (NewsPreferenceSwitchHolder holder : preferenceSwitches) {
	  final String id = holder.preference.id;
	  final boolean isChecked = holder.switchView.isChecked();
	  postData.addProperty(id, isChecked);
	  Log.v("debug-push", "   " + holder.preference.id + " = " + holder.switchView.isChecked());
	}
	// Push Settings
	for (PushOptionSwitchHolder holder : pushOptionSwitches) {
	  final String id = holder.option.pushRef;
	  final boolean isChecked = holder.switchView.isChecked();
	  postData.addProperty(id, isChecked);
	  Log.v("debug-push", "   " + holder.option.pushRef + " = " + holder.switchView.isChecked());
	}

	// App Settings
	final boolean savedAllEnabled = this.savedAllEnabled;
	final boolean allEnabled = this.allEnabled;
	final AppComponents prefs = AppContextHolder.prefs;
	// The flag and the metadata request only follow a change, comparing against the baseline
	// captured when the view was built or at the last save.
	if (savedAllEnabled != allEnabled) {
	  prefs.store.c.notificationEnabled = allEnabled;
	  final SharedPreferences sharedPreferences =
		  prefs.sharedPreferences;
	  // The flag is stored as an int: 1 for enabled, 0 for disabled.
	  sharedPreferences
		  .edit()
		  .putInt(
			  "sp-key-notification-enabled",
			  this.allEnabled ? 1 : 0
		  )
		  .apply();
	  ClientProxy
		  .instance(prefs.context)
		  .sendRequest(
			  MbNewsRequest.UPDATE_USER_METADATA,
			  new UpdateUserMetadataRequest()
		  );
	  // Advancing the baseline keeps a later save from resending the same change.
	  this.savedAllEnabled = this.allEnabled;
	}

	// Local Copy of Post Data
	final SharedPreferences sharedPreferences =
		prefs.sharedPreferences;
	// apply writes asynchronously and replaces the whole stored object, so any key not written
	// above is dropped.
	sharedPreferences
		.edit()
		.putString(
			"sp-key-push-settings-value",
			postData.toString()
		)
		.apply();
	// The settings are marked saved before the requests are sent; the request outcome does not
	// affect this flag.
	settingsSaved = true;

	// Update server
	final UpdateUserLibraryRequest updateUserLibraryRequest =
		new UpdateUserLibraryRequest();
	ClientProxy
		.instance(prefs.context)
		.sendRequest(
			MbNewsRequest.UPDATE_USER_LIBRARY,
			updateUserLibraryRequest
		);

	// The TaskRunner gets the same post data, and only when at least one news-source switch
	// exists.
	if (preferenceSwitches.size() > 0) {
	  ((ExecutorService) prefs.executor).execute(
		  new TaskRunner(postData, 14)
	  );
	}
  }
}
