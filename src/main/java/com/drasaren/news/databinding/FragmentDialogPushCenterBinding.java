package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentDialogPushCenterBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final TextView clearAllButton;

  @NonNull
  public final TextView fragmentPushCenterEmptyTv;

  @NonNull
  public final RecyclerView fragmentPushCenterRv;

  @NonNull
  public final LinearLayout pushSettingsButton;

  @NonNull
  public final TextView readAllButton;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentDialogPushCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout backButton, @NonNull TextView clearAllButton,
      @NonNull TextView fragmentPushCenterEmptyTv, @NonNull RecyclerView fragmentPushCenterRv,
      @NonNull LinearLayout pushSettingsButton, @NonNull TextView readAllButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearAllButton = clearAllButton;
    this.fragmentPushCenterEmptyTv = fragmentPushCenterEmptyTv;
    this.fragmentPushCenterRv = fragmentPushCenterRv;
    this.pushSettingsButton = pushSettingsButton;
    this.readAllButton = readAllButton;
    this.emptyTextView = fragmentPushCenterEmptyTv;
    this.recyclerView = fragmentPushCenterRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPushCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPushCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_push_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPushCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clear_all_button;
      TextView clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.fragment_push_center_empty_tv;
      TextView fragmentPushCenterEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushCenterEmptyTv == null) {
        break missingId;
      }

      id = R.id.fragment_push_center_rv;
      RecyclerView fragmentPushCenterRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushCenterRv == null) {
        break missingId;
      }

      id = R.id.push_settings_button;
      LinearLayout pushSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingsButton == null) {
        break missingId;
      }

      id = R.id.read_all_button;
      TextView readAllButton = ViewBindings.findChildViewById(rootView, id);
      if (readAllButton == null) {
        break missingId;
      }

      return new FragmentDialogPushCenterBinding((CoordinatorLayout) rootView, backButton,
          clearAllButton, fragmentPushCenterEmptyTv, fragmentPushCenterRv, pushSettingsButton,
          readAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
