/*
 * Gives typed access to the user_info_verify_dialog layout, a LinearLayout root with one text view
 * held as tvDialogResult. Every path goes through bind, which requires that child.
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

public final class UserInfoVerifyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogResult;

  public UserInfoVerifyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogResult) {
    this.rootView = rootView;
    this.tvDialogResult = tvDialogResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root for bind.
    View root = inflater.inflate(R.layout.user_info_verify_dialog, parent, false);
    if (attachToParent) {
      // A null parent with a true flag throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoVerifyDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_dialog_result;
      // Null when the root is not a ViewGroup or no child subtree carries the id; either case
      // takes the break.
      TextView tvDialogResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UserInfoVerifyDialogBinding((LinearLayout) rootView, tvDialogResult);
    }
    // With only one lookup, the message can only ever name tv_dialog_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
