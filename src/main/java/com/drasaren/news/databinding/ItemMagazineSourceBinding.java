/*
 * Binds item_magazine_source: a ConstraintLayout root with an add icon, an image and a title. The
 * single inflate call inflates with no parent, finds the three children in order and throws on the
 * first absent one. The root is exposed as both rootView and root.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.drasaren.android.news_tw.R;

public final class ItemMagazineSourceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An IconicsImageView, so the layout must use that class under magazine_add.
   */
  @NonNull
  public final IconicsImageView magazineAdd;

  @NonNull
  public final ImageView magazineImg;

  @NonNull
  public final TextView magazineTitle;

  /** The same view as rootView, as the row's holder names it. */
  @NonNull
  public final ConstraintLayout root;

  /**
   * root is not a parameter; it is copied from rootView below.
   */
  public ItemMagazineSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconicsImageView magazineAdd, @NonNull ImageView magazineImg,
      @NonNull TextView magazineTitle) {
    this.rootView = rootView;
    this.magazineAdd = magazineAdd;
    this.magazineImg = magazineImg;
    this.magazineTitle = magazineTitle;
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMagazineSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params, and nothing is
    // attached; the caller adds getRoot() where needed.
    View rootView = inflater.inflate(R.layout.item_magazine_source, null, false);
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.magazine_add;
      // Only views under the root are searched.
      IconicsImageView magazineAdd = ViewBindings.findChildViewById(rootView, id);
      if (magazineAdd == null) {
        break missingId;
      }

      id = R.id.magazine_img;
      ImageView magazineImg = ViewBindings.findChildViewById(rootView, id);
      if (magazineImg == null) {
        break missingId;
      }

      id = R.id.magazine_title;
      TextView magazineTitle = ViewBindings.findChildViewById(rootView, id);
      if (magazineTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      return new ItemMagazineSourceBinding((ConstraintLayout) rootView, magazineAdd, magazineImg,
          magazineTitle);
    }
    // For example, a message ending in ":id/magazine_title" when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
