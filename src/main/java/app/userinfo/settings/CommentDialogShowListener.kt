/*
 * Builds the comment sheet's bottom overlay once its BottomSheetDialog is shown. In mode 0 it
 * creates a comment toolbar and two toast views, stores them on the CommentFragment, and adds them
 * to the bottom of the sheet's container. It also wires focus and layout listeners and an observer
 * of the fragment's reward LiveData. The toasts start hidden, and the observer's states decide
 * when they appear. Any other mode hands the target and dialog to a static method of another
 * class.
 */
package app.userinfo.settings

import android.content.DialogInterface
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.social.DisplayUtils
import app.summary.popup.SummarizeLayoutListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.drasaren.android.news_tw.R
import com.drasaren.news.ui.customview.GameCenterStringToastView
import com.drasaren.news.ui.customview.GameCenterToastView
import com.drasaren.news.ui.social.CommentActionListener
import com.drasaren.news.ui.social.CommentFragment
import com.drasaren.news.ui.social.CommentToolbar

class CommentDialogShowListener(val target: Any, val count: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        when(count){
            0 -> {
                // Mode 0 requires target to be a CommentFragment and dialog to be a
                // BottomSheetDialog; either cast throws ClassCastException otherwise.
                val fragment = target as CommentFragment

                val dialog = dialog as BottomSheetDialog
                val coordinatorLayout = dialog.findViewById<CoordinatorLayout>(R.id.coordinator)
                // The container is found by the Material library's id; the !! at the first addView
                // below throws if the sheet layout lacks it.
                val containerLayout =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.container)

                //toolbar
                val toolbar = fragment.context?.let {
                    // The toolbar starts with an empty user list and an empty hint before
                    // initViews runs; the trailing !! throws if the fragment has no context.
                    CommentToolbar(it, null, 0).apply {
                        setUsersList(ArrayList())
                        hintText = ""
                        initViews()
                    }
                }!!
                fragment.toolbar = toolbar
                toolbar.updateHint()
                fragment.toolbar?.setListener(CommentActionListener(fragment = fragment))
                fragment.toolbar?.let {
                    // The height is 50 dp in pixels, truncated by toInt: at density 2.0 that is
                    // 100 px, and at 2.75 it is 137 px.
                    val lp = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        (50 * fragment.resources.displayMetrics.density).toInt()
                    )
                    lp.gravity = Gravity.BOTTOM
                    it.layoutParams = lp
                }

                // Focus requests from the toolbar's input are routed to a CommentObserver in mode
                // 6.
                fragment.toolbar?.setOnInputRequestFocusListener(CommentObserver(fragment, 6))

                // Both toasts fill the width, wrap their height and sit 16 dp above the
                // container's bottom edge, and each needs the fragment's context just as the
                // toolbar does.
                fragment.gameCenterToastView = fragment.context?.let {
                    GameCenterToastView(it, null, 0).apply {
                        initView()
                    }
                }!!.apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.BOTTOM
                        bottomMargin = DisplayUtils.dpToPx(16)
                    }
                }

                fragment.gameCenterStringToastView = fragment.context?.let {
                    GameCenterStringToastView(it, null, 0).apply {
                        initView()
                    }
                }!!.apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.BOTTOM
                        bottomMargin = DisplayUtils.dpToPx(16)
                    }
                }

                fragment.gameCenterToastView.visibility = View.GONE
                fragment.gameCenterStringToastView.visibility = View.GONE
                // The observer is bound to the fragment's lifecycle, so reward states only reach
                // the toasts while the fragment is active.
                fragment.rewardViewModel.rewardLiveData.observe(fragment, Observer(RewardStateObserver(fragment)))

                // FrameLayout draws later children on top, so where they overlap the string toast
                // covers the count toast, which covers the toolbar.
                containerLayout!!.addView(fragment.toolbar)
                containerLayout.addView(fragment.gameCenterToastView)
                containerLayout.addView(fragment.gameCenterStringToastView)

                Log.d("nathan_debug", "[CommentFragment]onCreateDialog showSend:${CommentToolbar.showSend}")
                // Edit focus is requested only when CommentToolbar's shared showSend flag is set.
                if (CommentToolbar.showSend) {
                    fragment.toolbar?.requestEditFocus()
                }

                fragment.layoutAdjusted = true
                Log.d("nathan_debug", "[CommentFragment]onCreateDialog modify end:${fragment.toolbar?.height}")

                val layoutListener = SummarizeLayoutListener(fragment, 2)
                fragment.toolbar?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            }

            else -> {
                // The target must be an instance of class a in this mode, or the cast throws
                // ClassCastException.
                com.applovin.impl.mediation.debugger.ui.a.a.c(
                    target as com.applovin.impl.mediation.debugger.ui.a.a,
                    dialog
                )
            }
        }
    }
}
