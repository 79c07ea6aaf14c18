/*
 * A LinearSnapHelper that skips snapping when the list is at either end. When the first item or
 * the last item is fully visible, the distance is zero; otherwise the standard centering snap
 * applies.
 */
package com.drasaren.news.ui.classes;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MbNewsLinearSnapHelper extends LinearSnapHelper {
    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
            int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
            // E.g. with 10 items, a fully visible index 0 or 9 gives {0, 0}, so the list rests
            // where the fling left it. No fully visible item yields -1 and falls through.
            if (position == 0 || lastPosition == mLayoutManager.getItemCount() - 1) {
                return new int[] {0, 0};
            }
        }
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
