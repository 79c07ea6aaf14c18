package app.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * A frame around one view, [inner], which is enabled and disabled together with it while an
 * animation runs.
 */
class ActionView(context: Context, val inner: View) : FrameLayout(context) {
    init {
        addView(inner)
    }
}
