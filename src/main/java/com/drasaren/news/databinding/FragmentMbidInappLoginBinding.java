package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentMbidInappLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupLoadState;

  @NonNull
  public final Group groupReadyState;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView loginActionIv;

  @NonNull
  public final RelativeLayout loginActionRl;

  @NonNull
  public final ProgressBar loginEmailLoadingPb;

  @NonNull
  public final TextView loginLogoFrom;

  @NonNull
  public final ImageView loginLogoIv;

  @NonNull
  public final TextView mbidAccountEmail;

  @NonNull
  public final TextView mbidAccountUserName;

  @NonNull
  public final TextView mbidConfirmingEmailTv;

  @NonNull
  public final TextView mbidLoginSkip;

  @NonNull
  public final LinearLayout viewAccountItem;

  @NonNull
  public final LinearLayout accountView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView confirmingEmailText;

  @NonNull
  public final ConstraintLayout contentView;

  public FragmentMbidInappLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group groupLoadState,
      @NonNull Group groupReadyState, @NonNull ProgressBar loadingView,
      @NonNull ImageView loginActionIv, @NonNull RelativeLayout loginActionRl,
      @NonNull ProgressBar loginEmailLoadingPb, @NonNull TextView loginLogoFrom,
      @NonNull ImageView loginLogoIv, @NonNull TextView mbidAccountEmail,
      @NonNull TextView mbidAccountUserName, @NonNull TextView mbidConfirmingEmailTv,
      @NonNull TextView mbidLoginSkip, @NonNull LinearLayout viewAccountItem) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.groupLoadState = groupLoadState;
    this.groupReadyState = groupReadyState;
    this.loadingView = loadingView;
    this.loginActionIv = loginActionIv;
    this.loginActionRl = loginActionRl;
    this.loginEmailLoadingPb = loginEmailLoadingPb;
    this.loginLogoFrom = loginLogoFrom;
    this.loginLogoIv = loginLogoIv;
    this.mbidAccountEmail = mbidAccountEmail;
    this.mbidAccountUserName = mbidAccountUserName;
    this.mbidConfirmingEmailTv = mbidConfirmingEmailTv;
    this.mbidLoginSkip = mbidLoginSkip;
    this.viewAccountItem = viewAccountItem;
    this.accountView = viewAccountItem;
    this.emailText = mbidAccountEmail;
    this.userNameText = mbidAccountUserName;
    this.confirmingEmailText = mbidConfirmingEmailTv;
    this.contentView = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMbidInappLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMbidInappLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mbid_inapp_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMbidInappLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.group_load_state;
      Group groupLoadState = ViewBindings.findChildViewById(rootView, id);
      if (groupLoadState == null) {
        break missingId;
      }

      id = R.id.group_ready_state;
      Group groupReadyState = ViewBindings.findChildViewById(rootView, id);
      if (groupReadyState == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login_action_iv;
      ImageView loginActionIv = ViewBindings.findChildViewById(rootView, id);
      if (loginActionIv == null) {
        break missingId;
      }

      id = R.id.login_action_rl;
      RelativeLayout loginActionRl = ViewBindings.findChildViewById(rootView, id);
      if (loginActionRl == null) {
        break missingId;
      }

      id = R.id.login_email_loading_pb;
      ProgressBar loginEmailLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailLoadingPb == null) {
        break missingId;
      }

      id = R.id.login_logo_from;
      TextView loginLogoFrom = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoFrom == null) {
        break missingId;
      }

      id = R.id.login_logo_iv;
      ImageView loginLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoIv == null) {
        break missingId;
      }

      id = R.id.mbid_account_email;
      TextView mbidAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (mbidAccountEmail == null) {
        break missingId;
      }

      id = R.id.mbid_account_user_name;
      TextView mbidAccountUserName = ViewBindings.findChildViewById(rootView, id);
      if (mbidAccountUserName == null) {
        break missingId;
      }

      id = R.id.mbid_confirming_email_tv;
      TextView mbidConfirmingEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (mbidConfirmingEmailTv == null) {
        break missingId;
      }

      id = R.id.mbid_login_skip;
      TextView mbidLoginSkip = ViewBindings.findChildViewById(rootView, id);
      if (mbidLoginSkip == null) {
        break missingId;
      }

      id = R.id.view_account_item;
      LinearLayout viewAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountItem == null) {
        break missingId;
      }

      return new FragmentMbidInappLoginBinding((ConstraintLayout) rootView, contentLayout,
          groupLoadState, groupReadyState, loadingView, loginActionIv, loginActionRl,
          loginEmailLoadingPb, loginLogoFrom, loginLogoIv, mbidAccountEmail, mbidAccountUserName,
          mbidConfirmingEmailTv, mbidLoginSkip, viewAccountItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
