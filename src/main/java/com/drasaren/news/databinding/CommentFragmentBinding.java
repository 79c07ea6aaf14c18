package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.customview.GameCenterStringToastView;
import com.drasaren.news.ui.customview.GameCenterToastView;

public final class CommentFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GameCenterStringToastView gameCenterStringToast;

  @NonNull
  public final GameCenterToastView gameCenterToast;

  @NonNull
  public final TextView imgClose;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final LinearLayout llCommentEmpty;

  @NonNull
  public final ProgressBar pbPostLoading;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final GameCenterToastView toastStringView;

  @NonNull
  public final GameCenterStringToastView stringToast;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final RelativeLayout headerView;

  public CommentFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull GameCenterStringToastView gameCenterStringToast,
      @NonNull GameCenterToastView gameCenterToast, @NonNull TextView imgClose,
      @NonNull FrameLayout inputLayout, @NonNull LinearLayout llCommentEmpty,
      @NonNull ProgressBar pbPostLoading, @NonNull RecyclerView rvComment,
      @NonNull TextView commentCountText, @NonNull RelativeLayout headerView) {
    this.rootView = rootView;
    this.commentCountText = commentCountText;
    this.headerView = headerView;
    this.gameCenterStringToast = gameCenterStringToast;
    this.gameCenterToast = gameCenterToast;
    this.imgClose = imgClose;
    this.inputLayout = inputLayout;
    this.llCommentEmpty = llCommentEmpty;
    this.pbPostLoading = pbPostLoading;
    this.rvComment = rvComment;
    this.toastStringView = gameCenterToast;
    this.stringToast = gameCenterStringToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.game_center_string_toast;
      GameCenterStringToastView gameCenterStringToast = ViewBindings.findChildViewById(rootView, id);
      if (gameCenterStringToast == null) {
        break missingId;
      }

      id = R.id.game_center_toast;
      GameCenterToastView gameCenterToast = ViewBindings.findChildViewById(rootView, id);
      if (gameCenterToast == null) {
        break missingId;
      }

      id = R.id.img_close;
      TextView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.input_layout;
      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ll_comment_empty;
      LinearLayout llCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llCommentEmpty == null) {
        break missingId;
      }

      id = R.id.pb_post_loading;
      ProgressBar pbPostLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPostLoading == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.comment_count_text;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.header_view;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new CommentFragmentBinding((FrameLayout) rootView, gameCenterStringToast,
          gameCenterToast, imgClose, inputLayout, llCommentEmpty, pbPostLoading, rvComment,
          commentCountText, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
