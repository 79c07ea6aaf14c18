/*
 * Binds fragment_vector_one_profile: a CoordinatorLayout root with a back TextView, an
 * AppBarLayout, a RecyclerView, an MbNewsSwipeRefreshLayout, a title TextView and a ProgressBar.
 * inflate builds the tree and forwards it to bind, which checks the six children in order and
 * returns a binding only when every one exists. On the first absent child it throws with that
 * child's resource name.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.classes.MbNewsSwipeRefreshLayout;

public final class FragmentVectorOneProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Typed as TextView, so the layout may use any TextView subclass under back_button.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final AppBarLayout fragmentVectorAbl;

  @NonNull
  public final RecyclerView fragmentVectorRv;

  @NonNull
  public final MbNewsSwipeRefreshLayout fragmentVectorSrl;

  @NonNull
  public final TextView fragmentVectorTitleTv;

  @NonNull
  public final ProgressBar progress;

  /**
   * Stores the views unchecked; bind guarantees they are non-null.
   */
  public FragmentVectorOneProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView backButton, @NonNull AppBarLayout fragmentVectorAbl,
      @NonNull RecyclerView fragmentVectorRv, @NonNull MbNewsSwipeRefreshLayout fragmentVectorSrl,
      @NonNull TextView fragmentVectorTitleTv, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fragmentVectorAbl = fragmentVectorAbl;
    this.fragmentVectorRv = fragmentVectorRv;
    this.fragmentVectorSrl = fragmentVectorSrl;
    this.fragmentVectorTitleTv = fragmentVectorTitleTv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVectorOneProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVectorOneProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_vector_one_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVectorOneProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      // Only views under rootView are searched, beginning with the back button.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fragment_vector_abl;
      AppBarLayout fragmentVectorAbl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVectorAbl == null) {
        break missingId;
      }

      id = R.id.fragment_vector_rv;
      RecyclerView fragmentVectorRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVectorRv == null) {
        break missingId;
      }

      id = R.id.fragment_vector_srl;
      // A view under fragment_vector_srl that is not an MbNewsSwipeRefreshLayout fails the cast on
      // assignment with ClassCastException.
      MbNewsSwipeRefreshLayout fragmentVectorSrl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVectorSrl == null) {
        break missingId;
      }

      id = R.id.fragment_vector_title_tv;
      TextView fragmentVectorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVectorTitleTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout.
      return new FragmentVectorOneProfileBinding((CoordinatorLayout) rootView, backButton,
          fragmentVectorAbl, fragmentVectorRv, fragmentVectorSrl, fragmentVectorTitleTv, progress);
    }
    // For example, a message ending in ":id/fragment_vector_title_tv" when the title is the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
