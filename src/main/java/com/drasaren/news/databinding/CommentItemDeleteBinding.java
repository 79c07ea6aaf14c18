/*
 * Wraps the comment_item_delete layout, whose ConstraintLayout root is the only view exposed.
 * inflate builds the tree and hands it to bind, which needs no child lookups.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drasaren.android.news_tw.R;

public final class CommentItemDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CommentItemDeleteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_item_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemDeleteBinding bind(@NonNull View rootView) {
    // This null check is explicit because there are no child lookups that would otherwise fail on
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a ConstraintLayout; otherwise ClassCastException.
    return new CommentItemDeleteBinding((ConstraintLayout) rootView);
  }
}
