/*
 * Wraps a profile row whose generated binding is assigned from outside after construction, and the
 * constructor only hands the root view to RecyclerView.
 */
package com.drasaren.news.ui.vector.view.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.news.databinding.VectoritemProfileBinding;

public class ChannelProfileViewHolder extends RecyclerView.ViewHolder {
    public VectoritemProfileBinding binding;

    public ChannelProfileViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
