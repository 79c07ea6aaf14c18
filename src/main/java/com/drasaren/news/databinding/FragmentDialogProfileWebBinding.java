package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentDialogProfileWebBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView dialogWebCloseImg;

  @NonNull
  public final TextView dialogWebCloseIv;

  @NonNull
  public final WebView dialogWebWv;

  @NonNull
  public final AppBarLayout homeAppBar;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView webControlBack;

  @NonNull
  public final ImageView webControlForward;

  @NonNull
  public final LinearLayout webControlLayout;

  @NonNull
  public final ImageView webControlRefresh;

  @NonNull
  public final ImageView webControlSend;

  @NonNull
  public final WebView webView;

  public FragmentDialogProfileWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView dialogWebCloseImg, @NonNull TextView dialogWebCloseIv,
      @NonNull WebView dialogWebWv, @NonNull AppBarLayout homeAppBar,
      @NonNull ProgressBar loadingBar, @NonNull ImageView webControlBack,
      @NonNull ImageView webControlForward, @NonNull LinearLayout webControlLayout,
      @NonNull ImageView webControlRefresh, @NonNull ImageView webControlSend) {
    this.rootView = rootView;
    this.dialogWebCloseImg = dialogWebCloseImg;
    this.dialogWebCloseIv = dialogWebCloseIv;
    this.dialogWebWv = dialogWebWv;
    this.homeAppBar = homeAppBar;
    this.loadingBar = loadingBar;
    this.webControlBack = webControlBack;
    this.webControlForward = webControlForward;
    this.webControlLayout = webControlLayout;
    this.webControlRefresh = webControlRefresh;
    this.webControlSend = webControlSend;
    this.webView = dialogWebWv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogProfileWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogProfileWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_profile_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogProfileWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_web_close_img;
      TextView dialogWebCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebCloseImg == null) {
        break missingId;
      }

      id = R.id.dialog_web_close_iv;
      TextView dialogWebCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_web_wv;
      WebView dialogWebWv = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebWv == null) {
        break missingId;
      }

      id = R.id.homeAppBar;
      AppBarLayout homeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBar == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.web_control_back;
      ImageView webControlBack = ViewBindings.findChildViewById(rootView, id);
      if (webControlBack == null) {
        break missingId;
      }

      id = R.id.web_control_forward;
      ImageView webControlForward = ViewBindings.findChildViewById(rootView, id);
      if (webControlForward == null) {
        break missingId;
      }

      id = R.id.web_control_layout;
      LinearLayout webControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (webControlLayout == null) {
        break missingId;
      }

      id = R.id.web_control_refresh;
      ImageView webControlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (webControlRefresh == null) {
        break missingId;
      }

      id = R.id.web_control_send;
      ImageView webControlSend = ViewBindings.findChildViewById(rootView, id);
      if (webControlSend == null) {
        break missingId;
      }

      return new FragmentDialogProfileWebBinding((CoordinatorLayout) rootView, dialogWebCloseImg,
          dialogWebCloseIv, dialogWebWv, homeAppBar, loadingBar, webControlBack, webControlForward,
          webControlLayout, webControlRefresh, webControlSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
