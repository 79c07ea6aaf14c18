/*
 * Keeps the span count of a GridLayoutManager in step with the screen, a render style or explicit
 * settings, recomputing it on every onMeasure. The constructor installs a
 * ToggleableGridLayoutManager, so gridLayoutManager is set before setAdapter reads it. When an
 * attached GridAdapter's spanCount differs from the manager's, the view stores the new value on
 * the adapter and calls notifyDataSetChanged; equal values cause no rebind.
 */
package com.drasaren.news.ui.vector;

import app.layout.ToggleableGridLayoutManager;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {
    public final Context context;

    public GridLayoutManager gridLayoutManager;
    public GridAdapter gridAdapter;

    public String renderStyle = "";
    public int spanCount = 0;
    public int columnWidth = 0;

    public GridRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (attrs != null) {
            int[] attrsArray = {android.R.attr.columnWidth};
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray);
            // Pixel size of android:columnWidth, or -1 when it is missing, which keeps the
            // column-width rule inactive.
            columnWidth = typedArray.getDimensionPixelSize(typedArray.getIndex(0), -1);
            typedArray.recycle();
        }
        setCanScrollVertically(false);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // With a layout manager that is not a GridLayoutManager, nothing is adjusted.
        if (!(getLayoutManager() instanceof GridLayoutManager))
            return;
        gridLayoutManager = (GridLayoutManager) getLayoutManager();
        if (!renderStyle.equals("")) {
            // Column count depends on screen size, orientation and render style
            int orientation = context.getResources().getConfiguration().orientation;
            int count;
            // A non-empty style picks from a table: a phone in portrait gets 3 columns for compact
            // and 2 otherwise, a large screen in landscape gets 8 and 6.
            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                    if (renderStyle.equals("compact")) {
                        count = 8;
                    } else {
                        count = 6;
                    }
                } else {
                    if (renderStyle.equals("compact")) {
                        count = 4;
                    } else {
                        count = 3;
                    }
                }
            } else {
                if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                    if (renderStyle.equals("compact")) {
                        count = 6;
                    } else {
                        count = 4;
                    }
                } else {
                    if (renderStyle.equals("compact")) {
                        count = 3;
                    } else {
                        count = 2;
                    }
                }
            }

            gridLayoutManager.setSpanCount(count);

        } else {
            // Without a style an explicit span count wins; otherwise columnWidth divides the
            // measured width, e.g. 1000 / 300 = 3, and a column wider than the view still gives 1.
            // With neither set, the span count is left as it is.
            if (spanCount > 0) {
                gridLayoutManager.setSpanCount(spanCount);
            } else if (columnWidth > 0) {
                int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
                gridLayoutManager.setSpanCount(spanCount);
            }
        }

        // instanceof also rejects a null adapter; comparing first keeps repeated measure passes
        // from rebinding every cell.
        if (gridAdapter instanceof GridAdapter) {
            final int spanCount = gridLayoutManager.getSpanCount();
            if (gridAdapter.spanCount != spanCount) {
                gridAdapter.spanCount = spanCount;
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setAdapter(@Nullable final Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof GridAdapter) {
            gridAdapter = (GridAdapter) adapter;
            // Syncs the span count as soon as the adapter is attached, without waiting for the
            // next measure.
            if (gridAdapter.spanCount != gridLayoutManager.getSpanCount()) {
                gridAdapter.spanCount = gridLayoutManager.getSpanCount();
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setCanScrollVertically(boolean mode) {
        // Replaces both the view's layout manager and the gridLayoutManager field, discarding the
        // previous manager.
        gridLayoutManager = new ToggleableGridLayoutManager(getContext(), mode);
        setLayoutManager(gridLayoutManager);
    }

    /**
     * These setters only store values; they take effect on the next onMeasure.
     */
    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    public void setRenderStyle(String renderStyle) {
        this.renderStyle = renderStyle;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
