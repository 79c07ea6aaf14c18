/*
 * Ties user drags to the carousel's auto-rotation. Dragging removes the pending rotateTask from
 * holder.handler. Returning to idle restarts rotation and updates the page indicator. Both
 * rotation steps run only when the rotate interval is positive, and the settling state is ignored.
 */
package app.ui.click;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.news.ui.vector.view.holder.CarouselViewHolder;

public final class CarouselScrollListener extends RecyclerView.OnScrollListener {
    public final CarouselViewHolder holder;

    public CarouselScrollListener(CarouselViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Pause auto-rotation while the user drags, resume when idle
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            Log.v("debug-carousel", "onScrollStateChanged/ dragging @" + this.holder);
            if (this.holder.item.getRotateInterval() > 0) {
                // Removing the scheduled task stops the auto scroller from moving the page while
                // the user is dragging it.
                this.holder.handler.removeCallbacks(this.holder.rotateTask);
            }
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Log.v("debug-carousel", "onScrollStateChanged/ idle @" + this.holder);
            if (this.holder.item.getRotateInterval() > 0) {
                // Rotation restarts from idle, so the next automatic move is counted from the end
                // of the user's scroll.
                this.holder.startAutoRotate();
            }
            if (this.holder.indicatorLayout.isShown()) {
                // The position is -1 when no page is fully visible, and it is passed to
                // highlightIndicator unchanged.
                this.holder.highlightIndicator(this.holder.layoutManager.findFirstCompletelyVisibleItemPosition());
            }
        }
    }
}
