/*
 * Wraps the spinner_comment_more_item layout, whose root is itself a TextView, so the binding
 * holds only that root and bind does no child lookups.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class SpinnerCommentMoreItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SpinnerCommentMoreItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCommentMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCommentMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_comment_more_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCommentMoreItemBinding bind(@NonNull View rootView) {
    // Nothing can be missing here; the only failure is ClassCastException when the view is not a
    // TextView.
    return new SpinnerCommentMoreItemBinding((TextView) rootView);
  }
}
