/*
 * Binds fragment_onboarding_theme: a LinearLayout root with an action TextView and three theme
 * options. The dark and light options each have an ImageView and a RadioButton, and the system
 * option has a LinearLayout and a RadioButton. inflate builds the tree and forwards it to bind,
 * which checks seven children in order and returns a binding only when every one exists. The
 * binding only exposes the views and holds no selection state.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentOnboardingThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView onboardingActionTv;

  @NonNull
  public final ImageView onboardingThemeOptionDarkIv;

  @NonNull
  public final RadioButton onboardingThemeOptionDarkRb;

  @NonNull
  public final ImageView onboardingThemeOptionLightIv;

  @NonNull
  public final RadioButton onboardingThemeOptionLightRb;

  /**
   * The system option exposes a LinearLayout where the dark and light options expose an ImageView.
   */
  @NonNull
  public final LinearLayout onboardingThemeOptionSystemLayout;

  @NonNull
  public final RadioButton onboardingThemeOptionSystemRb;

  /**
   * Stores the views as passed; bind guarantees they are non-null.
   */
  public FragmentOnboardingThemeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onboardingActionTv, @NonNull ImageView onboardingThemeOptionDarkIv,
      @NonNull RadioButton onboardingThemeOptionDarkRb,
      @NonNull ImageView onboardingThemeOptionLightIv,
      @NonNull RadioButton onboardingThemeOptionLightRb,
      @NonNull LinearLayout onboardingThemeOptionSystemLayout,
      @NonNull RadioButton onboardingThemeOptionSystemRb) {
    this.rootView = rootView;
    this.onboardingActionTv = onboardingActionTv;
    this.onboardingThemeOptionDarkIv = onboardingThemeOptionDarkIv;
    this.onboardingThemeOptionDarkRb = onboardingThemeOptionDarkRb;
    this.onboardingThemeOptionLightIv = onboardingThemeOptionLightIv;
    this.onboardingThemeOptionLightRb = onboardingThemeOptionLightRb;
    this.onboardingThemeOptionSystemLayout = onboardingThemeOptionSystemLayout;
    this.onboardingThemeOptionSystemRb = onboardingThemeOptionSystemRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.onboarding_action_tv;
      // Lookups run action, dark image, dark radio, light image, light radio, system layout,
      // system radio; only the first absent one is reported.
      TextView onboardingActionTv = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActionTv == null) {
        break missingId;
      }

      id = R.id.onboarding_theme_option_dark_iv;
      ImageView onboardingThemeOptionDarkIv = ViewBindings.findChildViewById(rootView, id);
      if (onboardingThemeOptionDarkIv == null) {
        break missingId;
      }

      id = R.id.onboarding_theme_option_dark_rb;
      // Cast to RadioButton on assignment; a view of another class here throws ClassCastException.
      RadioButton onboardingThemeOptionDarkRb = ViewBindings.findChildViewById(rootView, id);
      if (onboardingThemeOptionDarkRb == null) {
        break missingId;
      }

      id = R.id.onboarding_theme_option_light_iv;
      ImageView onboardingThemeOptionLightIv = ViewBindings.findChildViewById(rootView, id);
      if (onboardingThemeOptionLightIv == null) {
        break missingId;
      }

      id = R.id.onboarding_theme_option_light_rb;
      RadioButton onboardingThemeOptionLightRb = ViewBindings.findChildViewById(rootView, id);
      if (onboardingThemeOptionLightRb == null) {
        break missingId;
      }

      id = R.id.onboarding_theme_option_system_layout;
      LinearLayout onboardingThemeOptionSystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingThemeOptionSystemLayout == null) {
        break missingId;
      }

      id = R.id.onboarding_theme_option_system_rb;
      RadioButton onboardingThemeOptionSystemRb = ViewBindings.findChildViewById(rootView, id);
      if (onboardingThemeOptionSystemRb == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new FragmentOnboardingThemeBinding((LinearLayout) rootView, onboardingActionTv,
          onboardingThemeOptionDarkIv, onboardingThemeOptionDarkRb, onboardingThemeOptionLightIv,
          onboardingThemeOptionLightRb, onboardingThemeOptionSystemLayout,
          onboardingThemeOptionSystemRb);
    }
    // For example, a message ending in ":id/onboarding_theme_option_light_rb" when the light radio
    // button is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
