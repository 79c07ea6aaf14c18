/*
 * A Runnable that moves a carousel forward by one page and then reschedules itself through
 * holder.startAutoRotate. The cycle stops only when the item's rotate interval is 0. When the list
 * is hidden or not ready, it skips the scroll but still reschedules.
 */
package app.ui.click;

import android.util.Log;
import android.view.View;

import com.drasaren.news.ui.vector.view.holder.CarouselViewHolder;

public final class CarouselAutoScroller implements Runnable {
    public final CarouselViewHolder holder;

    public CarouselAutoScroller(CarouselViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (this.holder.item.getRotateInterval() == 0) {
            return;
        }
        if (!(this.holder.layoutManager == null || this.holder.recyclerView == null || !this.holder.recyclerView.isShown() || this.holder.recyclerView.getAdapter() == null)) {
            int findFirstCompletelyVisibleItemPosition = this.holder.layoutManager.findFirstCompletelyVisibleItemPosition();
            // Advance to the next page, wrapping back to the first
            int i = findFirstCompletelyVisibleItemPosition + 1;
            // With 5 items and item 4 fully visible, i becomes 5 and wraps to 0. When no item is
            // fully visible, the position is -1, so i becomes 0.
            if (i >= this.holder.recyclerView.getAdapter().getItemCount()) {
                i = 0;
            }
            this.holder.recyclerView.smoothScrollToPosition(i);
            Log.v("debug-carousel", i + "/" + this.holder.recyclerView.getAdapter().getItemCount() + " @" + this.holder + " handler: " + this.holder.handler);
        }
        // This runs even when the scroll was skipped, so a carousel that is hidden for a while
        // keeps polling until it shows again.
        this.holder.startAutoRotate();
    }
}
