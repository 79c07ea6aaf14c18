/*
 * Forwards each touch event on a view to a GestureDetector and reports the detector's result as
 * whether the touch was consumed.
 */
package app.webui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;

public final class DetectorTouchListener implements View.OnTouchListener {

    public final GestureDetector detector;

    public DetectorTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        String source = WebDialogFragment.pendingSource;
        // A false result from the detector lets the touch fall through to the view's own handling.
        return this.detector.onTouchEvent(event);
    }
}
