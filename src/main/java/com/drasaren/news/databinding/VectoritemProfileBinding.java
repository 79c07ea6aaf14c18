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

import com.makeramen.roundedimageview.RoundedImageView;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.customview.MagazineSubscribeButton;

public final class VectoritemProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView carouselitemMediaLinkIv;

  @NonNull
  public final TextView carouselitemMediaLinkTv;

  @NonNull
  public final TextView carouselitemMediaMainTitleTv;

  @NonNull
  public final RoundedImageView carouselitemMediaThumbnailIv;

  @NonNull
  public final MagazineSubscribeButton subscribeBtn;

  @NonNull
  public final ViewTopFlexibleBinding viewTopFlexible;

  /** The same view as carouselitemMediaMainTitleTv, which a tap lets grow. */
  @NonNull
  public final TextView descriptionTextView;

  public VectoritemProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carouselitemMediaLinkIv, @NonNull TextView carouselitemMediaLinkTv,
      @NonNull TextView carouselitemMediaMainTitleTv,
      @NonNull RoundedImageView carouselitemMediaThumbnailIv,
      @NonNull MagazineSubscribeButton subscribeBtn,
      @NonNull ViewTopFlexibleBinding viewTopFlexible) {
    this.rootView = rootView;
    this.carouselitemMediaLinkIv = carouselitemMediaLinkIv;
    this.carouselitemMediaLinkTv = carouselitemMediaLinkTv;
    this.carouselitemMediaMainTitleTv = carouselitemMediaMainTitleTv;
    this.carouselitemMediaThumbnailIv = carouselitemMediaThumbnailIv;
    this.subscribeBtn = subscribeBtn;
    this.viewTopFlexible = viewTopFlexible;
    this.descriptionTextView = carouselitemMediaMainTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VectoritemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VectoritemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vectoritem_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VectoritemProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carouselitem_media_link_iv;
      ImageView carouselitemMediaLinkIv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemMediaLinkIv == null) {
        break missingId;
      }

      id = R.id.carouselitem_media_link_tv;
      TextView carouselitemMediaLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemMediaLinkTv == null) {
        break missingId;
      }

      id = R.id.carouselitem_media_main_title_tv;
      TextView carouselitemMediaMainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemMediaMainTitleTv == null) {
        break missingId;
      }

      id = R.id.carouselitem_media_thumbnail_iv;
      RoundedImageView carouselitemMediaThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemMediaThumbnailIv == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      MagazineSubscribeButton subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.view_top_flexible;
      View viewTopFlexible = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFlexible == null) {
        break missingId;
      }
      ViewTopFlexibleBinding binding_viewTopFlexible = ViewTopFlexibleBinding.bind(viewTopFlexible);

      return new VectoritemProfileBinding((ConstraintLayout) rootView, carouselitemMediaLinkIv,
          carouselitemMediaLinkTv, carouselitemMediaMainTitleTv, carouselitemMediaThumbnailIv,
          subscribeBtn, binding_viewTopFlexible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
