/*
 * Binds the dialog_coupon_info layout: a LinearLayout root holding a copy button, declared as a
 * TextView, and an info TextView. inflate builds the tree and passes it to bind, which checks the
 * copy button first and the info text second and throws if either is absent.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class DialogCouponInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as TextView, so the layout may use a TextView or any subclass, such as Button, for
   * this id.
   */
  @NonNull
  public final TextView dialogCouponInfoCopyButton;

  @NonNull
  public final TextView dialogCouponInfoTv;

  public DialogCouponInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCouponInfoCopyButton, @NonNull TextView dialogCouponInfoTv) {
    this.rootView = rootView;
    this.dialogCouponInfoCopyButton = dialogCouponInfoCopyButton;
    this.dialogCouponInfoTv = dialogCouponInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens manually below, only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_coupon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_coupon_info_copy_button;
      TextView dialogCouponInfoCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponInfoCopyButton == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_info_tv;
      // Reached only after the copy button was found.
      TextView dialogCouponInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponInfoTv == null) {
        break missingId;
      }

      return new DialogCouponInfoBinding((LinearLayout) rootView, dialogCouponInfoCopyButton,
          dialogCouponInfoTv);
    }
    // For example, a message ending in ":id/dialog_coupon_info_tv" when the info text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
