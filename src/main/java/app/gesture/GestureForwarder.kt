package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.state.CountHolder
import org.greenrobot.eventbus.EventBus

/**
 * Gesture listener of the in-app browsers: a sideways drag to the right moves the page's view
 * along with the finger, and a fling to the right posts CountHolder (with how far the view was
 * moved), on which the dialog goes back or slides itself closed. Other gestures are left to the
 * web view.
 */
class GestureForwarder(val view: View) : GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean = false

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (e1 == null || Math.abs(e2.x - e1.x) <= Math.abs(e2.y - e1.y)) return false
        // scrollX below 0 shows the view moved to the right; it never moves left of its place
        view.scrollTo(Math.min(0, view.scrollX + distanceX.toInt()), 0)
        return view.scrollX != 0
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        val dx = e2.x - e1.x
        val dy = e2.y - e1.y
        if (dx > view.width / 5 && Math.abs(dx) > Math.abs(dy) && velocityX > Math.abs(velocityY)) {
            val event = CountHolder()
            event.total = view.scrollX
            EventBus.getDefault().post(event)
            return true
        }
        return false
    }
}
