/*
 * Handles three kinds of taps on a carousel media card, chosen by type: opening the comment web
 * dialog, a comment-counter tap that opens the dialog only when the stored user id is empty, and a
 * like or unlike toggle. The like path writes tracking values into the holder's traceParams, drops
 * the thread's entry from updateCommentResponseCache, stores a new UserLikeActionCache under the
 * same thread id, posts a CommentRefreshEvent and then sends the request through ClientProxy.
 */
package app.ui.click

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import account.AccountInfo
import app.social.DisplayUtils
import app.state.CommentRefreshEvent
import com.google.android.gms.internal.ads.hm
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.model.MediaVectorItem
import com.drasaren.news.protocal.model.UserLikeActionCache
import com.drasaren.news.protocal.model.VideoVectorItem
import com.drasaren.news.protocal.request.SocialCommentLikeRequest
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment
import com.drasaren.news.ui.vector.view.holder.CarouselMediaViewHolder
import news.ui.AppContextHolder
import org.greenrobot.eventbus.EventBus
import com.drasaren.news.protocal.request.MbNewsRequest

class CarouselMediaClickListener2(
  val trackParameter: CarouselMediaViewHolder,
  val clickListener: MediaVectorItem,
  val type: Int
) : Function1<Any?, Any> {

  /**
   * The result is Unit for type 0 and the like path; for type 1 it is a Boolean, false when the
   * dialog was opened and true when a user id exists and nothing was done.
   */
  override fun invoke(value: Any?): Any {

    // type 0: open comments, 1: comment counter click (opens web view when no account id), other: like / unlike
    when (type) {
      0 -> {
        val mediaItem = this.clickListener
        val context = trackParameter.context
        if (mediaItem is VideoVectorItem) {
          DisplayUtils.recordVideoClick(context, mediaItem)
        }
        mediaItem.logClickItem(context)
        WebDialogFragment.pendingSource = "home"
        // The holder's context must be a FragmentActivity, or the cast throws before the dialog is
        // shown under the tag InAppWeb.
        WebDialogFragment.newInstanceFromItem(
          mediaItem,
          "web-action-open-comment"
        ).show((context as FragmentActivity).supportFragmentManager, "InAppWeb")
        return Unit
      }


      1 -> {
        val data = AppContextHolder.prefs
        // The user id is reached through unchecked casts on the prefs store, so any other type at
        // a step throws ClassCastException.
        if ((((data.store as hm).f as AccountInfo).userId as String).isEmpty()) {
          val context = trackParameter.context
          clickListener.logClickItem(context)
          Log.d("dev_com", "CarouselMediaViewHolder commentCounter click")
          WebDialogFragment.pendingSource = "home"
          WebDialogFragment.newInstanceFromItem(
            clickListener,
            ""
          ).show((context as FragmentActivity).supportFragmentManager, "InAppWeb")
          return false
        }
        return true
      }


      else -> {

        val data = AppContextHolder.prefs
        val mediaItem = clickListener
        val holder = trackParameter


        Log.v("MediaViewHolder", "setOnLikeClickListener $value")
        val traceParams = holder.traceParams
        val pref = data.sharedPreferences
        val from = MbNewsApplication.from
        // A missing handle or mb id preference is stored as an empty string, not null.
        traceParams["handle"] = pref.getString("sp-key-user-handle", "")
        traceParams["newsId"] = mediaItem.ref
        traceParams["mbid"] = pref.getString("sp-key-mb-id", "")
        traceParams["from"] = from

        // value must be a non-null Boolean, or the cast throws; true sends a like, false an
        // unlike.
        val isLiked = value as Boolean
        val commentCounter = holder.commentCounter
        if (isLiked) {
          holder.traceKey = "likeNews"
          val threadId = mediaItem.getComment().threadId
          // Holds the counter's current like counts and the new liked flag, stored below under the
          // thread id.
          val likeCache = UserLikeActionCache(
            mediaItem.ref,
            commentCounter.likeCount,
            commentCounter.likeCommentCount,
            true
          )
          val apis = MbNewsApplication.updateCommentResponseCache
          // The cached response is removed and the like entry written before CommentRefreshEvent
          // is posted, so subscribers handling the event already see both changes.
          if (apis.containsKey(threadId)) {
            apis.remove(threadId)
          }
          val likes: MutableMap<String, UserLikeActionCache> = MbNewsApplication.userLikeActionCache
          likes[threadId] = likeCache
          EventBus.getDefault().post(CommentRefreshEvent())
          // The request goes out after the local cache and event updates, so the UI changes
          // without waiting for the server.
          ClientProxy.instance(data.context as Context)
            .sendRequest(
              MbNewsRequest.LIKE_COMMENT,
              SocialCommentLikeRequest(
                SocialCommentLikeRequest.LIKE_COMMENT, mediaItem.ref, "thread:" + mediaItem.getComment().threadId,
                "", ""
              )
            )
        } else {
          holder.traceKey = "cancelLikeNews"
          val threadId = mediaItem.getComment().threadId
          // Same steps as the like branch, with the liked flag false and the cancel request code.
          val likeCache = UserLikeActionCache(
            mediaItem.getRef(),
            commentCounter.likeCount,
            commentCounter.likeCommentCount,
            false
          )
          val apis = MbNewsApplication.updateCommentResponseCache
          if (apis.containsKey(threadId)) {
            apis.remove(threadId)
          }
          val likes: MutableMap<String, UserLikeActionCache> = MbNewsApplication.userLikeActionCache
          likes[threadId] = likeCache
          EventBus.getDefault().post(CommentRefreshEvent())
          ClientProxy.instance(data.context as Context)
            .sendRequest(
              MbNewsRequest.LIKE_COMMENT_CANCEL,
              SocialCommentLikeRequest(
                SocialCommentLikeRequest.LIKE_COMMENT, mediaItem.ref, "thread:" + mediaItem.getComment().threadId,
                "", ""
              )
            )
        }
        return Unit
      }

    }
  }

}
