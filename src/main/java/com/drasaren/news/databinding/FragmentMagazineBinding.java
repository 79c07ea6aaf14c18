package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.classes.MbNewsSwipeRefreshLayout;

public final class FragmentMagazineBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppBarLayout fragmentSettingsAbl;

  @NonNull
  public final RecyclerView magazineList;

  @NonNull
  public final LinearLayout pushCenterButton;

  @NonNull
  public final ImageView pushCenterIv;

  @NonNull
  public final MbNewsSwipeRefreshLayout refreshLayout;

  /** The same view as refreshLayout, under the name the magazine tasks use. */
  @NonNull
  public final MbNewsSwipeRefreshLayout swipeRefreshLayout;

  /** The same view as emptyLayout. */
  @NonNull
  public final LinearLayout emptyView;

  public FragmentMagazineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout emptyLayout,
      @NonNull AppBarLayout fragmentSettingsAbl, @NonNull RecyclerView magazineList,
      @NonNull LinearLayout pushCenterButton, @NonNull ImageView pushCenterIv,
      @NonNull MbNewsSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.fragmentSettingsAbl = fragmentSettingsAbl;
    this.magazineList = magazineList;
    this.pushCenterButton = pushCenterButton;
    this.pushCenterIv = pushCenterIv;
    this.refreshLayout = refreshLayout;
    this.swipeRefreshLayout = refreshLayout;
    this.emptyView = emptyLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_magazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagazineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_abl;
      AppBarLayout fragmentSettingsAbl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsAbl == null) {
        break missingId;
      }

      id = R.id.magazine_list;
      RecyclerView magazineList = ViewBindings.findChildViewById(rootView, id);
      if (magazineList == null) {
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

      id = R.id.refresh_layout;
      MbNewsSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentMagazineBinding((CoordinatorLayout) rootView, contentLayout, emptyLayout,
          fragmentSettingsAbl, magazineList, pushCenterButton, pushCenterIv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
