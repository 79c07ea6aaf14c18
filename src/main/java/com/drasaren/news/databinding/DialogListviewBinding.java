/*
 * Binds dialog_listview: a RelativeLayout root with an action TextView, a ListView and a title
 * TextView. inflate builds the tree and forwards it to bind, which finds the three children in
 * order and throws on the first absent one. The action view is reachable under two field names.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class DialogListviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * The same object as textView; both fields are set from one constructor argument.
   */
  @NonNull
  public final TextView dialogActionTv;

  @NonNull
  public final ListView dialogLv;

  @NonNull
  public final TextView dialogTitleTv;

  /**
   * listView fills dialogLv and tvDialogTitle fills dialogTitleTv, while textView fills both
   * textView and dialogActionTv.
   */
  public DialogListviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView,
      @NonNull ListView listView, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.textView = textView;
    this.dialogActionTv = textView;
    this.dialogLv = listView;
    this.dialogTitleTv = tvDialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent is required only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_action_tv;
      // The view under dialog_action_tv is the one stored as both textView and dialogActionTv.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.dialog_lv;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout.
      return new DialogListviewBinding((RelativeLayout) rootView, textView, listView, tvDialogTitle);
    }
    // For example, a message ending in ":id/dialog_lv" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
