/*
 * Handles the reply result for a comment on the fragment. A null result shows a server-error
 * dialog and a result carrying an error shows its message. Otherwise it updates users, hides the
 * keyboard, and picks how to show the replies. An empty commentCursor just expands the replies.
 * Otherwise, a hidden reply list that is incomplete triggers a full replies request, and a
 * complete one is expanded. A visible list instead gets the newest reply inserted as its own row,
 * followed by a delayed keyboard runnable. Each path taken with a non-empty cursor ends by
 * clearing the cursor.
 */
package app.userinfo.settings

import android.os.Handler
import android.util.Log
import android.view.View
import app.news.feed.ShowKeyboardRunnable
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.dialogs.SocialErrorDialog
import com.drasaren.news.ui.social.CommentFragment
import news.ui.AppContextHolder
import kotlin.jvm.internal.Lambda
import com.drasaren.news.protocal.request.MbNewsRequest

internal class ReplyObserver(val fragment:CommentFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

        var reply = p1 as CommentVectorItem?
        fragment!!.loadingProgressBar.visibility = View.GONE
        if(reply == null) {
            var dialog:SocialErrorDialog? = null
            fragment.context?.let {
                dialog = SocialErrorDialog(it, "server error")
            }
            dialog?.let {
                it.show()
            }
        } else {
            if(reply!!.error!=null) {
                var dialog:SocialErrorDialog? = null
                fragment.context?.let {
                    dialog = SocialErrorDialog(it, reply!!.error!!.message)
                }
                dialog?.let {
                    it.show()
                }
            } else {

                fragment.updateUsers(reply)



                fragment.toolbar?.setKeyboardVisible(false)
                // An empty cursor takes the plain expand path and leaves the cursor unchanged.
                if(fragment.commentCursor=="" ) {
                    fragment.adapter?.expandReplies(reply)
                } else {
                    if(reply!!.replyVisibleState==0) {  //not get fully replies
                        // Compares loaded replies with the server's count. For example, 2 loaded
                        // out of 5 requests GET_COMMENT_REPLIES for this commentID instead of
                        // expanding.
                        if(reply!!.replies.size != reply!!.replyCount) {
                            val proxy = ClientProxy.instance(AppContextHolder.prefs.context)
                            fragment.id
                            proxy.sendRequest(
                                MbNewsRequest.GET_COMMENT_REPLIES,
                                SocialCommentRequest(
                                    SocialCommentRequest.GET_COMMENT_REPLIES,
                                    fragment.newsId,
                                    reply!!.commentID,
                                    "",
                                    "",
                                    fragment
                                )
                            )
                        }
                        else
                            fragment.adapter?.expandReplies(reply)
                    } else {
                        // Ends up null when the fragment has no adapter; the runnable still
                        // receives that null.
                        var enterInsertIndex: Int? = fragment.adapter?.let {
                            Log.d(
                                "jo_de",
                                "[CommentAdapter]addReplies item :" + reply!!.toString() + "," + reply!!.replies.size
                            )
                            val toIndex: Int
                            // The parent comment must be in the list, since a missing item makes
                            // replies?.size!! throw. For example, a comment at position 4 with 2
                            // replies puts the new row at 6.
                            val item =
                                it.threadCommentMsgList.firstOrNull { it.commentID == reply!!.commentID }
                            var index: Int
                            index = it.threadCommentMsgList.indexOf(item)
                            val size = item?.replies?.size
                            Log.d("jo_de", "[CommentAdapter]addReplies index :$index,$size")
                            // insert the new reply right after the replies already shown for its comment
                            toIndex = it.threadCommentMsgList!!.indexOf(item) + item?.replies?.size!!
                            Log.d(
                                "jo_de",
                                "[CommentAdapter]addReplies addP :" + (toIndex ?: 0) + "," + reply!!.replies.last()
                            )
                            // The new row has type 1, takes the newest reply's replyCommentID as
                            // its id, and holds only that reply. It copies the parent's
                            // replyCount.
                            val threadReply = CommentVectorItem()
                            threadReply.type = 1
                            threadReply.replyCount = reply!!.replyCount

                            threadReply.commentID = reply!!.replies.last().replyCommentID
                            threadReply.replies.add(reply!!.replies.last())
                            it.threadCommentMsgList?.add(toIndex, threadReply)
                            Log.d(
                                "jo_de",
                                "[CommentAdapter]addReplies threadCommentMsgList :" + it.threadCommentMsgList.size
                            )
                            // Only the inserted position is announced, so the rows already shown
                            // are not rebound.
                            it.notifyItemInserted(toIndex)


                            toIndex
                        }

                        // The no-argument Handler posts on the current thread's Looper, and the
                        // runnable gets the insert index after 400 ms.
                        Handler().postDelayed(ShowKeyboardRunnable(3, enterInsertIndex, fragment), 400)

                    }
                    fragment.commentCursor = ""
                }
            }
        }





    }

}
