/*
 * Gives each carousel page horizontal margins built from a half-padding dimension. Inner edges get
 * one half and outer edges get two, so the gap between two neighbours (half plus half) matches the
 * margin at either end.
 */
package app.ui.click;

import app.social.ExternalLinkOpener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.vector.view.holder.CarouselViewHolder;

public final class CarouselItemDecoration extends RecyclerView.ItemDecoration {
    public final CarouselViewHolder holder;

    public CarouselItemDecoration(CarouselViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Recomputed for every child. With a half of 8 px, the first item gets left 16 and right
        // 8, and each gap between pages is 16.
        int dimenToPx = ExternalLinkOpener.dimenToPx(R.dimen.item_horizontal_padding_half, this.holder.context);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Outer items get a double margin on their outside edge
        if (parent.getAdapter() == null || parent.getAdapter().getItemCount() <= 1) {
            outRect.right = dimenToPx * 2;
            outRect.left = dimenToPx * 2;
        } else if (childAdapterPosition == 0) {
            outRect.left = dimenToPx * 2;
            outRect.right = dimenToPx;
        } else if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.left = dimenToPx;
            outRect.right = dimenToPx * 2;
        } else {
            outRect.left = dimenToPx;
            outRect.right = dimenToPx;
        }
    }
}
