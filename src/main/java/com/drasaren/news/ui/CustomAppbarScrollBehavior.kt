/*
 * Subclasses the app bar scrolling-view behavior and changes none of its inherited behaviour.
 */
package com.drasaren.news.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class CustomAppbarScrollBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

}
