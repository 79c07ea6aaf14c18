/*
 * Shows magazine sources in a RecyclerView with a single row type. context and sources are public
 * fields that must be set before the list is attached, because every count and bind reads them.
 */
package com.drasaren.news.ui.main.magazine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.news.databinding.ItemMagazineSourceBinding;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.ui.main.magazine.viewholder.MagazineSourceViewHolder;

import java.util.List;

public class MagazineSourceListAdapter extends RecyclerView.Adapter {
  public Context context;
  public List sources;

  @Override
  public final int getItemCount() {
    return sources.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every holder comes from onCreateViewHolder below, so this cast holds; each element of
    // sources must be a MagazineSources.
    MagazineSourceViewHolder sourceHolder = (MagazineSourceViewHolder) holder;
    GetMagazineSourceResponse.MagazineSources source = (GetMagazineSourceResponse.MagazineSources) sources.get(position);
    sourceHolder.bind(context, source);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(-1, -2);
    ItemMagazineSourceBinding binding = ItemMagazineSourceBinding.inflate(LayoutInflater.from(parent.getContext()));
    View root = binding.rootView;
    // Inflated without a parent, so full-width, wrap-content params are applied by hand.
    root.setLayoutParams(lp);
    MagazineSourceViewHolder vHolder = new MagazineSourceViewHolder(root);
    vHolder.binding = binding;
    return vHolder;
  }
}
