/*
 * Drag-to-reorder handler for the tab preferences list, attached to a RecyclerView through
 * ItemTouchHelper. Only vertical drags are allowed and swiping is off. getMovementFlags decides
 * per row whether a drag may start, and onMove mirrors each step into the adapter's dragPages list
 * and sets orderChanged. The selection hooks dim the dragged row and restore it afterwards.
 * Adapter positions are shifted past the fixed pages plus one extra row, so that leading region is
 * never a drop target.
 */
package com.drasaren.news.ui.dialogs.fragments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public final class TabPreferencesTouchCallback extends ItemTouchHelper.SimpleCallback {

    public final TabPreferencesFragment fragment;

    public TabPreferencesTouchCallback(TabPreferencesFragment fragment) {
        // Drag directions are UP|DOWN and swipe directions are 0, so rows can be reordered but not
        // swiped away, and onSwiped has nothing to do.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.fragment = fragment;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        int flags = 0;
        // Message rows keep flags 0. Preference rows move only when their draggable flag is set.
        // Rows of any other holder type get the default up/down drag flags from SimpleCallback.
        if (viewHolder instanceof TabPreferencesAdapter.MessageViewHolder) {
            // message rows cannot be moved
        } else if (viewHolder instanceof TabPreferencesAdapter.PreferenceViewHolder) {
            TabPreferencesAdapter.PreferenceViewHolder holder =
                    (TabPreferencesAdapter.PreferenceViewHolder) viewHolder;
            if (holder.draggable) {
                flags = super.getMovementFlags(recyclerView, viewHolder);
            }
        } else {
            flags = super.getMovementFlags(recyclerView, viewHolder);
        }
        return flags;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // Rows below index fixedPages.size()+1 form the fixed region, which is just one row when
        // fixedPages is null, so the target is clamped to the first draggable row.
        int minPosition = fragment.adapter.fixedPages != null ? fragment.adapter.fixedPages.size() + 1 : 1;
        toPosition = Math.max(toPosition, minPosition);

        int offset = fragment.adapter.fixedPages != null ? fragment.adapter.fixedPages.size() + 1 : 1;
        // Example: 2 fixed pages give an offset of 3. Dragging adapter position 5 onto position 1
        // clamps the target to 3, so from = 2 and to = 0, and dragPages items 0 and 2 swap.
        int from = fromPosition - offset;
        int to = toPosition - offset;

        List tabItems = fragment.adapter.dragPages;

        if (tabItems != null) {
            // The bounds check keeps Collections.swap from throwing when either position falls
            // outside dragPages.
            if (from < tabItems.size() && from >= 0 && to < tabItems.size() && to >= 0) {
                Collections.swap(tabItems, from, to);
                fragment.adapter.orderChanged = true;
            }
        }

        fragment.adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        // The row is dimmed while dragged, and clearView restores full opacity when the gesture
        // ends.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.setAlpha(0.5f);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
    }
}
