/*
 * Slides a top view up out of sight as nested vertical scrolling reports positive dy, and back
 * down for negative dy, keeping its offset between minus its height and zero.
 */
package com.drasaren.news.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlin.math.max
import kotlin.math.min

class CustomScrollBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Example: with height 100 and translationY -30, dy 50 gives -80; dy 90 gives -120, which
        // is clamped to -100.
        child.translationY = max(-child.height.toFloat(), min(0f, child.translationY - dy))
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes == 2
    }
}
