/*
 * Binds the comment_item layout: a ConstraintLayout root with a more-menu frame and its anchor,
 * like and reply icons and rows, a user name row, created time, full and tag names, a divider, the
 * comment text and a show-replies label. inflate is the only factory here: it inflates, optionally
 * attaches, and then does the id lookups itself, throwing on the first absent view. The comment
 * text is exposed under two field names that refer to one view.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.customview.CustomEllipsizeTextView;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgReply;

  @NonNull
  public final View line28;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final CustomEllipsizeTextView tvCommentContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShowReply;

  @NonNull
  public final TextView tvUserCreatedTime;

  @NonNull
  public final TextView tvUserFullName;

  @NonNull
  public final TextView tvUserTagName;

  @NonNull
  public final View viewMoreAnchor;

  /**
   * Points at the same view as tvCommentContent, set from the same argument, so changes through
   * either name act on one CustomEllipsizeTextView.
   */
  @NonNull
  public final CustomEllipsizeTextView contentText;

  /**
   * Takes fourteen views plus the root; contentText is not a parameter but is copied from
   * tvCommentContent.
   */
  public CommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flMore,
      @NonNull ImageView imgLike, @NonNull ImageView imgReply, @NonNull View line28,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llReply, @NonNull LinearLayout llUserName,
      @NonNull CustomEllipsizeTextView tvCommentContent, @NonNull TextView tvLike,
      @NonNull TextView tvShowReply, @NonNull TextView tvUserCreatedTime,
      @NonNull TextView tvUserFullName, @NonNull TextView tvUserTagName,
      @NonNull View viewMoreAnchor) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.imgLike = imgLike;
    this.imgReply = imgReply;
    this.line28 = line28;
    this.llLike = llLike;
    this.llReply = llReply;
    this.llUserName = llUserName;
    this.tvCommentContent = tvCommentContent;
    this.tvLike = tvLike;
    this.tvShowReply = tvShowReply;
    this.tvUserCreatedTime = tvUserCreatedTime;
    this.tvUserFullName = tvUserFullName;
    this.tvUserTagName = tvUserTagName;
    this.viewMoreAnchor = viewMoreAnchor;
    // Aliases rather than looks up, so it can never differ from tvCommentContent.
    this.contentText = tvCommentContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent below only on request, which
    // requires a non-null parent; with a parent, layout params for the root come from it.
    View rootView = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_more;
      // Lookups run in a fixed order starting here; findChildViewById only searches below
      // rootView, so the root's own id cannot match.
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_reply;
      ImageView imgReply = ViewBindings.findChildViewById(rootView, id);
      if (imgReply == null) {
        break missingId;
      }

      id = R.id.img_user_photo;
      ImageView imgUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = R.id.line_28;
      // Typed as plain View, so this check only tests that something carries line_28.
      View line28 = ViewBindings.findChildViewById(rootView, id);
      if (line28 == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      // The found view is cast to CustomEllipsizeTextView on assignment, so a plain TextView under
      // tv_comment_content throws ClassCastException.
      CustomEllipsizeTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_show_reply;
      TextView tvShowReply = ViewBindings.findChildViewById(rootView, id);
      if (tvShowReply == null) {
        break missingId;
      }

      id = R.id.tv_user_created_time;
      TextView tvUserCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_user_full_name;
      TextView tvUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFullName == null) {
        break missingId;
      }

      id = R.id.tv_user_tag_name;
      TextView tvUserTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTagName == null) {
        break missingId;
      }

      id = R.id.view_more;
      ImageView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.view_more_anchor;
      // Typed as View, so this lookup only checks that something carries view_more_anchor.
      View viewMoreAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreAnchor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; every view passed here has cleared its null check by
      // now.
      return new CommentItemBinding((ConstraintLayout) rootView, flMore, imgLike, imgReply, line28,
          llLike, llReply, llUserName, tvCommentContent, tvLike, tvShowReply, tvUserCreatedTime,
          tvUserFullName, tvUserTagName, viewMoreAnchor);
    }
    // The error names the first absent id in lookup order, for example a message ending in
    // ":id/tv_like" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
