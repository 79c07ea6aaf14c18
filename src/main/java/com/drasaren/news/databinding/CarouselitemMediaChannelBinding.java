/*
 * Binds the carouselitem_media_channel layout: a ConstraintLayout root with a main title, a
 * subscript layout and text, a thumbnail and a MagazineSubscribeButton. inflate builds the tree
 * and hands it to bind, which looks up the five children in order. It returns a binding only if
 * every one exists; otherwise it throws with the first absent id's name.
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
import com.drasaren.news.ui.customview.MagazineSubscribeButton;

public final class CarouselitemMediaChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView carouselitemMediaMainTitleTv;

  @NonNull
  public final LinearLayout carouselitemMediaSubscriptLayout;

  @NonNull
  public final TextView carouselitemMediaSubscriptTv;

  @NonNull
  public final ImageView carouselitemMediaThumbnailIv;

  /**
   * Typed as MagazineSubscribeButton, so the layout must use that class under
   * magazine_subscribe_btn.
   */
  @NonNull
  public final MagazineSubscribeButton magazineSubscribeBtn;

  /**
   * Stores the views unchecked; bind is what ensures they are non-null and from one tree.
   */
  public CarouselitemMediaChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carouselitemMediaMainTitleTv,
      @NonNull LinearLayout carouselitemMediaSubscriptLayout,
      @NonNull TextView carouselitemMediaSubscriptTv,
      @NonNull ImageView carouselitemMediaThumbnailIv,
      @NonNull MagazineSubscribeButton magazineSubscribeBtn) {
    this.rootView = rootView;
    this.carouselitemMediaMainTitleTv = carouselitemMediaMainTitleTv;
    this.carouselitemMediaSubscriptLayout = carouselitemMediaSubscriptLayout;
    this.carouselitemMediaSubscriptTv = carouselitemMediaSubscriptTv;
    this.carouselitemMediaThumbnailIv = carouselitemMediaThumbnailIv;
    this.magazineSubscribeBtn = magazineSubscribeBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselitemMediaChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselitemMediaChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below. A given parent shapes the root's layout params, and it is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.carouselitem_media_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselitemMediaChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carouselitem_media_main_title_tv;
      // Only children of rootView are searched; the root's own id never matches.
      TextView carouselitemMediaMainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemMediaMainTitleTv == null) {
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

      id = R.id.magazine_subscribe_btn;
      // Assignment casts the found view, so a magazine_subscribe_btn of another class throws
      // ClassCastException rather than reaching the null check.
      MagazineSubscribeButton magazineSubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (magazineSubscribeBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      return new CarouselitemMediaChannelBinding((ConstraintLayout) rootView,
          carouselitemMediaMainTitleTv, carouselitemMediaSubscriptLayout,
          carouselitemMediaSubscriptTv, carouselitemMediaThumbnailIv, magazineSubscribeBtn);
    }
    // A layout without the thumbnail yields a message ending in
    // ":id/carouselitem_media_thumbnail_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
