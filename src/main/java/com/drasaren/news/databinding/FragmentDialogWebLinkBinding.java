/*
 * Binds fragment_dialog_web_link: a LinearLayout root with one required LinearLayout, the copy
 * row. inflate builds the tree and forwards it to bind, which finds that row and returns the
 * binding or throws naming the absent id.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentDialogWebLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentDialogWebLinkCopyLayout;

  public FragmentDialogWebLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentDialogWebLinkCopyLayout) {
    this.rootView = rootView;
    this.fragmentDialogWebLinkCopyLayout = fragmentDialogWebLinkCopyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root already typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDialogWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate; no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below and only on request; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_web_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWebLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_dialog_web_link_copy_layout;
      // Searched below the root only; a view of another class under this id throws
      // ClassCastException on assignment.
      LinearLayout fragmentDialogWebLinkCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogWebLinkCopyLayout == null) {
        break missingId;
      }

      return new FragmentDialogWebLinkBinding((LinearLayout) rootView,
          fragmentDialogWebLinkCopyLayout);
    }
    // A missing row gives a message ending in ":id/fragment_dialog_web_link_copy_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
