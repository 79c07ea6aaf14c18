/*
 * Binds fragment_home: a CoordinatorLayout root with an AppBarLayout, a tab preferences TextView,
 * a TabLayout, a ViewPager, and a push center LinearLayout with an ImageView. inflate builds the
 * tree and passes it to bind, which looks up six children in order and builds the binding only if
 * all of them exist. Otherwise it stops at the first absent child and throws with its resource
 * name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.drasaren.android.news_tw.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout fragmentHomeAbl;

  /**
   * A TextView rather than a button class; the layout may use any TextView subclass here.
   */
  @NonNull
  public final TextView fragmentHomeTabPreferences;

  @NonNull
  public final TabLayout fragmentHomeTl;

  @NonNull
  public final ViewPager fragmentHomeVp;

  /**
   * Exposed as a LinearLayout, separately from the push center ImageView.
   */
  @NonNull
  public final LinearLayout pushCenterButton;

  @NonNull
  public final ImageView pushCenterIv;

  /**
   * Stores the six views and the root unchecked; bind guarantees none is null.
   */
  public FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout fragmentHomeAbl, @NonNull TextView fragmentHomeTabPreferences,
      @NonNull TabLayout fragmentHomeTl, @NonNull ViewPager fragmentHomeVp,
      @NonNull LinearLayout pushCenterButton, @NonNull ImageView pushCenterIv) {
    this.rootView = rootView;
    this.fragmentHomeAbl = fragmentHomeAbl;
    this.fragmentHomeTabPreferences = fragmentHomeTabPreferences;
    this.fragmentHomeTl = fragmentHomeTl;
    this.fragmentHomeVp = fragmentHomeVp;
    this.pushCenterButton = pushCenterButton;
    this.pushCenterIv = pushCenterIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent shapes layout params only, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_home_abl;
      // Searches only under rootView.
      AppBarLayout fragmentHomeAbl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeAbl == null) {
        break missingId;
      }

      id = R.id.fragment_home_tab_preferences;
      TextView fragmentHomeTabPreferences = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTabPreferences == null) {
        break missingId;
      }

      id = R.id.fragment_home_tl;
      // Cast to TabLayout on assignment; a view of another class here throws ClassCastException.
      TabLayout fragmentHomeTl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTl == null) {
        break missingId;
      }

      id = R.id.fragment_home_vp;
      ViewPager fragmentHomeVp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeVp == null) {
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
      return new FragmentHomeBinding((CoordinatorLayout) rootView, fragmentHomeAbl,
          fragmentHomeTabPreferences, fragmentHomeTl, fragmentHomeVp, pushCenterButton,
          pushCenterIv);
    }
    // For example, a message ending in ":id/fragment_home_vp" when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
