/*
 * Binds the ad_native_banner layout: a FrameLayout root holding a FrameLayout container and a
 * label TextView. inflate builds the tree and forwards it to bind. bind looks up the container
 * first and the label second and throws if either is absent, so a returned binding always has
 * both.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class AdNativeBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adNativeBannerContainer;

  @NonNull
  public final TextView adNativeBannerLabelTv;

  public AdNativeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adNativeBannerContainer, @NonNull TextView adNativeBannerLabelTv) {
    this.rootView = rootView;
    this.adNativeBannerContainer = adNativeBannerContainer;
    this.adNativeBannerLabelTv = adNativeBannerLabelTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout field widened to View.
    return rootView;
  }

  @NonNull
  public static AdNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent, when given, only shapes the root's
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.ad_native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_native_banner_container;
      FrameLayout adNativeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adNativeBannerContainer == null) {
        break missingId;
      }

      id = R.id.ad_native_banner_label_tv;
      // Reached only once the container was found, so an error here means the label alone is
      // missing.
      TextView adNativeBannerLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (adNativeBannerLabelTv == null) {
        break missingId;
      }

      return new AdNativeBannerBinding((FrameLayout) rootView, adNativeBannerContainer,
          adNativeBannerLabelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name, for example one ending in
    // ":id/ad_native_banner_label_tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
