/*
 * Hosts a nested horizontal RecyclerView that pages through carousel items, along with a row of
 * indicator dots and a main-thread timer for auto-rotation. The constructor wires the layout
 * manager and a scroll listener to the inner list. highlightIndicator recolors the dots, and
 * startAutoRotate re-arms the rotate task on the handler. item must be set before startAutoRotate
 * runs, since the delay is read from it.
 */
package com.drasaren.news.ui.vector.view.holder;

import app.ui.click.CarouselAutoScroller;
import app.ui.click.CarouselScrollListener;
import app.ui.click.CarouselItemDecoration;

import app.social.CountFormatter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.model.CarouselVectorItem;
import com.drasaren.news.ui.classes.MbNewsLinearSnapHelper;

public class CarouselViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final RecyclerView recyclerView;
    public final ViewGroup indicatorLayout;
    public final LinearLayoutManager layoutManager;
    public final View topFlexible;
    public final View topFlexible2;
    public final CarouselItemDecoration pageChangeTask = new CarouselItemDecoration(this);
    /**
     * Bound to the main looper so that the rotate task runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CarouselAutoScroller rotateTask = new CarouselAutoScroller(this);
    /**
     * Must be non-null before startAutoRotate is called.
     */
    public CarouselVectorItem item;
    public MbNewsLinearSnapHelper snapHelper;

    public CarouselViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        // The layout is horizontal and not reversed, so position 0 is the leftmost page.
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        indicatorLayout = itemView.findViewById(R.id.vectoritem_carousel_indicator_ll);
        topFlexible = itemView.findViewById(R.id.view_top_flexible);
        topFlexible2 = itemView.findViewById(R.id.view_top_flexible_p2);
        recyclerView = itemView.findViewById(R.id.vectoritem_carousel_rv);
        recyclerView.setLayoutManager(layoutManager);
        CarouselScrollListener scrollListener = new CarouselScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /* Highlights the indicator dot at the given position */
    public final void highlightIndicator(int current) {
        // An out-of-range position leaves every dot as it is; with four dots, 4 or -1 returns
        // here.
        if (current < 0 || current >= indicatorLayout.getChildCount())
            return;
        int mbnews_yellow = context.getResources().getColor(R.color.mbnews_yellow);
        int white_alpha45 = context.getResources().getColor(R.color.white_alpha45);
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
            // Only the current dot gets the yellow tint. For example, current 2 of 4 tints dots 0,
            // 1 and 3 with the translucent white.
            int color = i == current ? mbnews_yellow : white_alpha45;
            CountFormatter.tintImage(dot, color);
        }
    }

    /* Restarts the auto-rotate timer */
    public final void startAutoRotate() {
        // Removing first keeps at most one rotate task queued, so repeated calls restart the
        // countdown instead of stacking rotations.
        handler.removeCallbacks(rotateTask);
        // The interval is in seconds, so an interval of 5 posts the task 5000 ms later.
        handler.postDelayed(rotateTask, item.getRotateInterval() * 1000);

        Log.v("debug-carousel", "start auto rotate. @" + this + " handler: " + handler);
    }
}
