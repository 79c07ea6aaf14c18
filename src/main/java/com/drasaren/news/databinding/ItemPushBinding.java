/*
 * Gives typed access to the views of the item_push layout: a LinearLayout root with content, time
 * and title text views, a delete text view, an icon FrameLayout and a thumbnail ImageView. Both
 * inflate overloads create the view tree and then hand it to bind, and bind is also the entry
 * point for a tree inflated elsewhere. bind finds every child by id and passes them to the
 * constructor. All fields are final, so a binding stays tied to one tree for its whole life.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class ItemPushBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemPushContentTv;

  @NonNull
  public final TextView itemPushDeleteIv;

  @NonNull
  public final FrameLayout itemPushIconLayout;

  @NonNull
  public final ImageView itemPushThumbnailIv;

  @NonNull
  public final TextView itemPushTimeTv;

  @NonNull
  public final TextView itemPushTitleTv;

  public ItemPushBinding(@NonNull LinearLayout rootView, @NonNull TextView itemPushContentTv,
      @NonNull TextView itemPushDeleteIv, @NonNull FrameLayout itemPushIconLayout,
      @NonNull ImageView itemPushThumbnailIv, @NonNull TextView itemPushTimeTv,
      @NonNull TextView itemPushTitleTv) {
    this.rootView = rootView;
    this.itemPushContentTv = itemPushContentTv;
    this.itemPushDeleteIv = itemPushDeleteIv;
    this.itemPushIconLayout = itemPushIconLayout;
    this.itemPushThumbnailIv = itemPushThumbnailIv;
    this.itemPushTimeTv = itemPushTimeTv;
    this.itemPushTitleTv = itemPushTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root instead of the parent, while
    // a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.item_push, parent, false);
    // Adding is done by hand after inflation; a true flag with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_push_content_tv;
      // findChildViewById searches the root's children and their subtrees, so the root itself
      // never matches; a view that has the id but a different class fails the assignment with
      // ClassCastException.
      TextView itemPushContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPushContentTv == null) {
        break missingId;
      }

      id = R.id.item_push_delete_iv;
      TextView itemPushDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (itemPushDeleteIv == null) {
        break missingId;
      }

      id = R.id.item_push_icon_layout;
      FrameLayout itemPushIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPushIconLayout == null) {
        break missingId;
      }

      id = R.id.item_push_thumbnail_iv;
      ImageView itemPushThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (itemPushThumbnailIv == null) {
        break missingId;
      }

      id = R.id.item_push_time_tv;
      TextView itemPushTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPushTimeTv == null) {
        break missingId;
      }

      id = R.id.item_push_title_tv;
      TextView itemPushTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPushTitleTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; anything else throws
      // ClassCastException.
      return new ItemPushBinding((LinearLayout) rootView, itemPushContentTv, itemPushDeleteIv,
          itemPushIconLayout, itemPushThumbnailIv, itemPushTimeTv, itemPushTitleTv);
    }
    // Example: if only the title view is missing, id still holds R.id.item_push_title_tv here and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
