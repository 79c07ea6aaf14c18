/*
 * A single-column GridLayoutManager whose vertical scrolling is fixed when it is built. When
 * scrollEnabled is false, the RecyclerView never scrolls it vertically.
 */
package app.layout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ToggleableGridLayoutManager extends GridLayoutManager {
    public final boolean scrollEnabled;

    public ToggleableGridLayoutManager(Context context, boolean scrollEnabled) {
        // A span count of 1 lays the items out in one column.
        super(context, 1);
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return this.scrollEnabled;
    }
}
