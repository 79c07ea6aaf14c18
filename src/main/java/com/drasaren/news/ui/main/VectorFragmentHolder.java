/*
 * On every scroll event, posts a LoadMoreTask with this holder, the list and the vertical scroll
 * delta to the fragment's UI thread.
 */
package com.drasaren.news.ui.main;

import app.news.feed.LoadMoreTask;

import androidx.recyclerview.widget.RecyclerView;

public final class VectorFragmentHolder extends RecyclerView.OnScrollListener {
    public final VectorFragment fragment;

    public VectorFragmentHolder(VectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        fragment.getActivity().runOnUiThread(new LoadMoreTask(this, recyclerView, i2));
    }
}
