package app.social

import ads.builder.IaaCallback
import android.app.Activity
import android.util.Log
import android.webkit.WebView
import app.state.ShowCommentEvent
import com.drasaren.news.classes.SchemeHandler
import com.drasaren.news.ui.dialogs.PrefectureDialog
import org.greenrobot.eventbus.EventBus

class CommonWebViewClient(type: Int) : IaaCallback(type) {

    override fun shouldOverrideUrlLoading(presentingActivity: Activity, view: WebView?, url: String?): Boolean {
        Log.d(
            "dana_com",
            "[CommonLibUtils]" + "shouldOverrideUrlLoading:" + url
        )
        // A null url throws here, so every branch below can treat it as a non-null string.
        url!!
        // The dialog and scheme handling use the activity from AppContextHolder, not
        // presentingActivity.
        val mActivity = AppContextHolder.activity

        var handled = false
        if (url.equals("mbnews://openPrefectureDialog")) {
            PrefectureDialog(mActivity).show()
            handled = true
        } else if (url.equals("mbnews://openCommentSection")) {
            EventBus.getDefault().post(ShowCommentEvent())
            handled = true
        } else if (SchemeHandler.handleScheme(mActivity, url)) {
            handled = true
        } else {
            // Unhandled links go to the default handling but are still reported as not overridden
            super.shouldOverrideUrlLoading(presentingActivity, view, url)
            return false
        }

        return handled
    }
}
