/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a SpeedyScroller in place of the default
 * scroller.
 */
package com.drasaren.news.ui;

import scroll.SpeedyScroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    public float scrollSpeed = 5f;

    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * The four-argument constructor allows the manager to be inflated from XML attributes.
     */
    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position){
        // Each call builds a new scroller from this manager and the RecyclerView's context, then
        // starts it at the requested position.
        RecyclerView.SmoothScroller smoothScroller = new SpeedyScroller(this, recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
