/*
 * Binds dialog_report_main: a LinearLayout root with two option rows, one for reporting a comment
 * and one for reporting a user. inflate builds the tree and forwards it to bind, which checks the
 * comment row first, then the user row, and throws if either is missing.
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

public final class DialogReportMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOptReportComment;

  @NonNull
  public final LinearLayout llOptReportUser;

  public DialogReportMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptReportComment, @NonNull LinearLayout llOptReportUser) {
    this.rootView = rootView;
    this.llOptReportComment = llOptReportComment;
    this.llOptReportUser = llOptReportUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the manual addView below attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_report_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_opt_report_comment;
      // Both rows are cast to LinearLayout on assignment; another view type under these ids throws
      // ClassCastException.
      LinearLayout llOptReportComment = ViewBindings.findChildViewById(rootView, id);
      if (llOptReportComment == null) {
        break missingId;
      }

      id = R.id.ll_opt_report_user;
      LinearLayout llOptReportUser = ViewBindings.findChildViewById(rootView, id);
      if (llOptReportUser == null) {
        break missingId;
      }

      // The root must also be a LinearLayout.
      return new DialogReportMainBinding((LinearLayout) rootView, llOptReportComment,
          llOptReportUser);
    }
    // For example, a message ending in ":id/ll_opt_report_user" when only the user row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
