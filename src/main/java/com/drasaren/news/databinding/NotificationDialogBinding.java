/*
 * Gives typed access to the notification_dialog layout, a LinearLayout root with two FrameLayouts
 * stored as flNotificationDialogAllow and flNotificationDialogDisallow. The inflate overloads
 * create the tree and call bind, which requires both children and throws naming the first id it
 * cannot find.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class NotificationDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNotificationDialogAllow;

  @NonNull
  public final FrameLayout flNotificationDialogDisallow;

  public NotificationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNotificationDialogAllow,
      @NonNull FrameLayout flNotificationDialogDisallow) {
    this.rootView = rootView;
    this.flNotificationDialogAllow = flNotificationDialogAllow;
    this.flNotificationDialogDisallow = flNotificationDialogDisallow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here so the inflater returns the layout root; attaching is done below by hand.
    View root = inflater.inflate(R.layout.notification_dialog, parent, false);
    if (attachToParent) {
      // A null parent with a true flag throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The allow container is looked up first, so when both are missing the message names
    // fl_notification_dialog_allow.
    missingId: {
      id = R.id.fl_notification_dialog_allow;
      FrameLayout flNotificationDialogAllow = ViewBindings.findChildViewById(rootView, id);
      if (flNotificationDialogAllow == null) {
        break missingId;
      }

      id = R.id.fl_notification_dialog_disallow;
      FrameLayout flNotificationDialogDisallow = ViewBindings.findChildViewById(rootView, id);
      if (flNotificationDialogDisallow == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException.
      return new NotificationDialogBinding((LinearLayout) rootView, flNotificationDialogAllow,
          flNotificationDialogDisallow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
