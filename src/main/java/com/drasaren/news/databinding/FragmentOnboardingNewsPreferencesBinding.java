/*
 * Binds fragment_onboarding_news_preferences: a LinearLayout root with an action TextView and a
 * LinearLayout. inflate builds the tree and forwards it to bind, which checks the action view
 * first and the layout second and throws on the first absent one.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentOnboardingNewsPreferencesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView onboardingActionTv;

  @NonNull
  public final LinearLayout onboardingLl;

  public FragmentOnboardingNewsPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onboardingActionTv, @NonNull LinearLayout onboardingLl) {
    this.rootView = rootView;
    this.onboardingActionTv = onboardingActionTv;
    this.onboardingLl = onboardingLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingNewsPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingNewsPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual and optional; parent must be non-null if it is requested.
    View root = inflater.inflate(R.layout.fragment_onboarding_news_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingNewsPreferencesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.onboarding_action_tv;
      // Only views under rootView are searched.
      TextView onboardingActionTv = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActionTv == null) {
        break missingId;
      }

      id = R.id.onboarding_ll;
      LinearLayout onboardingLl = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new FragmentOnboardingNewsPreferencesBinding((LinearLayout) rootView,
          onboardingActionTv, onboardingLl);
    }
    // For example, a message ending in ":id/onboarding_ll" when the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
