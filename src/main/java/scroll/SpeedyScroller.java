package scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.drasaren.news.ui.SpeedyLinearLayoutManager;

/**
 * Smooth scroller of a SpeedyLinearLayoutManager: each pixel takes scrollSpeed / dpi ms, so the
 * default speed of 5 is five times faster than the platform's 25.
 */
public final class SpeedyScroller extends LinearSmoothScroller {
    public final SpeedyLinearLayoutManager layoutManager;

    public SpeedyScroller(SpeedyLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return layoutManager.scrollSpeed / displayMetrics.densityDpi;
    }
}
