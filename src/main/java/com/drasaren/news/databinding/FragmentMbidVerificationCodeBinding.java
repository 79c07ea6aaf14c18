/*
 * Binds fragment_mbid_verification_code: a ConstraintLayout root with a fullscreen loading
 * ProgressBar, a hint, a logo, a Pinview, a resend text, a step image and a title. inflate builds
 * the tree and forwards it to bind, which checks seven children in order and returns a binding
 * only when each exists. The root is exposed a second time as verificationRootCl.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;
import com.goodiebag.pinview.Pinview;

public final class FragmentMbidVerificationCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fullscreenVerifyLoadingPb;

  @NonNull
  public final TextView verificationHint1Tv;

  @NonNull
  public final ImageView verificationLogoIv;

  @NonNull
  public final Pinview verificationPinview;

  @NonNull
  public final TextView verificationResendTv;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout verificationRootCl;

  @NonNull
  public final ImageView verificationStepIv;

  @NonNull
  public final TextView verificationTitleTv;

  /**
   * Receives the root twice; bind passes it as both rootView and verificationRootCl.
   */
  public FragmentMbidVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fullscreenVerifyLoadingPb, @NonNull TextView verificationHint1Tv,
      @NonNull ImageView verificationLogoIv, @NonNull Pinview verificationPinview,
      @NonNull TextView verificationResendTv, @NonNull ConstraintLayout verificationRootCl,
      @NonNull ImageView verificationStepIv, @NonNull TextView verificationTitleTv) {
    this.rootView = rootView;
    this.fullscreenVerifyLoadingPb = fullscreenVerifyLoadingPb;
    this.verificationHint1Tv = verificationHint1Tv;
    this.verificationLogoIv = verificationLogoIv;
    this.verificationPinview = verificationPinview;
    this.verificationResendTv = verificationResendTv;
    this.verificationRootCl = verificationRootCl;
    this.verificationStepIv = verificationStepIv;
    this.verificationTitleTv = verificationTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMbidVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMbidVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only supplies layout params unless attachToParent
    // is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.fragment_mbid_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMbidVerificationCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fullscreen_verify_loading_pb;
      // Only views under rootView are searched; verificationRootCl is not looked up.
      ProgressBar fullscreenVerifyLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVerifyLoadingPb == null) {
        break missingId;
      }

      id = R.id.verification_hint1_tv;
      TextView verificationHint1Tv = ViewBindings.findChildViewById(rootView, id);
      if (verificationHint1Tv == null) {
        break missingId;
      }

      id = R.id.verification_logo_iv;
      ImageView verificationLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (verificationLogoIv == null) {
        break missingId;
      }

      id = R.id.verification_pinview;
      // Cast to Pinview on assignment; a view of another class here throws ClassCastException.
      Pinview verificationPinview = ViewBindings.findChildViewById(rootView, id);
      if (verificationPinview == null) {
        break missingId;
      }

      id = R.id.verification_resend_tv;
      TextView verificationResendTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationResendTv == null) {
        break missingId;
      }

      id = R.id.verification_step_iv;
      ImageView verificationStepIv = ViewBindings.findChildViewById(rootView, id);
      if (verificationStepIv == null) {
        break missingId;
      }

      id = R.id.verification_title_tv;
      TextView verificationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitleTv == null) {
        break missingId;
      }

      // The cast root fills two fields and must be a ConstraintLayout.
      return new FragmentMbidVerificationCodeBinding((ConstraintLayout) rootView,
          fullscreenVerifyLoadingPb, verificationHint1Tv, verificationLogoIv, verificationPinview,
          verificationResendTv, (ConstraintLayout) rootView, verificationStepIv,
          verificationTitleTv);
    }
    // For example, a message ending in ":id/verification_resend_tv" when the resend text is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
