/*
 * Binds the carouselitem_banner layout: a ConstraintLayout root with an image, main and sub
 * titles, a shadow view, and a subscript layout and subscript TextView. inflate creates the tree
 * and forwards it to bind, which checks all six children in a fixed order and builds the binding
 * only when each is present. Every field is final and set once in the constructor, so a binding
 * from bind always points at the views of one inflated tree.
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

public final class CarouselitemBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView carouselitemBannerIv;

  @NonNull
  public final TextView carouselitemBannerMainTitleTv;

  /**
   * Typed as plain View, so the layout may use any View subclass for this id.
   */
  @NonNull
  public final View carouselitemBannerShadowV;

  @NonNull
  public final TextView carouselitemBannerSubTitleTv;

  /**
   * Stored apart from the subscript TextView, so code can reach the container and the text
   * independently.
   */
  @NonNull
  public final LinearLayout carouselitemBannerSubscriptLayout;

  @NonNull
  public final TextView carouselitemBannerSubscriptTv;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees they are
   * non-null and come from one tree.
   */
  public CarouselitemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carouselitemBannerIv, @NonNull TextView carouselitemBannerMainTitleTv,
      @NonNull View carouselitemBannerShadowV, @NonNull TextView carouselitemBannerSubTitleTv,
      @NonNull LinearLayout carouselitemBannerSubscriptLayout,
      @NonNull TextView carouselitemBannerSubscriptTv) {
    this.rootView = rootView;
    this.carouselitemBannerIv = carouselitemBannerIv;
    this.carouselitemBannerMainTitleTv = carouselitemBannerMainTitleTv;
    this.carouselitemBannerShadowV = carouselitemBannerShadowV;
    this.carouselitemBannerSubTitleTv = carouselitemBannerSubTitleTv;
    this.carouselitemBannerSubscriptLayout = carouselitemBannerSubscriptLayout;
    this.carouselitemBannerSubscriptTv = carouselitemBannerSubscriptTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselitemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselitemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the addView below runs only when asked,
    // and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.carouselitem_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselitemBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carouselitem_banner_iv;
      // Lookups run in the order image, main title, shadow, sub title, subscript layout, subscript
      // text; with several views absent, only the first in this order is reported.
      ImageView carouselitemBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemBannerIv == null) {
        break missingId;
      }

      id = R.id.carouselitem_banner_main_title_tv;
      TextView carouselitemBannerMainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemBannerMainTitleTv == null) {
        break missingId;
      }

      id = R.id.carouselitem_banner_shadow_v;
      // Asked for as View, so this check only tests presence, not type.
      View carouselitemBannerShadowV = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemBannerShadowV == null) {
        break missingId;
      }

      id = R.id.carouselitem_banner_sub_title_tv;
      TextView carouselitemBannerSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemBannerSubTitleTv == null) {
        break missingId;
      }

      id = R.id.carouselitem_banner_subscript_layout;
      // The result is cast to LinearLayout on assignment; an id bound to another view type throws
      // ClassCastException here rather than reaching the null check.
      LinearLayout carouselitemBannerSubscriptLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemBannerSubscriptLayout == null) {
        break missingId;
      }

      id = R.id.carouselitem_banner_subscript_tv;
      TextView carouselitemBannerSubscriptTv = ViewBindings.findChildViewById(rootView, id);
      if (carouselitemBannerSubscriptTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CarouselitemBannerBinding((ConstraintLayout) rootView, carouselitemBannerIv,
          carouselitemBannerMainTitleTv, carouselitemBannerShadowV, carouselitemBannerSubTitleTv,
          carouselitemBannerSubscriptLayout, carouselitemBannerSubscriptTv);
    }
    // getResourceName maps the int id back to its name, so a missing shadow view gives a message
    // ending in ":id/carouselitem_banner_shadow_v".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
