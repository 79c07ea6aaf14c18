package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class CommentToolbarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final LinearLayout defaultActions;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final View extraFooter;

  @NonNull
  public final View extraHeader;

  @NonNull
  public final LinearLayout extraSection;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final LinearLayout focusedActions;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentAction;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout peekSection;

  @NonNull
  public final Group previewGroup;

  @NonNull
  public final LinearLayout promoteView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView userHandleText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout commentSheet;

  @NonNull
  public final LinearLayout actionView;

  public CommentToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clPreview, @NonNull TextView commentText,
      @NonNull LinearLayout defaultActions, @NonNull TextView emptyHint,
      @NonNull ImageView emptyIcon, @NonNull EditText etComment, @NonNull View extraFooter,
      @NonNull View extraHeader, @NonNull LinearLayout extraSection,
      @NonNull FrameLayout flComment, @NonNull LinearLayout focusedActions,
      @NonNull ImageView imgComment, @NonNull ImageView imgLike, @NonNull ImageView imgShare,
      @NonNull LinearLayout inputView, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llCommentAction, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare,
      @NonNull LinearLayout peekSection, @NonNull Group previewGroup,
      @NonNull LinearLayout promoteView, @NonNull LinearLayout toolbar,
      @NonNull TextView tvComment, @NonNull TextView tvCommentCount, @NonNull TextView tvLike,
      @NonNull TextView tvSend, @NonNull TextView userHandleText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.clPreview = clPreview;
    this.commentText = commentText;
    this.defaultActions = defaultActions;
    this.emptyHint = emptyHint;
    this.emptyIcon = emptyIcon;
    this.etComment = etComment;
    this.extraFooter = extraFooter;
    this.extraHeader = extraHeader;
    this.extraSection = extraSection;
    this.flComment = flComment;
    this.focusedActions = focusedActions;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.inputView = inputView;
    this.llComment = llComment;
    this.llCommentAction = llCommentAction;
    this.llLike = llLike;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.peekSection = peekSection;
    this.previewGroup = previewGroup;
    this.promoteView = promoteView;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvLike = tvLike;
    this.tvSend = tvSend;
    this.userHandleText = userHandleText;
    this.userNameText = userNameText;
    this.rootLayout = rootView;
    this.bottomSheet = clPreview;
    this.commentSheet = clPreview;
    this.actionView = llCommentAction;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_preview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.default_actions;
      LinearLayout defaultActions = ViewBindings.findChildViewById(rootView, id);
      if (defaultActions == null) {
        break missingId;
      }

      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.extra_footer;
      View extraFooter = ViewBindings.findChildViewById(rootView, id);
      if (extraFooter == null) {
        break missingId;
      }

      id = R.id.extra_header;
      View extraHeader = ViewBindings.findChildViewById(rootView, id);
      if (extraHeader == null) {
        break missingId;
      }

      id = R.id.extra_section;
      LinearLayout extraSection = ViewBindings.findChildViewById(rootView, id);
      if (extraSection == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.focused_actions;
      LinearLayout focusedActions = ViewBindings.findChildViewById(rootView, id);
      if (focusedActions == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.input_view;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_action;
      LinearLayout llCommentAction = ViewBindings.findChildViewById(rootView, id);
      if (llCommentAction == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.peek_section;
      LinearLayout peekSection = ViewBindings.findChildViewById(rootView, id);
      if (peekSection == null) {
        break missingId;
      }

      id = R.id.preview_group;
      Group previewGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewGroup == null) {
        break missingId;
      }

      id = R.id.promote_view;
      LinearLayout promoteView = ViewBindings.findChildViewById(rootView, id);
      if (promoteView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.user_handle_text;
      TextView userHandleText = ViewBindings.findChildViewById(rootView, id);
      if (userHandleText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new CommentToolbarBinding((CoordinatorLayout) rootView, clPreview, commentText,
          defaultActions, emptyHint, emptyIcon, etComment, extraFooter, extraHeader, extraSection,
          flComment, focusedActions, imgComment, imgLike, imgShare, inputView, llComment,
          llCommentAction, llLike, llRoot, llShare, peekSection, previewGroup, promoteView,
          toolbar, tvComment, tvCommentCount, tvLike, tvSend, userHandleText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
