/*
 * Binds item_choice_check: a LinearLayout root with a check ImageView and a TextView. inflate
 * builds the tree and forwards it to bind, which checks the image first and the text second and
 * throws on the first absent one.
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

public final class ItemChoiceCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemChoiceCheckIv;

  @NonNull
  public final TextView itemChoiceTv;

  public ItemChoiceCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemChoiceCheckIv, @NonNull TextView itemChoiceTv) {
    this.rootView = rootView;
    this.itemChoiceCheckIv = itemChoiceCheckIv;
    this.itemChoiceTv = itemChoiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual and optional; parent must be non-null if it is requested.
    View root = inflater.inflate(R.layout.item_choice_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_choice_check_iv;
      // Only views below the root are searched.
      ImageView itemChoiceCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceCheckIv == null) {
        break missingId;
      }

      id = R.id.item_choice_tv;
      // Reached only once the check image was found.
      TextView itemChoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new ItemChoiceCheckBinding((LinearLayout) rootView, itemChoiceCheckIv, itemChoiceTv);
    }
    // For example, a message ending in ":id/item_choice_tv" when the text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
