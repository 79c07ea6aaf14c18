package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class WebDialogHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout collapsedBar;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final LinearLayout expandedBar;

  @NonNull
  public final View expandedDivider;

  @NonNull
  public final ImageView expandedIcon;

  @NonNull
  public final TextView expandedInfo;

  @NonNull
  public final TextView expandedSubtitle;

  @NonNull
  public final TextView expandedTitle;

  @NonNull
  public final TextView headerToggle;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final ImageView summarizeButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView urlView;

  @NonNull
  public final ImageView headerIconView;

  public WebDialogHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton,
      @NonNull TextView closeButton, @NonNull LinearLayout collapsedBar,
      @NonNull TextView collapsedTitle, @NonNull LinearLayout expandedBar,
      @NonNull View expandedDivider, @NonNull ImageView expandedIcon,
      @NonNull TextView expandedInfo, @NonNull TextView expandedSubtitle,
      @NonNull TextView expandedTitle, @NonNull TextView headerToggle,
      @NonNull TextView moreButton, @NonNull ImageView summarizeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.collapsedBar = collapsedBar;
    this.collapsedTitle = collapsedTitle;
    this.expandedBar = expandedBar;
    this.expandedDivider = expandedDivider;
    this.expandedIcon = expandedIcon;
    this.expandedInfo = expandedInfo;
    this.expandedSubtitle = expandedSubtitle;
    this.expandedTitle = expandedTitle;
    this.headerToggle = headerToggle;
    this.moreButton = moreButton;
    this.summarizeButton = summarizeButton;
    this.titleView = expandedTitle;
    this.urlView = expandedSubtitle;
    this.headerIconView = expandedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebDialogHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.collapsed_bar;
      LinearLayout collapsedBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedBar == null) {
        break missingId;
      }

      id = R.id.collapsed_title;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      id = R.id.expanded_bar;
      LinearLayout expandedBar = ViewBindings.findChildViewById(rootView, id);
      if (expandedBar == null) {
        break missingId;
      }

      id = R.id.expanded_divider;
      View expandedDivider = ViewBindings.findChildViewById(rootView, id);
      if (expandedDivider == null) {
        break missingId;
      }

      id = R.id.expanded_icon;
      ImageView expandedIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandedIcon == null) {
        break missingId;
      }

      id = R.id.expanded_info;
      TextView expandedInfo = ViewBindings.findChildViewById(rootView, id);
      if (expandedInfo == null) {
        break missingId;
      }

      id = R.id.expanded_subtitle;
      TextView expandedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedSubtitle == null) {
        break missingId;
      }

      id = R.id.expanded_title;
      TextView expandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitle == null) {
        break missingId;
      }

      id = R.id.header_toggle;
      TextView headerToggle = ViewBindings.findChildViewById(rootView, id);
      if (headerToggle == null) {
        break missingId;
      }

      id = R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.summarize_button;
      ImageView summarizeButton = ViewBindings.findChildViewById(rootView, id);
      if (summarizeButton == null) {
        break missingId;
      }

      return new WebDialogHeaderBinding((ConstraintLayout) rootView, backButton, closeButton,
          collapsedBar, collapsedTitle, expandedBar, expandedDivider, expandedIcon, expandedInfo,
          expandedSubtitle, expandedTitle, headerToggle, moreButton, summarizeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
