/*
 * Gives typed access to the item_tab_preferences_message layout, a LinearLayout root with a single
 * text view. Both inflate paths end in bind, which requires that one child and throws with its
 * resource name when it is absent.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class ItemTabPreferencesMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemTabPreferencesMessageTv;

  public ItemTabPreferencesMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTabPreferencesMessageTv) {
    this.rootView = rootView;
    this.itemTabPreferencesMessageTv = itemTabPreferencesMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabPreferencesMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabPreferencesMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root handed to bind.
    View root = inflater.inflate(R.layout.item_tab_preferences_message, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabPreferencesMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_tab_preferences_message_tv;
      // Returns null if the root is not a ViewGroup or no child subtree has the id; either case
      // takes the break.
      TextView itemTabPreferencesMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTabPreferencesMessageTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ItemTabPreferencesMessageBinding((LinearLayout) rootView,
          itemTabPreferencesMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
