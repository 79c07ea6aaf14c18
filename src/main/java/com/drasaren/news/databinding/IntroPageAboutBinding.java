/*
 * Binds intro_page_about: a LinearLayout root with an illustration ImageView and three title and
 * message TextView pairs. inflate builds the tree and forwards it to bind, which checks seven
 * children in a fixed order and returns a binding only when every one exists. The first absent
 * child stops the checks, and its resource name goes into the exception.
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

public final class IntroPageAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstMessageTv;

  @NonNull
  public final TextView firstTitleTv;

  @NonNull
  public final ImageView introPageAboutIllustrationIv;

  @NonNull
  public final TextView secondMessageTv;

  @NonNull
  public final TextView secondTitleTv;

  @NonNull
  public final TextView thirdMessageTv;

  @NonNull
  public final TextView thirdTitleTv;

  /**
   * Takes the three pairs message first, then title; bind passes them in that same order.
   */
  public IntroPageAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView firstMessageTv,
      @NonNull TextView firstTitleTv, @NonNull ImageView introPageAboutIllustrationIv,
      @NonNull TextView secondMessageTv, @NonNull TextView secondTitleTv,
      @NonNull TextView thirdMessageTv, @NonNull TextView thirdTitleTv) {
    this.rootView = rootView;
    this.firstMessageTv = firstMessageTv;
    this.firstTitleTv = firstTitleTv;
    this.introPageAboutIllustrationIv = introPageAboutIllustrationIv;
    this.secondMessageTv = secondMessageTv;
    this.secondTitleTv = secondTitleTv;
    this.thirdMessageTv = thirdMessageTv;
    this.thirdTitleTv = thirdTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroPageAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroPageAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only shapes layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.intro_page_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroPageAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.first_message_tv;
      // Lookups run first message, first title, illustration, second message, second title, third
      // message, third title; only views under the root are searched.
      TextView firstMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (firstMessageTv == null) {
        break missingId;
      }

      id = R.id.first_title_tv;
      TextView firstTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTv == null) {
        break missingId;
      }

      id = R.id.intro_page_about_illustration_iv;
      // Cast to ImageView on assignment; another class under this id throws ClassCastException.
      ImageView introPageAboutIllustrationIv = ViewBindings.findChildViewById(rootView, id);
      if (introPageAboutIllustrationIv == null) {
        break missingId;
      }

      id = R.id.second_message_tv;
      TextView secondMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (secondMessageTv == null) {
        break missingId;
      }

      id = R.id.second_title_tv;
      TextView secondTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTv == null) {
        break missingId;
      }

      id = R.id.third_message_tv;
      TextView thirdMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdMessageTv == null) {
        break missingId;
      }

      id = R.id.third_title_tv;
      TextView thirdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new IntroPageAboutBinding((LinearLayout) rootView, firstMessageTv, firstTitleTv,
          introPageAboutIllustrationIv, secondMessageTv, secondTitleTv, thirdMessageTv,
          thirdTitleTv);
    }
    // For example, a message ending in ":id/third_title_tv" when only the last title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
