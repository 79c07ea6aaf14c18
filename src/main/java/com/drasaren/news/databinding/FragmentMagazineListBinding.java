/*
 * Binds fragment_magazine_list: a ConstraintLayout root with a RecyclerView, an empty-state
 * TextView and a ProgressBar. inflate does the lookups itself and exposes each of the three views
 * under several names. The same widget can be reached as progress, progressBar or loadingView, and
 * likewise for the list and the empty text.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentMagazineListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView magazineList;

  @NonNull
  public final TextView magazineSubscribeEmpty;

  @NonNull
  public final ProgressBar progress;

  /** The same views under the names the source list's tasks use. */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A third name for the progress bar.
   */
  @NonNull
  public final ProgressBar loadingView;

  /**
   * The same RecyclerView as magazineList.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Also magazineList.
   */
  @NonNull
  public final RecyclerView contentView;

  /**
   * The same TextView as magazineSubscribeEmpty.
   */
  @NonNull
  public final TextView emptyView;

  /**
   * Three views and the root fill nine fields. The aliases are assigned here rather than looked
   * up, so they can never point elsewhere.
   */
  public FragmentMagazineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView magazineList, @NonNull TextView magazineSubscribeEmpty,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.magazineList = magazineList;
    this.magazineSubscribeEmpty = magazineSubscribeEmpty;
    this.progress = progress;
    this.progressBar = progress;
    this.loadingView = progress;
    this.recyclerView = magazineList;
    this.contentView = magazineList;
    this.emptyView = magazineSubscribeEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagazineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // There is no attach flag, so the root is never added to parent here. A non-null parent only
    // supplies layout params, and the caller attaches getRoot() itself.
    View rootView = inflater.inflate(R.layout.fragment_magazine_list, parent, false);
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.magazine_list;
      // Lookups run list, empty text, progress; only views under the root are searched.
      RecyclerView magazineList = ViewBindings.findChildViewById(rootView, id);
      if (magazineList == null) {
        break missingId;
      }

      id = R.id.magazine_subscribe_empty;
      TextView magazineSubscribeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (magazineSubscribeEmpty == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      return new FragmentMagazineListBinding((ConstraintLayout) rootView, magazineList,
          magazineSubscribeEmpty, progress);
    }
    // For example, a message ending in ":id/magazine_subscribe_empty" when the empty text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
