/*
 * Spaces the columns of a grid RecyclerView evenly by splitting a fixed gutter between each item's
 * left and right offsets according to the item's column.
 */
package app.ui.click;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.social.ExternalLinkOpener;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.vector.GridAdapter;
import com.drasaren.news.ui.vector.view.holder.GridViewHolder;

public final class GridItemDecoration extends RecyclerView.ItemDecoration {
    public final GridViewHolder holder;

    public GridItemDecoration(GridViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // The total gutter is twice the half-padding dimen in pixels, resolved from the holder's
        // context on every call.
        int dimenToPx = ExternalLinkOpener.dimenToPx(R.dimen.item_horizontal_padding_half, this.holder.context) * 2;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Offsets keep whatever the superclass set unless the adapter is a GridAdapter, whose
        // spanCount is the column count and must be non-zero for the divisions below.
        if (recyclerView.getAdapter() == null || !(recyclerView.getAdapter() instanceof GridAdapter)) {
            return;
        }
        int i = ((GridAdapter) recyclerView.getAdapter()).spanCount;
        int i2 = childAdapterPosition % i;
        // With a gutter of 30 and 3 columns, column 0 gets left 30 and right 10, column 1 gets 20
        // and 20, and column 2 gets 10 and 30, so each pair of neighbouring right and left offsets
        // adds up to the gutter; integer division truncates.
        rect.left = dimenToPx - ((i2 * dimenToPx) / i);
        rect.right = ((i2 + 1) * dimenToPx) / i;
    }
}
