package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class SummaryHighlightPopwindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSummarizeHighlightConfirm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout innerLayout;

  public SummaryHighlightPopwindowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSummarizeHighlightConfirm, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout innerLayout) {
    this.rootView = rootView;
    this.flSummarizeHighlightConfirm = flSummarizeHighlightConfirm;
    this.imgClose = imgClose;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryHighlightPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryHighlightPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.summary_highlight_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryHighlightPopwindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_summarize_highlight_confirm;
      FrameLayout flSummarizeHighlightConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flSummarizeHighlightConfirm == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      return new SummaryHighlightPopwindowBinding((FrameLayout) rootView,
          flSummarizeHighlightConfirm, imgClose, innerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
