package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentGameCenterStringToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout gemRewardLayout;

  @NonNull
  public final TextView gemRewardTv;

  @NonNull
  public final TextView tvMessage;

  public FragmentGameCenterStringToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout gemRewardLayout, @NonNull TextView gemRewardTv,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.gemRewardLayout = gemRewardLayout;
    this.gemRewardTv = gemRewardTv;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCenterStringToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCenterStringToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_center_string_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCenterStringToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentGameCenterStringToastBinding((ConstraintLayout) rootView, gemRewardLayout,
          gemRewardTv, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
