/*
 * Binds fragment_magazine_vector: a FrameLayout root with a RecyclerView, an
 * MbNewsSwipeRefreshLayout and a ProgressBar. inflate builds the tree and passes it to bind, which
 * checks the list, the refresh layout and the progress bar in that order and throws with the first
 * absent id's name.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.classes.MbNewsSwipeRefreshLayout;

public final class FragmentMagazineVectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentVectorRv;

  @NonNull
  public final MbNewsSwipeRefreshLayout fragmentVectorSrl;

  @NonNull
  public final ProgressBar progress;

  public FragmentMagazineVectorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentVectorRv, @NonNull MbNewsSwipeRefreshLayout fragmentVectorSrl,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.fragmentVectorRv = fragmentVectorRv;
    this.fragmentVectorSrl = fragmentVectorSrl;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagazineVectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagazineVectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only shapes layout params and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_magazine_vector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagazineVectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_vector_rv;
      // Only views below rootView are searched.
      RecyclerView fragmentVectorRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVectorRv == null) {
        break missingId;
      }

      id = R.id.fragment_vector_srl;
      // Cast to MbNewsSwipeRefreshLayout on assignment; another class under this id throws
      // ClassCastException.
      MbNewsSwipeRefreshLayout fragmentVectorSrl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVectorSrl == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a FrameLayout.
      return new FragmentMagazineVectorBinding((FrameLayout) rootView, fragmentVectorRv,
          fragmentVectorSrl, progress);
    }
    // For example, a message ending in ":id/fragment_vector_srl" when the refresh layout is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
