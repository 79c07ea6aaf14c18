package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentGameCenterToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView browseCountMessagePart2Tv;

  @NonNull
  public final ProgressBar browseCountPb;

  @NonNull
  public final TextView browseCountTv;

  @NonNull
  public final LinearLayout gemRewardLayout;

  @NonNull
  public final TextView gemRewardTv;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentGameCenterToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView browseCountMessagePart2Tv, @NonNull ProgressBar browseCountPb,
      @NonNull TextView browseCountTv, @NonNull LinearLayout gemRewardLayout,
      @NonNull TextView gemRewardTv) {
    this.rootView = rootView;
    this.browseCountMessagePart2Tv = browseCountMessagePart2Tv;
    this.browseCountPb = browseCountPb;
    this.browseCountTv = browseCountTv;
    this.gemRewardLayout = gemRewardLayout;
    this.gemRewardTv = gemRewardTv;
    this.progressBar = browseCountPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCenterToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCenterToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_center_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCenterToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.browse_count_message_part2_tv;
      TextView browseCountMessagePart2Tv = ViewBindings.findChildViewById(rootView, id);
      if (browseCountMessagePart2Tv == null) {
        break missingId;
      }

      id = R.id.browse_count_pb;
      ProgressBar browseCountPb = ViewBindings.findChildViewById(rootView, id);
      if (browseCountPb == null) {
        break missingId;
      }

      id = R.id.browse_count_tv;
      TextView browseCountTv = ViewBindings.findChildViewById(rootView, id);
      if (browseCountTv == null) {
        break missingId;
      }

      id = R.id.gem_reward_layout;
      LinearLayout gemRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (gemRewardLayout == null) {
        break missingId;
      }

      id = R.id.gem_reward_tv;
      TextView gemRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (gemRewardTv == null) {
        break missingId;
      }

      return new FragmentGameCenterToastBinding((ConstraintLayout) rootView,
          browseCountMessagePart2Tv, browseCountPb, browseCountTv, gemRewardLayout, gemRewardTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
