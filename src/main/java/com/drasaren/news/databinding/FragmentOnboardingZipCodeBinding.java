package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentOnboardingZipCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView onboardingActionSkipTv;

  @NonNull
  public final TextView onboardingActionTv;

  @NonNull
  public final EditText onboardingZipCodeEt;

  public FragmentOnboardingZipCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onboardingActionSkipTv, @NonNull TextView onboardingActionTv,
      @NonNull EditText onboardingZipCodeEt) {
    this.rootView = rootView;
    this.onboardingActionSkipTv = onboardingActionSkipTv;
    this.onboardingActionTv = onboardingActionTv;
    this.onboardingZipCodeEt = onboardingZipCodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingZipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingZipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_zip_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingZipCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.onboarding_action_skip_tv;
      TextView onboardingActionSkipTv = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActionSkipTv == null) {
        break missingId;
      }

      id = R.id.onboarding_action_tv;
      TextView onboardingActionTv = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActionTv == null) {
        break missingId;
      }

      id = R.id.onboarding_zip_code_et;
      EditText onboardingZipCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (onboardingZipCodeEt == null) {
        break missingId;
      }

      return new FragmentOnboardingZipCodeBinding((LinearLayout) rootView, onboardingActionSkipTv,
          onboardingActionTv, onboardingZipCodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
