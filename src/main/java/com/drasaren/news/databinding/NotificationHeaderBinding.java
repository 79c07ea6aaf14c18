/*
 * Gives typed access to the notification_header layout: a LinearLayout root with an ImageView and
 * two text views, notificationHeaderTv and notificationTimeTv. Both inflate overloads end in bind.
 * bind looks the three children up by id in field order and either returns a binding over them or
 * throws naming the first missing one.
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

public final class NotificationHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView notificationHeaderImageIv;

  @NonNull
  public final TextView notificationHeaderTv;

  @NonNull
  public final TextView notificationTimeTv;

  public NotificationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationHeaderImageIv, @NonNull TextView notificationHeaderTv,
      @NonNull TextView notificationTimeTv) {
    this.rootView = rootView;
    this.notificationHeaderImageIv = notificationHeaderImageIv;
    this.notificationHeaderTv = notificationHeaderTv;
    this.notificationTimeTv = notificationTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the inflated root; the parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.notification_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.notification_header_image_iv;
      // A match with this id that is not an ImageView throws ClassCastException on assignment
      // instead of taking the break.
      ImageView notificationHeaderImageIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeaderImageIv == null) {
        break missingId;
      }

      id = R.id.notification_header_tv;
      TextView notificationHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeaderTv == null) {
        break missingId;
      }

      id = R.id.notification_time_tv;
      TextView notificationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NotificationHeaderBinding((LinearLayout) rootView, notificationHeaderImageIv,
          notificationHeaderTv, notificationTimeTv);
    }
    // id holds the id of the lookup that returned null, for example R.id.notification_time_tv when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
