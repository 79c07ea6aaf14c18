/*
 * Binds the carouselitem_media_large layout: a ConstraintLayout root with main and sub titles, a
 * subscript layout and text, a thumbnail, a time label and a CommentCounter. inflate builds the
 * tree and forwards it to bind. bind checks seven children in a fixed order and builds the binding
 * only if all are present, so no field is ever null. On the first absent child it stops and throws
 * with that child's resource name.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.social.CommentCounter;

public final class CarouselitemMediaLargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView carouselitemMediaMainTitleTv;

  @NonNull
  public final TextView carouselitemMediaSubTitleTv;

  @NonNull
  public final LinearLayout carouselitemMediaSubscriptLayout;

  @NonNull
  public final TextView carouselitemMediaSubscriptTv;

  @NonNull
  public final ImageView carouselitemMediaThumbnailIv;

  @NonNull
  public final TextView carouselitemMediaTimeTv;

  /**
   * Typed as CommentCounter; the layout must declare that class under cl_comment_counter.
   */
  @NonNull
  public final CommentCounter clCommentCounter;

  /**
   * Assigns the views as given; bind is what guarantees they are non-null and drawn from one tree.
   */
  public CarouselitemMediaLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carouselitemMediaMainTitleTv,
      @NonNull TextView carouselitemMediaSubTitleTv,
      @NonNull LinearLayout carouselitemMediaSubscriptLayout,
      @NonNull TextView carouselitemMediaSubscriptTv,
      @NonNull ImageView carouselitemMediaThumbnailIv, @NonNull TextView carouselitemMediaTimeTv,
      @NonNull CommentCounter clCommentCounter) {
    this.rootView = rootView;
    this.carouselitemMediaMainTitleTv = carouselitemMediaMainTitleTv;
    this.carouselitemMediaSubTitleTv = carouselitemMediaSubTitleTv;
    this.carouselitemMediaSubscriptLayout = carouselitemMediaSubscriptLayout;
    this.carouselitemMediaSubscriptTv = carouselitemMediaSubscriptTv;
    this.carouselitemMediaThumbnailIv = carouselitemMediaThumbnailIv;
    this.carouselitemMediaTimeTv = carouselitemMediaTimeTv;
    this.clCommentCounter = clCommentCounter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselitemMediaLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselitemMediaLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and a non-null parent only supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.carouselitem_media_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselitemMediaLargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carouselitem_media_main_title_tv;
      // Searches below rootView, skipping the root itself.
      TextView carouselitemMediaMainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemMediaMainTitleTv == null) {
        break missingId;
      }

      id = R.id.carouselitem_media_sub_title_tv;
      TextView carouselitemMediaSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemMediaSubTitleTv == null) {
        break missingId;
      }

      id = R.id.carouselitem_media_subscript_layout;
      LinearLayout carouselitemMediaSubscriptLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemMediaSubscriptLayout == null) {
        break missingId;
      }

      id = R.id.carouselitem_media_subscript_tv;
      TextView carouselitemMediaSubscriptTv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemMediaSubscriptTv == null) {
        break missingId;
      }

      id = R.id.carouselitem_media_thumbnail_iv;
      ImageView carouselitemMediaThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemMediaThumbnailIv == null) {
        break missingId;
      }

      id = R.id.carouselitem_media_time_tv;
      // Checked sixth, so if both the time label and the comment counter are absent, only
      // carouselitem_media_time_tv is named.
      TextView carouselitemMediaTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemMediaTimeTv == null) {
        break missingId;
      }

      id = R.id.cl_comment_counter;
      // The found view is cast to CommentCounter on assignment, so a view of another class under
      // this id throws ClassCastException.
      CommentCounter clCommentCounter = ViewBindings.findChildViewById(rootView, id);
      if (clCommentCounter == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root.
      return new CarouselitemMediaLargeBinding((ConstraintLayout) rootView,
          carouselitemMediaMainTitleTv, carouselitemMediaSubTitleTv,
          carouselitemMediaSubscriptLayout, carouselitemMediaSubscriptTv,
          carouselitemMediaThumbnailIv, carouselitemMediaTimeTv, clCommentCounter);
    }
    // Turns the int id into a name for the message, such as one ending in
    // ":id/cl_comment_counter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
