package click

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.state.CommentRefreshEvent
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.model.MagazineVectorItem
import com.drasaren.news.protocal.model.UserLikeActionCache
import com.drasaren.news.protocal.request.SocialCommentLikeRequest
import com.drasaren.news.ui.vector.view.holder.MagazineListViewHolder
import news.ui.AppContextHolder
import org.greenrobot.eventbus.EventBus

/**
 * The like-state handler of a magazine row's comment counter: true likes the news thread (806),
 * false takes the like back (807). The trace of the click waits in the holder for the API result.
 */
class MagazineItemClickListener(
  val holder: MagazineListViewHolder,
  val mediaItem: MagazineVectorItem,
  val type: Int
) : (Boolean) -> Unit {

  override fun invoke(isLiked: Boolean) {
    val data = AppContextHolder.prefs
    Log.v("MagazineListViewHolder", "setOnLikeClickListener $isLiked")
    val traceParams = holder.traceParams
    val pref = data.sharedPreferences as SharedPreferences
    traceParams["handle"] = pref.getString("sp-key-user-handle", "")
    traceParams["newsId"] = mediaItem.ref
    traceParams["mbid"] = pref.getString("sp-key-mb-id", "")
    traceParams["from"] = MbNewsApplication.from

    val commentCounter = holder.binding.commentCounter
    holder.traceKey = if (isLiked) "likeNews" else "cancelLikeNews"
    val threadId = mediaItem.getComment().threadId
    // Counts are copied from the counter as they stand at click time.
    val likeCache = UserLikeActionCache(
      mediaItem.ref,
      commentCounter.likeCount,
      commentCounter.likeCommentCount,
      isLiked
    )
    // Any cached comment response for this thread is dropped before the new like state is stored.
    MbNewsApplication.updateCommentResponseCache.remove(threadId)
    MbNewsApplication.userLikeActionCache[threadId] = likeCache
    EventBus.getDefault().post(CommentRefreshEvent())
    ClientProxy.instance(data.context as Context)
      .sendRequest(
        if (isLiked) 806 else 807,
        SocialCommentLikeRequest(
          SocialCommentLikeRequest.LIKE_COMMENT, mediaItem.ref, "thread:" + threadId,
          "", ""
        )
      )
  }
}
