/*
 * Merges a batch of loaded items into a VectorFragment's adapter and then clears the fragment's
 * loading flag. Mode 0 adds the items under the current page number and advances the page counter.
 * Any other mode adds them at index 0 and leaves the counter alone. An empty batch changes nothing
 * except the loading flag.
 */
package com.drasaren.news.ui.main;

import com.drasaren.news.ui.vector.VectorAdapter;

import java.util.ArrayList;
import java.util.List;

public final class VectorListUpdater implements Runnable {

    public final int mode;
    public final VectorFragment fragment;
    public final List list;

    public VectorListUpdater(VectorFragment fragment, ArrayList list, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                VectorFragment vectorFragment = this.fragment;
                vectorFragment.getClass();
                List items = list;
                if (items.size() > 0) {
                    VectorAdapter adapter = vectorFragment.adapter;
                    if (adapter != null) {
                        adapter.addItems(vectorFragment.page, items);
                    }
                    // The page advances even when the adapter is null, so the next load asks for
                    // the following page; for example, page 2 becomes 3 after a non-empty batch.
                    vectorFragment.page++;
                }

                // This sits outside the size check, so an empty result still ends the loading
                // state.
                vectorFragment.setLoading(false);
                break;
            }
            default: {
                VectorFragment vectorFragment = this.fragment;
                vectorFragment.getClass();
                List items = list;
                if (items.size() > 0) {
                    VectorAdapter adapter = vectorFragment.adapter;
                    if (adapter != null) {
                        // Index 0 goes where mode 0 passes the page number, so these items are
                        // added at the front.
                        adapter.addItems(0, items);
                    }
                }
                vectorFragment.setLoading(false);
            }
        }
    }
}
