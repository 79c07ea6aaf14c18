/*
 * Gives typed access to the notification_small layout: a LinearLayout root with content, time and
 * title text views, an ImageView and a FrameLayout stored as notificationImageLayout. Creation
 * goes through bind whether the caller inflates here or passes a ready tree. bind finds the five
 * children by id, in the order content, image, image layout, time, title, and throws a
 * NullPointerException naming the first that is missing. Fields are final and set only by the
 * constructor.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class NotificationSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView notificationContentTv;

  @NonNull
  public final ImageView notificationImageIv;

  @NonNull
  public final FrameLayout notificationImageLayout;

  @NonNull
  public final TextView notificationTimeTv;

  @NonNull
  public final TextView notificationTitleTv;

  public NotificationSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationContentTv, @NonNull ImageView notificationImageIv,
      @NonNull FrameLayout notificationImageLayout, @NonNull TextView notificationTimeTv,
      @NonNull TextView notificationTitleTv) {
    this.rootView = rootView;
    this.notificationContentTv = notificationContentTv;
    this.notificationImageIv = notificationImageIv;
    this.notificationImageLayout = notificationImageLayout;
    this.notificationTimeTv = notificationTimeTv;
    this.notificationTitleTv = notificationTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root that bind expects.
    View root = inflater.inflate(R.layout.notification_small, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Assigning id before each lookup is what lets the code after the block report the view that
    // failed.
    missingId: {
      id = R.id.notification_content_tv;
      TextView notificationContentTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationContentTv == null) {
        break missingId;
      }

      id = R.id.notification_image_iv;
      ImageView notificationImageIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageIv == null) {
        break missingId;
      }

      id = R.id.notification_image_layout;
      // A view with this id of another class throws ClassCastException on assignment, before the
      // null check.
      FrameLayout notificationImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageLayout == null) {
        break missingId;
      }

      id = R.id.notification_time_tv;
      TextView notificationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimeTv == null) {
        break missingId;
      }

      id = R.id.notification_title_tv;
      TextView notificationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new NotificationSmallBinding((LinearLayout) rootView, notificationContentTv,
          notificationImageIv, notificationImageLayout, notificationTimeTv, notificationTitleTv);
    }
    // Example: if the image and time views are both absent, the image lookup breaks first, so the
    // message names notification_image_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
