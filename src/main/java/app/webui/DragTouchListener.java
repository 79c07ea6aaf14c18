/*
 * Starts an ItemTouchHelper drag of one RecyclerView row as soon as any touch reaches the bound
 * view, using the helper that the TabPreferencesAdapter holds.
 */
package app.webui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.news.ui.dialogs.fragments.TabPreferencesAdapter;

public final class DragTouchListener implements View.OnTouchListener {
    public final TabPreferencesAdapter adapter;

    public final RecyclerView.ViewHolder viewHolder;

    public DragTouchListener(TabPreferencesAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ItemTouchHelper helper = this.adapter.itemTouchHelper;
        // Without a helper the touch is left unconsumed and no drag begins.
        if (helper == null) {
            return false;
        }
        // Starting the drag on the first event, not after a long press, lets the row move from a
        // handle at once.
        helper.startDrag(this.viewHolder);
        return true;
    }
}
