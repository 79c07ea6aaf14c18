/*
 * Binds dialog_edittext: a LinearLayout root with an action text, a content text, an EditText and
 * a title. inflate builds the tree and forwards it to bind, which checks the four children in
 * order and returns a binding only when all exist.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class DialogEdittextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogActionTv;

  @NonNull
  public final TextView dialogContentTv;

  /**
   * Typed as EditText, so the layout must declare an EditText or a subclass under dialog_et.
   */
  @NonNull
  public final EditText dialogEt;

  @NonNull
  public final TextView dialogTitleTv;

  public DialogEdittextBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogActionTv,
      @NonNull TextView dialogContentTv, @NonNull EditText dialogEt,
      @NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogActionTv = dialogActionTv;
    this.dialogContentTv = dialogContentTv;
    this.dialogEt = dialogEt;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent shapes layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_action_tv;
      // Only views under rootView are searched.
      TextView dialogActionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionTv == null) {
        break missingId;
      }

      id = R.id.dialog_content_tv;
      TextView dialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTv == null) {
        break missingId;
      }

      id = R.id.dialog_et;
      // A view of another class under dialog_et fails the cast on assignment with
      // ClassCastException.
      EditText dialogEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogEt == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new DialogEdittextBinding((LinearLayout) rootView, dialogActionTv, dialogContentTv,
          dialogEt, dialogTitleTv);
    }
    // A missing EditText produces a message ending in ":id/dialog_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
