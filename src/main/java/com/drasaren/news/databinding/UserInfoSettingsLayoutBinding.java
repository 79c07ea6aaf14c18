package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class UserInfoSettingsLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etUserHandle;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView imgUserHandleQuestion;

  @NonNull
  public final ImageView loginActionIv;

  @NonNull
  public final ProgressBar pbUserInfoLoading;

  @NonNull
  public final RelativeLayout rlUserHandle;

  @NonNull
  public final RelativeLayout rlUserInfoLogin;

  @NonNull
  public final RelativeLayout rlUserName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHandleHint;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvUserHandleError;

  @NonNull
  public final TextView tvUserHandleStart;

  @NonNull
  public final TextView tvUserNameError;

  @NonNull
  public final RelativeLayout handleInputLayout;

  @NonNull
  public final RelativeLayout btnConfirm;

  @NonNull
  public final TextView tvHandleError;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvUserHandle;

  @NonNull
  public final TextView handleHint;

  @NonNull
  public final TextView nameHint;

  public UserInfoSettingsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etUserHandle, @NonNull EditText etUserName,
      @NonNull TextView imgUserHandleQuestion, @NonNull ImageView loginActionIv,
      @NonNull ProgressBar pbUserInfoLoading, @NonNull RelativeLayout rlUserHandle,
      @NonNull RelativeLayout rlUserInfoLogin, @NonNull RelativeLayout rlUserName,
      @NonNull TextView tvConfirm, @NonNull TextView tvHandleHint, @NonNull TextView tvNameHint,
      @NonNull TextView tvUserHandleError, @NonNull TextView tvUserHandleStart,
      @NonNull TextView tvUserNameError) {
    this.rootView = rootView;
    this.etUserHandle = etUserHandle;
    this.etUserName = etUserName;
    this.imgUserHandleQuestion = imgUserHandleQuestion;
    this.loginActionIv = loginActionIv;
    this.pbUserInfoLoading = pbUserInfoLoading;
    this.rlUserHandle = rlUserHandle;
    this.rlUserInfoLogin = rlUserInfoLogin;
    this.rlUserName = rlUserName;
    this.tvConfirm = tvConfirm;
    this.tvHandleHint = tvHandleHint;
    this.tvNameHint = tvNameHint;
    this.tvUserHandleError = tvUserHandleError;
    this.tvUserHandleStart = tvUserHandleStart;
    this.tvUserNameError = tvUserNameError;
    this.handleInputLayout = rlUserHandle;
    this.btnConfirm = rlUserInfoLogin;
    this.tvHandleError = tvUserHandleError;
    this.tvNameError = tvUserNameError;
    this.tvUserHandle = tvUserHandleStart;
    this.handleHint = tvHandleHint;
    this.nameHint = tvNameHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_info_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoSettingsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_user_handle;
      EditText etUserHandle = ViewBindings.findChildViewById(rootView, id);
      if (etUserHandle == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.img_user_handle_question;
      TextView imgUserHandleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHandleQuestion == null) {
        break missingId;
      }

      id = R.id.login_action_iv;
      ImageView loginActionIv = ViewBindings.findChildViewById(rootView, id);
      if (loginActionIv == null) {
        break missingId;
      }

      id = R.id.pb_user_info_loading;
      ProgressBar pbUserInfoLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbUserInfoLoading == null) {
        break missingId;
      }

      id = R.id.rl_user_handle;
      RelativeLayout rlUserHandle = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHandle == null) {
        break missingId;
      }

      id = R.id.rl_user_info_login;
      RelativeLayout rlUserInfoLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfoLogin == null) {
        break missingId;
      }

      id = R.id.rl_user_name;
      RelativeLayout rlUserName = ViewBindings.findChildViewById(rootView, id);
      if (rlUserName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_handle_hint;
      TextView tvHandleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleHint == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_user_handle_error;
      TextView tvUserHandleError = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHandleError == null) {
        break missingId;
      }

      id = R.id.tv_user_handle_start;
      TextView tvUserHandleStart = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHandleStart == null) {
        break missingId;
      }

      id = R.id.tv_user_name_error;
      TextView tvUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameError == null) {
        break missingId;
      }

      return new UserInfoSettingsLayoutBinding((FrameLayout) rootView, etUserHandle, etUserName,
          imgUserHandleQuestion, loginActionIv, pbUserInfoLoading, rlUserHandle, rlUserInfoLogin,
          rlUserName, tvConfirm, tvHandleHint, tvNameHint, tvUserHandleError, tvUserHandleStart,
          tvUserNameError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
