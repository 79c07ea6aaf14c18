/*
 * Gives typed access to the item_tab_preferences layout: a LinearLayout root with one ImageView
 * and one TextView. Whether the caller inflates here or passes an existing view to bind, the two
 * children are found by id and stored in final fields alongside the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class ItemTabPreferencesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemTabPreferencesDragIv;

  @NonNull
  public final TextView itemTabPreferencesTv;

  public ItemTabPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemTabPreferencesDragIv, @NonNull TextView itemTabPreferencesTv) {
    this.rootView = rootView;
    this.itemTabPreferencesDragIv = itemTabPreferencesDragIv;
    this.itemTabPreferencesTv = itemTabPreferencesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here, because attaching is
    // deferred to the next step.
    View root = inflater.inflate(R.layout.item_tab_preferences, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabPreferencesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The image is checked before the text view, so if both are missing the exception names
    // item_tab_preferences_drag_iv.
    missingId: {
      id = R.id.item_tab_preferences_drag_iv;
      ImageView itemTabPreferencesDragIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTabPreferencesDragIv == null) {
        break missingId;
      }

      id = R.id.item_tab_preferences_tv;
      TextView itemTabPreferencesTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTabPreferencesTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTabPreferencesBinding((LinearLayout) rootView, itemTabPreferencesDragIv,
          itemTabPreferencesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
