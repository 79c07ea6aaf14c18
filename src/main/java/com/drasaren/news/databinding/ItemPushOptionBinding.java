/*
 * Gives typed access to the item_push_option layout, a LinearLayout root holding description and
 * title text views and a SwitchCompat. The inflate overloads build the tree and pass it to bind.
 * bind looks up the three children by id, in that order, and either returns a binding over them or
 * throws naming the first one that is absent.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class ItemPushOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemPushOptionDescriptionTv;

  @NonNull
  public final SwitchCompat itemPushOptionSwitch;

  @NonNull
  public final TextView itemPushOptionTitleTv;

  public ItemPushOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPushOptionDescriptionTv, @NonNull SwitchCompat itemPushOptionSwitch,
      @NonNull TextView itemPushOptionTitleTv) {
    this.rootView = rootView;
    this.itemPushOptionDescriptionTv = itemPushOptionDescriptionTv;
    this.itemPushOptionSwitch = itemPushOptionSwitch;
    this.itemPushOptionTitleTv = itemPushOptionTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.item_push_option, parent, false);
    // Requires a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_push_option_description_tv;
      TextView itemPushOptionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPushOptionDescriptionTv == null) {
        break missingId;
      }

      id = R.id.item_push_option_switch;
      // A view with this id that is not a SwitchCompat fails this assignment with
      // ClassCastException rather than reaching the null check.
      SwitchCompat itemPushOptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemPushOptionSwitch == null) {
        break missingId;
      }

      id = R.id.item_push_option_title_tv;
      TextView itemPushOptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPushOptionTitleTv == null) {
        break missingId;
      }

      return new ItemPushOptionBinding((LinearLayout) rootView, itemPushOptionDescriptionTv,
          itemPushOptionSwitch, itemPushOptionTitleTv);
    }
    // Only reached by a break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
