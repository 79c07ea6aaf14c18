/*
 * Binds intro_page_notification: a LinearLayout root with an illustration ImageView and a title
 * TextView. inflate builds the tree and forwards it to bind, which checks the illustration first
 * and the title second and throws on the first absent one.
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

public final class IntroPageNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView introPageNotificationIllustrationIv;

  @NonNull
  public final TextView introPageNotificationTitleTv;

  /**
   * Stores both views unchecked; bind guarantees they are non-null.
   */
  public IntroPageNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView introPageNotificationIllustrationIv,
      @NonNull TextView introPageNotificationTitleTv) {
    this.rootView = rootView;
    this.introPageNotificationIllustrationIv = introPageNotificationIllustrationIv;
    this.introPageNotificationTitleTv = introPageNotificationTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroPageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroPageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.intro_page_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroPageNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.intro_page_notification_illustration_iv;
      // Searches below rootView only; a view of another class under this id throws
      // ClassCastException on assignment.
      ImageView introPageNotificationIllustrationIv = ViewBindings.findChildViewById(rootView, id);
      if (introPageNotificationIllustrationIv == null) {
        break missingId;
      }

      id = R.id.intro_page_notification_title_tv;
      // Reached only after the illustration was found.
      TextView introPageNotificationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (introPageNotificationTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new IntroPageNotificationBinding((LinearLayout) rootView,
          introPageNotificationIllustrationIv, introPageNotificationTitleTv);
    }
    // For example, a message ending in ":id/intro_page_notification_title_tv" when the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
