package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.state.CountHolder
import org.greenrobot.eventbus.EventBus

/**
 * Gesture listener of the article browser: a fling to the right over the page posts CountHolder,
 * on which WebDialogFragment goes back or slides itself closed. Other gestures are left to the
 * web view.
 */
class GestureForwarder(val view: View) : GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean = false

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false

    override fun onLongPress(e: MotionEvent) {}

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        val dx = e2.x - e1.x
        val dy = e2.y - e1.y
        if (dx > view.width / 5 && Math.abs(dx) > Math.abs(dy) && velocityX > Math.abs(velocityY)) {
            EventBus.getDefault().post(CountHolder())
            return true
        }
        return false
    }
}
