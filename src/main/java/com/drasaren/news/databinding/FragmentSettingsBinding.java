package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView accountInfo;

  @NonNull
  public final ImageView fragmentLogoutImage;

  @NonNull
  public final AppBarLayout fragmentSettingsAbl;

  @NonNull
  public final LinearLayout fragmentSettingsClearPromoteVersionButton;

  @NonNull
  public final LinearLayout fragmentSettingsContactInfoButton;

  @NonNull
  public final LinearLayout fragmentSettingsCopyrightButton;

  @NonNull
  public final LinearLayout fragmentSettingsFeedbackButton;

  @NonNull
  public final TextView fragmentSettingsGemCountTv;

  @NonNull
  public final ConstraintLayout fragmentSettingsGemLayout;

  @NonNull
  public final TextView fragmentSettingsGemRewardRuleTv;

  @NonNull
  public final LinearLayout fragmentSettingsGroupIdButton;

  @NonNull
  public final LinearLayout fragmentSettingsLoginButton;

  @NonNull
  public final LinearLayout fragmentSettingsLogoutButton;

  @NonNull
  public final LinearLayout fragmentSettingsMagazineSettingsButton;

  @NonNull
  public final TextView fragmentSettingsMagazineSettingsTv;

  @NonNull
  public final TextView fragmentSettingsMicrosoftPolicyTv;

  @NonNull
  public final ConstraintLayout fragmentSettingsNewsSourceButton;

  @NonNull
  public final ConstraintLayout fragmentSettingsPrefectureButton;

  @NonNull
  public final LinearLayout fragmentSettingsPrivacyPolicyButton;

  @NonNull
  public final LinearLayout fragmentSettingsPushSettingsButton;

  @NonNull
  public final LinearLayout fragmentSettingsServerButton;

  @NonNull
  public final LinearLayout fragmentSettingsTermsOfUseButton;

  @NonNull
  public final LinearLayout fragmentSettingsThemeButton;

  @NonNull
  public final TextView fragmentSettingsVersionTv;

  @NonNull
  public final ConstraintLayout fragmentSettingsZipCodeButton;

  @NonNull
  public final LinearLayout pushCenterButton;

  @NonNull
  public final ImageView pushCenterIv;

  public FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountInfo, @NonNull ImageView fragmentLogoutImage,
      @NonNull AppBarLayout fragmentSettingsAbl,
      @NonNull LinearLayout fragmentSettingsClearPromoteVersionButton,
      @NonNull LinearLayout fragmentSettingsContactInfoButton,
      @NonNull LinearLayout fragmentSettingsCopyrightButton,
      @NonNull LinearLayout fragmentSettingsFeedbackButton,
      @NonNull TextView fragmentSettingsGemCountTv,
      @NonNull ConstraintLayout fragmentSettingsGemLayout,
      @NonNull TextView fragmentSettingsGemRewardRuleTv,
      @NonNull LinearLayout fragmentSettingsGroupIdButton,
      @NonNull LinearLayout fragmentSettingsLoginButton,
      @NonNull LinearLayout fragmentSettingsLogoutButton,
      @NonNull LinearLayout fragmentSettingsMagazineSettingsButton,
      @NonNull TextView fragmentSettingsMagazineSettingsTv,
      @NonNull TextView fragmentSettingsMicrosoftPolicyTv,
      @NonNull ConstraintLayout fragmentSettingsNewsSourceButton,
      @NonNull ConstraintLayout fragmentSettingsPrefectureButton,
      @NonNull LinearLayout fragmentSettingsPrivacyPolicyButton,
      @NonNull LinearLayout fragmentSettingsPushSettingsButton,
      @NonNull LinearLayout fragmentSettingsServerButton,
      @NonNull LinearLayout fragmentSettingsTermsOfUseButton,
      @NonNull LinearLayout fragmentSettingsThemeButton,
      @NonNull TextView fragmentSettingsVersionTv,
      @NonNull ConstraintLayout fragmentSettingsZipCodeButton,
      @NonNull LinearLayout pushCenterButton, @NonNull ImageView pushCenterIv) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.fragmentLogoutImage = fragmentLogoutImage;
    this.fragmentSettingsAbl = fragmentSettingsAbl;
    this.fragmentSettingsClearPromoteVersionButton = fragmentSettingsClearPromoteVersionButton;
    this.fragmentSettingsContactInfoButton = fragmentSettingsContactInfoButton;
    this.fragmentSettingsCopyrightButton = fragmentSettingsCopyrightButton;
    this.fragmentSettingsFeedbackButton = fragmentSettingsFeedbackButton;
    this.fragmentSettingsGemCountTv = fragmentSettingsGemCountTv;
    this.fragmentSettingsGemLayout = fragmentSettingsGemLayout;
    this.fragmentSettingsGemRewardRuleTv = fragmentSettingsGemRewardRuleTv;
    this.fragmentSettingsGroupIdButton = fragmentSettingsGroupIdButton;
    this.fragmentSettingsLoginButton = fragmentSettingsLoginButton;
    this.fragmentSettingsLogoutButton = fragmentSettingsLogoutButton;
    this.fragmentSettingsMagazineSettingsButton = fragmentSettingsMagazineSettingsButton;
    this.fragmentSettingsMagazineSettingsTv = fragmentSettingsMagazineSettingsTv;
    this.fragmentSettingsMicrosoftPolicyTv = fragmentSettingsMicrosoftPolicyTv;
    this.fragmentSettingsNewsSourceButton = fragmentSettingsNewsSourceButton;
    this.fragmentSettingsPrefectureButton = fragmentSettingsPrefectureButton;
    this.fragmentSettingsPrivacyPolicyButton = fragmentSettingsPrivacyPolicyButton;
    this.fragmentSettingsPushSettingsButton = fragmentSettingsPushSettingsButton;
    this.fragmentSettingsServerButton = fragmentSettingsServerButton;
    this.fragmentSettingsTermsOfUseButton = fragmentSettingsTermsOfUseButton;
    this.fragmentSettingsThemeButton = fragmentSettingsThemeButton;
    this.fragmentSettingsVersionTv = fragmentSettingsVersionTv;
    this.fragmentSettingsZipCodeButton = fragmentSettingsZipCodeButton;
    this.pushCenterButton = pushCenterButton;
    this.pushCenterIv = pushCenterIv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_info;
      TextView accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.fragment_logout_image;
      ImageView fragmentLogoutImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogoutImage == null) {
        break missingId;
      }

      id = R.id.fragment_settings_abl;
      AppBarLayout fragmentSettingsAbl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAbl == null) {
        break missingId;
      }

      id = R.id.fragment_settings_clear_promote_version_button;
      LinearLayout fragmentSettingsClearPromoteVersionButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsClearPromoteVersionButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_contact_info_button;
      LinearLayout fragmentSettingsContactInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsContactInfoButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_copyright_button;
      LinearLayout fragmentSettingsCopyrightButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsCopyrightButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_feedback_button;
      LinearLayout fragmentSettingsFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsFeedbackButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_gem_count_tv;
      TextView fragmentSettingsGemCountTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsGemCountTv == null) {
        break missingId;
      }

      id = R.id.fragment_settings_gem_layout;
      ConstraintLayout fragmentSettingsGemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsGemLayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_gem_reward_rule_tv;
      TextView fragmentSettingsGemRewardRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsGemRewardRuleTv == null) {
        break missingId;
      }

      id = R.id.fragment_settings_group_id_button;
      LinearLayout fragmentSettingsGroupIdButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsGroupIdButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_login_button;
      LinearLayout fragmentSettingsLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsLoginButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_logout_button;
      LinearLayout fragmentSettingsLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsLogoutButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_magazine_settings_button;
      LinearLayout fragmentSettingsMagazineSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsMagazineSettingsButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_magazine_settings_tv;
      TextView fragmentSettingsMagazineSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsMagazineSettingsTv == null) {
        break missingId;
      }

      id = R.id.fragment_settings_microsoft_policy_tv;
      TextView fragmentSettingsMicrosoftPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsMicrosoftPolicyTv == null) {
        break missingId;
      }

      id = R.id.fragment_settings_news_source_button;
      ConstraintLayout fragmentSettingsNewsSourceButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsNewsSourceButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_prefecture_button;
      ConstraintLayout fragmentSettingsPrefectureButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsPrefectureButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_privacy_policy_button;
      LinearLayout fragmentSettingsPrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_push_settings_button;
      LinearLayout fragmentSettingsPushSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsPushSettingsButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_server_button;
      LinearLayout fragmentSettingsServerButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsServerButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_terms_of_use_button;
      LinearLayout fragmentSettingsTermsOfUseButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTermsOfUseButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_theme_button;
      LinearLayout fragmentSettingsThemeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsThemeButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_version_tv;
      TextView fragmentSettingsVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsVersionTv == null) {
        break missingId;
      }

      id = R.id.fragment_settings_zip_code_button;
      ConstraintLayout fragmentSettingsZipCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsZipCodeButton == null) {
        break missingId;
      }

      id = R.id.push_center_button;
      LinearLayout pushCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (pushCenterButton == null) {
        break missingId;
      }

      id = R.id.push_center_iv;
      ImageView pushCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (pushCenterIv == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((CoordinatorLayout) rootView, accountInfo,
          fragmentLogoutImage, fragmentSettingsAbl, fragmentSettingsClearPromoteVersionButton,
          fragmentSettingsContactInfoButton, fragmentSettingsCopyrightButton,
          fragmentSettingsFeedbackButton, fragmentSettingsGemCountTv, fragmentSettingsGemLayout,
          fragmentSettingsGemRewardRuleTv, fragmentSettingsGroupIdButton,
          fragmentSettingsLoginButton, fragmentSettingsLogoutButton,
          fragmentSettingsMagazineSettingsButton, fragmentSettingsMagazineSettingsTv,
          fragmentSettingsMicrosoftPolicyTv, fragmentSettingsNewsSourceButton,
          fragmentSettingsPrefectureButton, fragmentSettingsPrivacyPolicyButton,
          fragmentSettingsPushSettingsButton, fragmentSettingsServerButton,
          fragmentSettingsTermsOfUseButton, fragmentSettingsThemeButton, fragmentSettingsVersionTv,
          fragmentSettingsZipCodeButton, pushCenterButton, pushCenterIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
