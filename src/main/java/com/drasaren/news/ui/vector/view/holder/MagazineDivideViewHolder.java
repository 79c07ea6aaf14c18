/*
 * Wraps a magazine divider row whose generated binding is assigned after construction, and the
 * constructor passes only the root view to RecyclerView.
 */
package com.drasaren.news.ui.vector.view.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.news.databinding.ItemMagazineDivideBinding;

public class MagazineDivideViewHolder extends RecyclerView.ViewHolder{
    public final static int viewType = 0;
    public ItemMagazineDivideBinding binding;

    public MagazineDivideViewHolder(@NonNull View view) {
        super(view);
    }
}
