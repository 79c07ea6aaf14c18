/*
 * Handles the reason chosen in the report dialog for one comment id. Under SeenItemCache.cacheLock
 * it appends the id to the cached blacklist's "comments" array, loading the blacklist through
 * AppDataUtils.loadSocialBlacklist when the cache is empty. It then writes the whole blacklist to
 * a JSON file with a CommentObserver callback. Afterwards it records the report in the trace data
 * and sends REPORT_COMMENT with the reason attached.
 */
package app.userinfo.settings

import android.util.Log
import app.social.AppDataUtils
import app.social.FinishedCallback
import app.social.SeenItemCache
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.social.CommentFragment
import news.ui.AppContextHolder
import org.json.JSONArray
import org.json.JSONException
import com.drasaren.news.protocal.request.MbNewsRequest

class ReportCommentHandler(
    private val fragment: CommentFragment
) : (String, String) -> Unit {
    override fun invoke(commentId: String, reason: String) {
        Log.d("lena_de", "[CommentFragment]ReportMainDialog onReportWithComment $commentId $reason")
        val context = fragment.requireContext()
        val callback = CommentObserver(fragment, 10)

        // 將被檢舉的留言加到黑名單的 comments 中並存檔
        synchronized(SeenItemCache.cacheLock) {
            if (SeenItemCache.prefsCache == null) {
                SeenItemCache.prefsCache = AppDataUtils.loadSocialBlacklist(context)
            }
            var comments = SeenItemCache.prefsCache!!.optJSONArray("comments")
            // A blacklist without a "comments" key gets an empty array first.
            if (comments == null) {
                comments = JSONArray()
                try {
                    SeenItemCache.prefsCache!!.put("comments", comments)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // There is no duplicate check, so reporting the same id twice adds it twice.
            comments.put(commentId)
            val blacklist = SeenItemCache.prefsCache
            if (blacklist != null && blacklist.length() > 0) {
                // The full blacklist text is written, not only the new id.
                AppDataUtils.runStorageTask(context, "mb-news-social-blacklist.json", blacklist.toString(), FinishedCallback(callback))
            }
        }
        fragment.pathname = "reportComment"
        fragment.traceParams.put("commentId", commentId)
        // reportReason is set on the request before it is sent.
        ClientProxy.instance(AppContextHolder.prefs.context).sendRequest(
            MbNewsRequest.REPORT_COMMENT,
            SocialCommentRequest(
                SocialCommentRequest.REPORT_COMMENT,
                fragment.newsId, commentId, "", "", fragment
            ).also { it.reportReason = reason }
        )
    }
}
