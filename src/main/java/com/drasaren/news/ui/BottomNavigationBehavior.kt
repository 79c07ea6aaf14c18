/*
 * Moves a bottom view down out of sight as nested vertical scrolling reports positive dy, and back
 * up for negative dy. Its offset stays between its resting place and its own height, and each new
 * offset goes to an optional listener.
 */
package com.drasaren.news.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlin.math.max
import kotlin.math.min

class BottomNavigationBehavior<V : View>(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<V>(context, attrs) {
    private var translationListener: ((value: Float) -> Unit)? = null
    fun setTranslationListener(translationListener: (value: Float) -> Unit) {
        this.translationListener = translationListener
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Example: with height 56 and translationY 50, dy 10 gives 60, which is clamped to 56; dy
        // -70 gives -20, which is clamped to 0.
        val value = max(0f, min(child.height.toFloat(), child.translationY + dy))
        child.translationY = value
        translationListener?.invoke(value)
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes == 2
    }
}
