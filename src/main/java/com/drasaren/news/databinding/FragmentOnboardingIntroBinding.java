/*
 * Binds fragment_onboarding_intro: a ConstraintLayout root with an action RelativeLayout and
 * TextView, an indicator LinearLayout and a ViewPager. inflate builds the tree and passes it to
 * bind, which checks four children in order and returns a binding only when all exist. The root is
 * also exposed as onboardingIntroRootCl.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drasaren.android.news_tw.R;

public final class FragmentOnboardingIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout onboardingIntroActionRl;

  @NonNull
  public final TextView onboardingIntroActionTv;

  @NonNull
  public final LinearLayout onboardingIntroIndicatorLl;

  /**
   * The same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout onboardingIntroRootCl;

  @NonNull
  public final ViewPager onboardingIntroVp;

  /**
   * The root arrives twice; bind passes one object as rootView and onboardingIntroRootCl.
   */
  public FragmentOnboardingIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout onboardingIntroActionRl, @NonNull TextView onboardingIntroActionTv,
      @NonNull LinearLayout onboardingIntroIndicatorLl,
      @NonNull ConstraintLayout onboardingIntroRootCl, @NonNull ViewPager onboardingIntroVp) {
    this.rootView = rootView;
    this.onboardingIntroActionRl = onboardingIntroActionRl;
    this.onboardingIntroActionTv = onboardingIntroActionTv;
    this.onboardingIntroIndicatorLl = onboardingIntroIndicatorLl;
    this.onboardingIntroRootCl = onboardingIntroRootCl;
    this.onboardingIntroVp = onboardingIntroVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.onboarding_intro_action_rl;
      // Searches below the root only; the root itself is never looked up.
      RelativeLayout onboardingIntroActionRl = ViewBindings.findChildViewById(rootView, id);
      if (onboardingIntroActionRl == null) {
        break missingId;
      }

      id = R.id.onboarding_intro_action_tv;
      TextView onboardingIntroActionTv = ViewBindings.findChildViewById(rootView, id);
      if (onboardingIntroActionTv == null) {
        break missingId;
      }

      id = R.id.onboarding_intro_indicator_ll;
      LinearLayout onboardingIntroIndicatorLl = ViewBindings.findChildViewById(rootView, id);
      if (onboardingIntroIndicatorLl == null) {
        break missingId;
      }

      id = R.id.onboarding_intro_vp;
      // Cast to ViewPager on assignment; any other class here throws ClassCastException.
      ViewPager onboardingIntroVp = ViewBindings.findChildViewById(rootView, id);
      if (onboardingIntroVp == null) {
        break missingId;
      }

      // The root is cast twice and must be a ConstraintLayout.
      return new FragmentOnboardingIntroBinding((ConstraintLayout) rootView,
          onboardingIntroActionRl, onboardingIntroActionTv, onboardingIntroIndicatorLl,
          (ConstraintLayout) rootView, onboardingIntroVp);
    }
    // For example, a message ending in ":id/onboarding_intro_indicator_ll" when the indicator row
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
