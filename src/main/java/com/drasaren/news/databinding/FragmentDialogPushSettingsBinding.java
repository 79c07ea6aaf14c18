package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentDialogPushSettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final SwitchCompat fragmentPushSettingsAllSwitch;

  @NonNull
  public final LinearLayout fragmentPushSettingsCategoriesLayout;

  @NonNull
  public final TextView fragmentPushSettingsCategoriesTv;

  @NonNull
  public final LinearLayout fragmentPushSettingsNewsPreferencesLayout;

  @NonNull
  public final LinearLayout fragmentPushSettingsNoDisturbLayout;

  @NonNull
  public final SwitchCompat fragmentPushSettingsNoDisturbSwitch;

  @NonNull
  public final TextView fragmentPushSettingsNoDisturbTv;

  @NonNull
  public final SwitchCompat noDisturbSwitch;

  public FragmentDialogPushSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout backButton, @NonNull SwitchCompat fragmentPushSettingsAllSwitch,
      @NonNull LinearLayout fragmentPushSettingsCategoriesLayout,
      @NonNull TextView fragmentPushSettingsCategoriesTv,
      @NonNull LinearLayout fragmentPushSettingsNewsPreferencesLayout,
      @NonNull LinearLayout fragmentPushSettingsNoDisturbLayout,
      @NonNull SwitchCompat fragmentPushSettingsNoDisturbSwitch,
      @NonNull TextView fragmentPushSettingsNoDisturbTv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fragmentPushSettingsAllSwitch = fragmentPushSettingsAllSwitch;
    this.fragmentPushSettingsCategoriesLayout = fragmentPushSettingsCategoriesLayout;
    this.fragmentPushSettingsCategoriesTv = fragmentPushSettingsCategoriesTv;
    this.fragmentPushSettingsNewsPreferencesLayout = fragmentPushSettingsNewsPreferencesLayout;
    this.fragmentPushSettingsNoDisturbLayout = fragmentPushSettingsNoDisturbLayout;
    this.fragmentPushSettingsNoDisturbSwitch = fragmentPushSettingsNoDisturbSwitch;
    this.fragmentPushSettingsNoDisturbTv = fragmentPushSettingsNoDisturbTv;
    this.noDisturbSwitch = fragmentPushSettingsNoDisturbSwitch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPushSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fragment_push_settings_all_switch;
      SwitchCompat fragmentPushSettingsAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettingsAllSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_push_settings_categories_layout;
      LinearLayout fragmentPushSettingsCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettingsCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.fragment_push_settings_categories_tv;
      TextView fragmentPushSettingsCategoriesTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettingsCategoriesTv == null) {
        break missingId;
      }

      id = R.id.fragment_push_settings_news_preferences_layout;
      LinearLayout fragmentPushSettingsNewsPreferencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettingsNewsPreferencesLayout == null) {
        break missingId;
      }

      id = R.id.fragment_push_settings_no_disturb_layout;
      LinearLayout fragmentPushSettingsNoDisturbLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettingsNoDisturbLayout == null) {
        break missingId;
      }

      id = R.id.fragment_push_settings_no_disturb_switch;
      SwitchCompat fragmentPushSettingsNoDisturbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettingsNoDisturbSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_push_settings_no_disturb_tv;
      TextView fragmentPushSettingsNoDisturbTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettingsNoDisturbTv == null) {
        break missingId;
      }

      return new FragmentDialogPushSettingsBinding((CoordinatorLayout) rootView, backButton,
          fragmentPushSettingsAllSwitch, fragmentPushSettingsCategoriesLayout,
          fragmentPushSettingsCategoriesTv, fragmentPushSettingsNewsPreferencesLayout,
          fragmentPushSettingsNoDisturbLayout, fragmentPushSettingsNoDisturbSwitch,
          fragmentPushSettingsNoDisturbTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
