/*
 * Binds fragment_dialog_web: a CoordinatorLayout root holding a CommentToolbar, a loading
 * ProgressBar, a redirecting notice, a SwipeCloseWebView, an AppBarLayout, an overlay view, a
 * GameCenterToastView and a WebDialogHeader. inflate creates the tree and forwards it to bind,
 * which checks all eight children in a fixed order and returns a binding only when each is
 * present. The first absent child stops the checks, and its resource name goes into the thrown
 * exception.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.SwipeCloseWebView;
import com.drasaren.news.ui.WebDialogHeader;
import com.drasaren.news.ui.customview.GameCenterToastView;
import com.drasaren.news.ui.social.CommentToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentDialogWebBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CommentToolbar commentToolbar;

  @NonNull
  public final ProgressBar dialogWebLoadingPb;

  @NonNull
  public final TextView dialogWebRedirectingTv;

  @NonNull
  public final SwipeCloseWebView dialogWebWv;

  @NonNull
  public final AppBarLayout homeAppBar;

  /**
   * Typed as plain View, so only the presence of overlay_view is checked, not its class.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final GameCenterToastView toastView;

  @NonNull
  public final WebDialogHeader webHeader;

  /**
   * Stores the views as passed; bind is the path that ensures none is null.
   */
  public FragmentDialogWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommentToolbar commentToolbar, @NonNull ProgressBar dialogWebLoadingPb,
      @NonNull TextView dialogWebRedirectingTv, @NonNull SwipeCloseWebView dialogWebWv,
      @NonNull AppBarLayout homeAppBar, @NonNull View overlayView,
      @NonNull GameCenterToastView toastView, @NonNull WebDialogHeader webHeader) {
    this.rootView = rootView;
    this.commentToolbar = commentToolbar;
    this.dialogWebLoadingPb = dialogWebLoadingPb;
    this.dialogWebRedirectingTv = dialogWebRedirectingTv;
    this.dialogWebWv = dialogWebWv;
    this.homeAppBar = homeAppBar;
    this.overlayView = overlayView;
    this.toastView = toastView;
    this.webHeader = webHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentDialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent below only on request, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comment_toolbar;
      // Each of the eight lookups searches under rootView only, in the order toolbar, progress,
      // notice, web view, app bar, overlay, toast, header.
      CommentToolbar commentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commentToolbar == null) {
        break missingId;
      }

      id = R.id.dialog_web_loading_pb;
      ProgressBar dialogWebLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebLoadingPb == null) {
        break missingId;
      }

      id = R.id.dialog_web_redirecting_tv;
      TextView dialogWebRedirectingTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebRedirectingTv == null) {
        break missingId;
      }

      id = R.id.dialog_web_wv;
      // A view under dialog_web_wv that is not a SwipeCloseWebView fails the cast on assignment
      // with ClassCastException.
      SwipeCloseWebView dialogWebWv = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebWv == null) {
        break missingId;
      }

      // This id is homeAppBar in camel case; the layout must use that exact spelling.
      id = R.id.homeAppBar;
      AppBarLayout homeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBar == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.toast_view;
      GameCenterToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.web_header;
      WebDialogHeader webHeader = ViewBindings.findChildViewById(rootView, id);
      if (webHeader == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout.
      return new FragmentDialogWebBinding((CoordinatorLayout) rootView, commentToolbar,
          dialogWebLoadingPb, dialogWebRedirectingTv, dialogWebWv, homeAppBar, overlayView,
          toastView, webHeader);
    }
    // For example, a message ending in ":id/toast_view" when the toast view is the first absent
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
