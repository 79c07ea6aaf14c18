/*
 * Binds item_choice_switch: a LinearLayout root with a SwitchCompat and a TextView. inflate builds
 * the tree and forwards it to bind, which checks the switch first and the text second and throws
 * on the first absent one.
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

public final class ItemChoiceSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat itemChoiceSwitch;

  @NonNull
  public final TextView itemChoiceTv;

  public ItemChoiceSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat itemChoiceSwitch, @NonNull TextView itemChoiceTv) {
    this.rootView = rootView;
    this.itemChoiceSwitch = itemChoiceSwitch;
    this.itemChoiceTv = itemChoiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_choice_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_choice_switch;
      // Cast to SwitchCompat on assignment; a view of another class here throws
      // ClassCastException.
      SwitchCompat itemChoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceSwitch == null) {
        break missingId;
      }

      id = R.id.item_choice_tv;
      // Reached only after the switch was found.
      TextView itemChoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new ItemChoiceSwitchBinding((LinearLayout) rootView, itemChoiceSwitch, itemChoiceTv);
    }
    // For example, a message ending in ":id/item_choice_switch" when the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
