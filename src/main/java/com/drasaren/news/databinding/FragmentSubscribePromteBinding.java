package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class FragmentSubscribePromteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnActionContinue;

  @NonNull
  public final TextView btnActionContinueTv;

  @NonNull
  public final RecyclerView fragmentVectorRv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleSubTv;

  @NonNull
  public final TextView titleTv;

  public FragmentSubscribePromteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnActionContinue, @NonNull TextView btnActionContinueTv,
      @NonNull RecyclerView fragmentVectorRv, @NonNull ProgressBar progress,
      @NonNull TextView titleSubTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnActionContinue = btnActionContinue;
    this.btnActionContinueTv = btnActionContinueTv;
    this.fragmentVectorRv = fragmentVectorRv;
    this.progress = progress;
    this.titleSubTv = titleSubTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribePromteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribePromteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscribe_promte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribePromteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_action_continue;
      RelativeLayout btnActionContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnActionContinue == null) {
        break missingId;
      }

      id = R.id.btn_action_continue_tv;
      TextView btnActionContinueTv = ViewBindings.findChildViewById(rootView, id);
      if (btnActionContinueTv == null) {
        break missingId;
      }

      id = R.id.fragment_vector_rv;
      RecyclerView fragmentVectorRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVectorRv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_sub_tv;
      TextView titleSubTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSubTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentSubscribePromteBinding((ConstraintLayout) rootView, btnActionContinue,
          btnActionContinueTv, fragmentVectorRv, progress, titleSubTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
