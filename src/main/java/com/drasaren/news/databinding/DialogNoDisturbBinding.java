package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class DialogNoDisturbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogActionTv;

  @NonNull
  public final NumberPicker dialogNoDisturbFromPicker;

  @NonNull
  public final NumberPicker dialogNoDisturbToPicker;

  @NonNull
  public final TextView dialogNoDisturbToTv;

  @NonNull
  public final NumberPicker fromPicker;

  @NonNull
  public final NumberPicker toPicker;

  @NonNull
  public final TextView toLabel;

  public DialogNoDisturbBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogActionTv, @NonNull NumberPicker dialogNoDisturbFromPicker,
      @NonNull NumberPicker dialogNoDisturbToPicker, @NonNull TextView dialogNoDisturbToTv) {
    this.rootView = rootView;
    this.dialogActionTv = dialogActionTv;
    this.dialogNoDisturbFromPicker = dialogNoDisturbFromPicker;
    this.dialogNoDisturbToPicker = dialogNoDisturbToPicker;
    this.dialogNoDisturbToTv = dialogNoDisturbToTv;
    this.fromPicker = dialogNoDisturbFromPicker;
    this.toPicker = dialogNoDisturbToPicker;
    this.toLabel = dialogNoDisturbToTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoDisturbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_action_tv;
      TextView dialogActionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionTv == null) {
        break missingId;
      }

      id = R.id.dialog_no_disturb_from_picker;
      NumberPicker dialogNoDisturbFromPicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoDisturbFromPicker == null) {
        break missingId;
      }

      id = R.id.dialog_no_disturb_to_picker;
      NumberPicker dialogNoDisturbToPicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoDisturbToPicker == null) {
        break missingId;
      }

      id = R.id.dialog_no_disturb_to_tv;
      TextView dialogNoDisturbToTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoDisturbToTv == null) {
        break missingId;
      }

      return new DialogNoDisturbBinding((ConstraintLayout) rootView, dialogActionTv,
          dialogNoDisturbFromPicker, dialogNoDisturbToPicker, dialogNoDisturbToTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
