/*
 * Binds griditem_channel_checkbox: a ConstraintLayout root with a title TextView and a thumbnail
 * ImageView. inflate builds the tree and forwards it to bind, which checks the title and then the
 * thumbnail and throws on the first absent one. The root is exposed both as rootView and root.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class GriditemChannelCheckboxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMediaMainTitleTv;

  @NonNull
  public final ImageView itemMediaThumbnailIv;

  /**
   * The same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout root;

  public GriditemChannelCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMediaMainTitleTv, @NonNull ImageView itemMediaThumbnailIv,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.itemMediaMainTitleTv = itemMediaMainTitleTv;
    this.itemMediaThumbnailIv = itemMediaThumbnailIv;
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemChannelCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemChannelCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.griditem_channel_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemChannelCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_media_main_title_tv;
      // Searches below the root only.
      TextView itemMediaMainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMediaMainTitleTv == null) {
        break missingId;
      }

      id = R.id.item_media_thumbnail_iv;
      ImageView itemMediaThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMediaThumbnailIv == null) {
        break missingId;
      }

      // The root is cast twice and must be a ConstraintLayout.
      return new GriditemChannelCheckboxBinding((ConstraintLayout) rootView, itemMediaMainTitleTv,
          itemMediaThumbnailIv, (ConstraintLayout) rootView);
    }
    // For example, a message ending in ":id/item_media_thumbnail_iv" when the thumbnail is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
