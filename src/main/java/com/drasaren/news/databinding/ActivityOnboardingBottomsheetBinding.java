/*
 * Binds the activity_onboarding_bottomsheet layout, a FrameLayout root with one required
 * FrameLayout child whose id is fragment_container_view1. inflate creates the tree and passes it
 * to bind; bind either returns a binding holding root and child or throws with the child's
 * resource name.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class ActivityOnboardingBottomsheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerView1;

  public ActivityOnboardingBottomsheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainerView1) {
    this.rootView = rootView;
    this.fragmentContainerView1 = fragmentContainerView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; when attachToParent is true the code adds the
    // root itself and parent must not be null.
    View root = inflater.inflate(R.layout.activity_onboarding_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container_view1;
      // Only views below the root are searched.
      FrameLayout fragmentContainerView1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView1 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a FrameLayout.
      return new ActivityOnboardingBottomsheetBinding((FrameLayout) rootView,
          fragmentContainerView1);
    }
    // A layout lacking the child produces a message ending in ":id/fragment_container_view1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
