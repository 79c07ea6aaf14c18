/*
 * Asks the magazine fragment to load more when scrolling stops with the adapter's last item
 * attached on screen, unless the fragment's loading flag is already set.
 */
package app.ui.magazine;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.news.ui.main.magazine.MagazineFragment;

final public class MagazineScrollListener extends RecyclerView.OnScrollListener {
    public final MagazineFragment fragment;
    public MagazineScrollListener(MagazineFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastOne = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
            // For example, with 20 items the last attached child must be at position 19 before
            // loading is triggered.
            if (lastOne == recyclerView.getAdapter().getItemCount() - 1) {
                if (!fragment.loading) {
                    fragment.loadMagazines();
                }
            }
        }
    }
}
