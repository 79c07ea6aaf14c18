/*
 * A SwipeRefreshLayout with fixed spinner colors that gives up a gesture once it moves sideways
 * beyond the touch slop. This lets horizontally scrolling children keep the swipe, while vertical
 * pulls still reach the refresh handling.
 */
package com.drasaren.news.ui.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drasaren.android.news_tw.R;

public class MbNewsSwipeRefreshLayout extends SwipeRefreshLayout {

    public float touchDownX;
    public boolean dragging;

    public final float touchSlop;

    public MbNewsSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The touch slop is scaled to the screen density, so the sideways limit matches the
        // platform's drag distance.
        touchSlop = configuration.getScaledTouchSlop();

        setProgressBackgroundColorSchemeResource(R.color.mbnews_theme_tertiary);
        setColorSchemeResources(R.color.mbnews_blue);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Each new touch records its start x and clears dragging, and the down still goes
                // to super so a later vertical pull can refresh.
                touchDownX = ev.getX();
                dragging = false;
                return super.onInterceptTouchEvent(ev);
            }
            case MotionEvent.ACTION_MOVE: {
                // once a horizontal drag is detected, stop intercepting
                final float currentX = ev.getX();
                final float dX = Math.abs(currentX - touchDownX);
                // Only horizontal distance counts: with slop 16, down at x 100 and a move to 120
                // gives dX 20, so the gesture is released. dragging keeps it released until the
                // next down.
                if (dragging || dX > touchSlop) {
                    dragging = true;
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
