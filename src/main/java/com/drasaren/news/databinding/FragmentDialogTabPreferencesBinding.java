/*
 * Binds fragment_dialog_tab_preferences: a CoordinatorLayout root with a LinearLayout back button
 * and a RecyclerView of tabs. inflate builds the tree and passes it to bind, which finds both
 * children and builds the binding, or throws on the first absent id. Each child is reachable under
 * two field names.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentDialogTabPreferencesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView tabRecyclerView;

  /**
   * The same LinearLayout as linearLayout.
   */
  @NonNull
  public final LinearLayout backButton;

  /**
   * The same RecyclerView as tabRecyclerView.
   */
  @NonNull
  public final RecyclerView fragmentTabPreferencesRv;

  /**
   * Two views fill four fields: linearLayout and backButton share one argument, and
   * tabRecyclerView and fragmentTabPreferencesRv share the other.
   */
  public FragmentDialogTabPreferencesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView tabRecyclerView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tabRecyclerView = tabRecyclerView;
    this.backButton = linearLayout;
    this.fragmentTabPreferencesRv = tabRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTabPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, when given, only shapes layout params, and it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_tab_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTabPreferencesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      // The view under back_button becomes both linearLayout and backButton.
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fragment_tab_preferences_rv;
      RecyclerView fragmentTabPreferencesRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabPreferencesRv == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout.
      return new FragmentDialogTabPreferencesBinding((CoordinatorLayout) rootView, backButton,
          fragmentTabPreferencesRv);
    }
    // For example, a message ending in ":id/fragment_tab_preferences_rv" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
