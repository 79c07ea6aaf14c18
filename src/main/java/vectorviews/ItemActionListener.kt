package vectorviews

import android.content.Context
import android.util.ArrayMap
import android.util.Log
import app.state.CommentRefreshEvent
import com.drasaren.news.MbNewsApplication
import androidx.recyclerview.widget.RecyclerView
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.model.MagazineVectorItem
import com.drasaren.news.protocal.model.MediaVectorItem
import com.drasaren.news.protocal.model.UserLikeActionCache
import com.drasaren.news.protocal.model.VectorItem
import com.drasaren.news.protocal.request.SocialCommentLikeRequest
import com.drasaren.news.ui.vector.view.holder.MagazineListViewHolder
import com.drasaren.news.ui.social.CommentCounter
import com.drasaren.news.ui.vector.view.holder.MediaViewHolder
import news.ui.AppContextHolder
import org.greenrobot.eventbus.EventBus

/**
 * The like-state handler of a row's comment counter, by kind: 0 a magazine row
 * (MagazineListViewHolder, MagazineVectorItem), 1 a media row (MediaViewHolder, MediaVectorItem).
 * True likes the news thread (806), false takes the like back (807). The trace of the click waits
 * in the holder for the API result.
 */
class ItemActionListener(
  val holder: RecyclerView.ViewHolder,
  val mediaItem: VectorItem,
  val type: Int
) : (Boolean) -> Unit {

  override fun invoke(isLiked: Boolean) {
    val data = AppContextHolder.prefs
    val traceKey = if (isLiked) "likeNews" else "cancelLikeNews"
    val traceParams: ArrayMap<Any?, Any?>
    val commentCounter: CommentCounter
    val ref: String
    val threadId: String
    if (type == 0) {
      val row = holder as MagazineListViewHolder
      val item = mediaItem as MagazineVectorItem
      Log.v("MagazineListViewHolder", "setOnLikeClickListener $isLiked")
      row.traceKey = traceKey
      traceParams = row.traceParams
      commentCounter = row.binding.commentCounter
      ref = item.ref
      threadId = item.getComment().threadId
    } else {
      val row = holder as MediaViewHolder
      val item = mediaItem as MediaVectorItem
      Log.v("MediaViewHolder", "setOnLikeClickListener $isLiked")
      row.traceKey = traceKey
      traceParams = row.traceParams
      commentCounter = row.commentCounter
      ref = item.ref
      threadId = item.getComment().threadId
    }
    val pref = data.sharedPreferences
    traceParams["handle"] = pref.getString("sp-key-user-handle", "")
    traceParams["newsId"] = ref
    traceParams["mbid"] = pref.getString("sp-key-mb-id", "")
    traceParams["from"] = MbNewsApplication.from

    // Counts are copied from the counter as they stand at click time.
    val likeCache = UserLikeActionCache(
      ref,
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
          SocialCommentLikeRequest.LIKE_COMMENT, ref, "thread:" + threadId,
          "", ""
        )
      )
  }
}
