/*
 * Casts each observed value to a nullable PostCommentResponse and does nothing further with it.
 */
package app.userinfo.settings

import com.drasaren.news.protocal.response.PostCommentResponse
import kotlin.jvm.internal.Lambda

internal object PostCommentObserver : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val response = p1 as PostCommentResponse?
    }
}
