/*
 * Binds the dialog_coupon layout: a LinearLayout root with an action text, a coupon info layout, a
 * coupon image, a source text and a title. inflate creates the tree and forwards it to bind. bind
 * finds the five children in order and throws on the first absent one, so a returned binding has
 * every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class DialogCouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogActionTv;

  @NonNull
  public final LinearLayout dialogCouponInfoLayout;

  @NonNull
  public final ImageView dialogCouponIv;

  @NonNull
  public final TextView dialogCouponSourceTv;

  @NonNull
  public final TextView dialogTitleTv;

  public DialogCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogActionTv,
      @NonNull LinearLayout dialogCouponInfoLayout, @NonNull ImageView dialogCouponIv,
      @NonNull TextView dialogCouponSourceTv, @NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogActionTv = dialogActionTv;
    this.dialogCouponInfoLayout = dialogCouponInfoLayout;
    this.dialogCouponIv = dialogCouponIv;
    this.dialogCouponSourceTv = dialogCouponSourceTv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params, but the inflater does not attach to it; the manual
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_action_tv;
      // The search covers descendants only, not the root.
      TextView dialogActionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionTv == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_info_layout;
      // Cast to LinearLayout on assignment; a different view type under this id throws
      // ClassCastException.
      LinearLayout dialogCouponInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponInfoLayout == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_iv;
      ImageView dialogCouponIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponIv == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_source_tv;
      TextView dialogCouponSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponSourceTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new DialogCouponBinding((LinearLayout) rootView, dialogActionTv,
          dialogCouponInfoLayout, dialogCouponIv, dialogCouponSourceTv, dialogTitleTv);
    }
    // A missing coupon image yields a message ending in ":id/dialog_coupon_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
