/*
 * Binds dialog_email_invalid, a LinearLayout root whose only required child is the action
 * TextView. inflate builds the tree and forwards it to bind, which looks that child up and either
 * returns the binding or throws naming the id.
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

public final class DialogEmailInvalidBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogActionTv;

  public DialogEmailInvalidBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogActionTv) {
    this.rootView = rootView;
    this.dialogActionTv = dialogActionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual and optional; parent must be non-null if it is requested.
    View root = inflater.inflate(R.layout.dialog_email_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailInvalidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_action_tv;
      // The root itself is not searched, only what lies under it.
      TextView dialogActionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionTv == null) {
        break missingId;
      }

      return new DialogEmailInvalidBinding((LinearLayout) rootView, dialogActionTv);
    }
    // A missing action view gives a message ending in ":id/dialog_action_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
