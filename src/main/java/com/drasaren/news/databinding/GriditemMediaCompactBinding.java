/*
 * Binds griditem_media_compact: a ConstraintLayout root with main and sub titles, a subscript
 * layout and text, a thumbnail and a time label. inflate builds the tree and forwards it to bind,
 * which checks the six children in a fixed order and builds the binding only when each is present.
 * The first absent child ends the checks, and its name goes into the exception.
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

public final class GriditemMediaCompactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView griditemMediaMainTitleTv;

  @NonNull
  public final TextView griditemMediaSubTitleTv;

  /**
   * Kept apart from the subscript TextView, so the container and the text can be reached
   * independently.
   */
  @NonNull
  public final LinearLayout griditemMediaSubscriptLayout;

  @NonNull
  public final TextView griditemMediaSubscriptTv;

  @NonNull
  public final ImageView griditemMediaThumbnailIv;

  @NonNull
  public final TextView griditemMediaTimeTv;

  /**
   * Assigns the views as given; only bind checks them for null.
   */
  public GriditemMediaCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView griditemMediaMainTitleTv, @NonNull TextView griditemMediaSubTitleTv,
      @NonNull LinearLayout griditemMediaSubscriptLayout,
      @NonNull TextView griditemMediaSubscriptTv, @NonNull ImageView griditemMediaThumbnailIv,
      @NonNull TextView griditemMediaTimeTv) {
    this.rootView = rootView;
    this.griditemMediaMainTitleTv = griditemMediaMainTitleTv;
    this.griditemMediaSubTitleTv = griditemMediaSubTitleTv;
    this.griditemMediaSubscriptLayout = griditemMediaSubscriptLayout;
    this.griditemMediaSubscriptTv = griditemMediaSubscriptTv;
    this.griditemMediaThumbnailIv = griditemMediaThumbnailIv;
    this.griditemMediaTimeTv = griditemMediaTimeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemMediaCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemMediaCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only shapes layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.griditem_media_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemMediaCompactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.griditem_media_main_title_tv;
      // Each lookup searches under rootView, never the root itself.
      TextView griditemMediaMainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (griditemMediaMainTitleTv == null) {
        break missingId;
      }

      id = R.id.griditem_media_sub_title_tv;
      TextView griditemMediaSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (griditemMediaSubTitleTv == null) {
        break missingId;
      }

      id = R.id.griditem_media_subscript_layout;
      // Cast to LinearLayout on assignment; another view type under this id throws
      // ClassCastException.
      LinearLayout griditemMediaSubscriptLayout = ViewBindings.findChildViewById(rootView, id);
      if (griditemMediaSubscriptLayout == null) {
        break missingId;
      }

      id = R.id.griditem_media_subscript_tv;
      TextView griditemMediaSubscriptTv = ViewBindings.findChildViewById(rootView, id);
      if (griditemMediaSubscriptTv == null) {
        break missingId;
      }

      id = R.id.griditem_media_thumbnail_iv;
      ImageView griditemMediaThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (griditemMediaThumbnailIv == null) {
        break missingId;
      }

      id = R.id.griditem_media_time_tv;
      TextView griditemMediaTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (griditemMediaTimeTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      return new GriditemMediaCompactBinding((ConstraintLayout) rootView, griditemMediaMainTitleTv,
          griditemMediaSubTitleTv, griditemMediaSubscriptLayout, griditemMediaSubscriptTv,
          griditemMediaThumbnailIv, griditemMediaTimeTv);
    }
    // For example, a message ending in ":id/griditem_media_time_tv" when only the time label is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
