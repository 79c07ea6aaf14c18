/*
 * Holds a CoordinatorLayout root and two LinearLayouts exactly as the constructor receives them.
 * It does no inflating or id lookup, so the caller must supply views from one tree.
 */
package com.drasaren.news.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDialogNewsSourceBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * No checks are made; the arguments are stored as given.
   */
  public FragmentDialogNewsSourceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
