/*
 * Binds fragment_onboarding_email: a ConstraintLayout root with an action ImageView,
 * RelativeLayout and TextView, an email EditText, a loading ProgressBar, a logo, a notice and a
 * title. inflate builds the tree and hands it to bind, which checks the eight children in a fixed
 * order and builds the binding only when every one is found. The root is also exposed as
 * loginEmailRootCl.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentOnboardingEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginActionIv;

  @NonNull
  public final RelativeLayout loginActionRl;

  @NonNull
  public final TextView loginActionTextTv;

  @NonNull
  public final EditText loginEmailEt;

  @NonNull
  public final ProgressBar loginEmailLoadingPb;

  @NonNull
  public final ImageView loginEmailLogoIv;

  @NonNull
  public final TextView loginEmailNoticeTv;

  /**
   * The same ConstraintLayout as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout loginEmailRootCl;

  @NonNull
  public final TextView loginEmailTitleTv;

  /**
   * The root is passed twice; bind gives the same object as rootView and loginEmailRootCl.
   */
  public FragmentOnboardingEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loginActionIv, @NonNull RelativeLayout loginActionRl,
      @NonNull TextView loginActionTextTv, @NonNull EditText loginEmailEt,
      @NonNull ProgressBar loginEmailLoadingPb, @NonNull ImageView loginEmailLogoIv,
      @NonNull TextView loginEmailNoticeTv, @NonNull ConstraintLayout loginEmailRootCl,
      @NonNull TextView loginEmailTitleTv) {
    this.rootView = rootView;
    this.loginActionIv = loginActionIv;
    this.loginActionRl = loginActionRl;
    this.loginActionTextTv = loginActionTextTv;
    this.loginEmailEt = loginEmailEt;
    this.loginEmailLoadingPb = loginEmailLoadingPb;
    this.loginEmailLogoIv = loginEmailLogoIv;
    this.loginEmailNoticeTv = loginEmailNoticeTv;
    this.loginEmailRootCl = loginEmailRootCl;
    this.loginEmailTitleTv = loginEmailTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The addView below runs only when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.login_action_iv;
      // Searches below the root only; loginEmailRootCl is filled from rootView instead of a
      // lookup.
      ImageView loginActionIv = ViewBindings.findChildViewById(rootView, id);
      if (loginActionIv == null) {
        break missingId;
      }

      id = R.id.login_action_rl;
      RelativeLayout loginActionRl = ViewBindings.findChildViewById(rootView, id);
      if (loginActionRl == null) {
        break missingId;
      }

      id = R.id.login_action_text_tv;
      TextView loginActionTextTv = ViewBindings.findChildViewById(rootView, id);
      if (loginActionTextTv == null) {
        break missingId;
      }

      id = R.id.login_email_et;
      // A view under login_email_et that is not an EditText fails the cast on assignment with
      // ClassCastException.
      EditText loginEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailEt == null) {
        break missingId;
      }

      id = R.id.login_email_loading_pb;
      ProgressBar loginEmailLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailLoadingPb == null) {
        break missingId;
      }

      id = R.id.login_email_logo_iv;
      ImageView loginEmailLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailLogoIv == null) {
        break missingId;
      }

      id = R.id.login_email_notice_tv;
      TextView loginEmailNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailNoticeTv == null) {
        break missingId;
      }

      id = R.id.login_email_title_tv;
      TextView loginEmailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailTitleTv == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and loginEmailRootCl, and must be a ConstraintLayout.
      return new FragmentOnboardingEmailBinding((ConstraintLayout) rootView, loginActionIv,
          loginActionRl, loginActionTextTv, loginEmailEt, loginEmailLoadingPb, loginEmailLogoIv,
          loginEmailNoticeTv, (ConstraintLayout) rootView, loginEmailTitleTv);
    }
    // For example, a message ending in ":id/login_email_title_tv" when the title is the only
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
