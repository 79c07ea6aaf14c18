/*
 * Binds fragment_vector: a CoordinatorLayout root with an AppBarLayout, a RecyclerView, an
 * MbNewsSwipeRefreshLayout, a title TextView, a ProgressBar, and a push center LinearLayout with
 * an ImageView. inflate builds the tree and passes it to bind, which checks seven children in a
 * fixed order and builds the binding only when all exist. The first absent child stops the checks,
 * and its resource name goes into the exception.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentVectorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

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
   * A LinearLayout, exposed separately from the push center ImageView.
   */
  @NonNull
  public final LinearLayout pushCenterButton;

  @NonNull
  public final ImageView pushCenterIv;

  /**
   * Stores the seven views and the root as given; bind is what ensures none is null.
   */
  public FragmentVectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout fragmentVectorAbl, @NonNull RecyclerView fragmentVectorRv,
      @NonNull MbNewsSwipeRefreshLayout fragmentVectorSrl, @NonNull TextView fragmentVectorTitleTv,
      @NonNull ProgressBar progress, @NonNull LinearLayout pushCenterButton,
      @NonNull ImageView pushCenterIv) {
    this.rootView = rootView;
    this.fragmentVectorAbl = fragmentVectorAbl;
    this.fragmentVectorRv = fragmentVectorRv;
    this.fragmentVectorSrl = fragmentVectorSrl;
    this.fragmentVectorTitleTv = fragmentVectorTitleTv;
    this.progress = progress;
    this.pushCenterButton = pushCenterButton;
    this.pushCenterIv = pushCenterIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, when given, shapes layout params, and it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_vector_abl;
      // Searches below rootView only; the order is app bar, list, refresh layout, title, progress,
      // button, icon.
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
      // Cast to MbNewsSwipeRefreshLayout on assignment; another class under this id throws
      // ClassCastException.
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

      id = R.id.push_center_button;
      LinearLayout pushCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (pushCenterButton == null) {
        break missingId;
      }

      id = R.id.push_center_iv;
      ImageView pushCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (pushCenterIv == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout.
      return new FragmentVectorBinding((CoordinatorLayout) rootView, fragmentVectorAbl,
          fragmentVectorRv, fragmentVectorSrl, fragmentVectorTitleTv, progress, pushCenterButton,
          pushCenterIv);
    }
    // For example, a message ending in ":id/push_center_iv" when the icon is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
