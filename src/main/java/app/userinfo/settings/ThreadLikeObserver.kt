/*
 * Each emission is cast to a nullable Boolean, so a non-Boolean throws, but its value is otherwise
 * ignored. Every emission then re-requests the whole comment thread for the fragment's newsId
 * through ClientProxy, passing fragment.fragmentThis as the last request argument.
 */
package app.userinfo.settings

import android.util.Log
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.social.CommentFragment
import news.ui.AppContextHolder
import kotlin.jvm.internal.Lambda
import com.drasaren.news.protocal.request.MbNewsRequest

internal class ThreadLikeObserver(val fragment:CommentFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {


        var likeBoolean = p1 as Boolean?

        Log.v("sam_debug", "observe updateThreadLike")



            ClientProxy.instance(AppContextHolder.prefs.context).sendRequest(
                MbNewsRequest.GET_COMMENT_THREAD,
                SocialCommentRequest(
                    SocialCommentRequest.GET_COMMENT_THREAD,
                    fragment.newsId,
                    "",
                    "",
                    "",
                    fragment.fragmentThis
                )
            )

    }

}
