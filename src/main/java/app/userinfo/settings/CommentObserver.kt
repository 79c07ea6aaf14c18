/*
 * Acts as one observer callback whose behavior is fixed by the branch number given at
 * construction, and casts each incoming value to the type that branch expects. Branches 0 to 4
 * handle server results. A null value shows a generic server-error dialog, an error payload shows
 * its message, and anything else updates the fragment's comment lists, adapter and bound views.
 * Branches 5 and 6 record an input-click analytics event, branches 7 to 9 refresh the toolbar
 * hint, and branch 10 or any other number filters blocked comments. The branches share state held
 * on the fragment: comments, the adapter's threadCommentMsgList, binding views, isPaused and
 * ready.
 */
package app.userinfo.settings

import android.util.Log
import android.view.View
import app.social.AppDataUtils
import app.social.NewsPreferences
import com.drasaren.android.news_tw.R
import com.drasaren.news.protocal.model.CommentReplyVectorItem
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.protocal.model.NewsPreference
import com.drasaren.news.ui.dialogs.SocialErrorDialog
import com.drasaren.news.ui.social.CommentFragment
import news.ui.AppContextHolder
import java.text.NumberFormat
import kotlin.jvm.internal.Lambda

/**
 * Each instance is tied to one fragment and one branch. Passing a value of another type throws
 * ClassCastException. A null only gets through where the branch casts to a nullable type, so
 * branches 5 and 7 to 9 reject null.
 */
internal class CommentObserver(
    val fragment: CommentFragment,
    val branch:Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when(branch) {
            0 -> {
        val data = p1 as CommentVectorItem?
        fragment!!.loadingProgressBar.visibility = View.GONE
        Log.d("jo_de","[CommentFragment]errorThreadComment observe:"+data)
        if(data == null) {
            var dialog:SocialErrorDialog? = null
            // A dialog is built only while the fragment has a context; when it is detached,
            // nothing is shown.
            fragment.context?.let {
                dialog = SocialErrorDialog(it, "server error")
            }
            dialog?.let {
                it.show()
            }
        } else {
            var dialog:SocialErrorDialog? = null
            fragment.context?.let {
                // This path expects every non-null item to carry an error, because error is
                // dereferenced with !!.
                dialog = SocialErrorDialog(it, data!!.error!!.message)
            }
            // An exact match on this server message discards the first dialog and shows the
            // localized duplicated-content text instead; any other message is shown word for word.
            if(data!!.error!!.message.equals("The post content is too similar with the previous posts.")==true) {
                dialog = null
                fragment.context?.let {
                    dialog = SocialErrorDialog(it,it.resources.getString(R.string.socail_duplicated_content))
                }
            }
            dialog?.let {
                it.show()
            }
        }
    }
    // Appends one page to fragment.comments and to the adapter list. An empty list changes
    // nothing.
    1 -> {//thread comment list
        val data = p1 as MutableList<CommentVectorItem>?
        if (data != null) {


            if (data.isNotEmpty()) {
                fragment.comments.addAll(data)

                // Only the first item of the page is passed to updateUsers.
                fragment.updateUsers(data[0])




                fragment.adapter?.let {

                    // If the adapter's list is null, the adapter is only notified.
                    it.threadCommentMsgList?.let { c -> c.addAll(data) }

                    it.notifyDataSetChanged()
                }


            }
        }else {
            var dialog:SocialErrorDialog? = null
            fragment.context?.let {
                dialog = SocialErrorDialog(it, "server error")
            }
            dialog?.let {
                it.show()
            }
        }
    }
    // Unlike branch 1, this branch replaces the shown list rather than appending to it.
    2 -> {//thread comment counts
        val data = p1 as MutableList<CommentVectorItem>?
        fragment!!.loadingProgressBar.visibility = View.GONE

        if (data == null){
            var dialog:SocialErrorDialog? = null
            fragment.context?.let {
                dialog = SocialErrorDialog(it, "server error")
            }
            dialog?.let {
                it.show()
            }
        } else if(data!=null&&data.size==1&&data[0].error!=null) {
            var dialog:SocialErrorDialog? = null
            fragment.context?.let {
                dialog = SocialErrorDialog(it, data!![0].error!!.message)
            }
            if(data!!.get(0).error!!.message.equals("The post content is too similar with the previous posts.")) {
                dialog = null
                fragment.context?.let {
                    dialog = SocialErrorDialog(it,it.resources.getString(R.string.socail_duplicated_content))
                }
            }
            dialog?.let {
                it.show()
            }
        } else {
            // Because && binds tighter than ||, the empty state shows when the first item has
            // commentCount 0.0, or when the list has exactly one item with empty content. For
            // example, a single item with commentCount 3.0 and content "" still shows the empty
            // view.
            if (data!!.isNotEmpty() && data!!.get(0).commentCount==0.0 || data.size==1&&data!!.get(0).content.length==0) {
                fragment.binding!!.let {
                    it.llCommentEmpty.visibility = View.VISIBLE
                    it.headerView.visibility = View.VISIBLE
                    it.commentCountText.visibility = View.GONE

                    it.rvComment.visibility = View.GONE

                }
            } else if(data!!.isNotEmpty()) {


                fragment.binding!!.let {
                    it.llCommentEmpty.visibility = View.GONE
                    it.commentCountText.visibility = View.VISIBLE
                    it.rvComment.visibility = View.VISIBLE
                    it.headerView.visibility = View.VISIBLE
                }


                // The default-locale formatter groups digits, so a messageCount of 1234 shows as
                // "1,234" in an English locale.
                val numFormat = NumberFormat.getInstance()
                fragment.binding!!.let {
                    // The commentCount picks the format pattern and messageCount fills it. For a
                    // commentCount below 1 the pattern is empty, so the text ends up blank.
                    it.commentCountText.text =  String.format( if(data[0].commentCount>1) fragment.context?.getResources()?.getString(R.string.socail_comment_count_singular).toString() else if(data[0].commentCount.toInt()==1) fragment.context?.getResources()?.getString(R.string.socail_comment_count_singular).toString() else "", numFormat.format(data!!.get(0).messageCount))
                }

                fragment.updateUsers(data[0])


                fragment.adapter?.let {
                    // The adapter gets its own copy, so later changes to data do not reach the
                    // shown list.
                    it.threadCommentMsgList = ArrayList(data)
                    it.notifyDataSetChanged()
                }

                // After a pause, the first refresh hides the keyboard and scrolls to the top. The
                // flag is then cleared so later refreshes leave the scroll position alone.
                if(fragment.isPaused==true) {
                    fragment.toolbar?.setKeyboardVisible(false)
                    fragment.recyclerView?.smoothScrollToPosition(0)
                    fragment.isPaused = false
                }
            }
            // Inside this block, isNotEmpty and contains act on the list of comment uuids, not on
            // data.
            with(data!!.map { it.uuid }.toList()) {
                // the current user's own comment ids are prefixed with "mbid:"
                val ownUUID = "mbid:" + (AppContextHolder.prefs.store.f.mbId as String)

                fragment.ready = data[0].userLikeThread
                // The last argument is true only when one of the returned comments belongs to the
                // current user.
                fragment.toolbar?.updateCounts(data[0].messageCount, data[0].threadLikeCount, data[0].userLikeThread, isNotEmpty() && contains(ownUUID))



                // This replaces fragment.comments, including anything branch 1 appended earlier.
                fragment.comments = ArrayList(data)
            }
        }




    }
    3 -> {//update like comment
        val data = p1 as CommentVectorItem?
        Log.d("jo_de","[CommentFragment]updateCommentLike :"+data)
        if(data == null) {
            var dialog:SocialErrorDialog? = null
            fragment.context?.let {
                dialog = SocialErrorDialog(it, "server error")
            }
            dialog?.let {
                it.show()
            }
        } else {
            if(data!!.error!=null) {
                var dialog:SocialErrorDialog? = null
                fragment.context?.let {
                    // If the error has no message, no dialog is shown.
                    data!!.error?.message?.let { message ->
                        dialog = SocialErrorDialog(it, message)
                    }
                }
                dialog?.let {
                    it.show()
                }
            } else {

                (fragment.viewModal!!.commentsUpdate.value as Boolean?)?.let {
                    // The update is skipped when commentsUpdate holds null. Otherwise its Boolean
                    // is passed with the comment's new like count.
                    fragment.adapter?.updateLike(data!!.commentID, data!!.commentLikeCount, it)

                }


            }

        }
    }
    4 -> {//update like reply
        // Same as branch 3, but keyed by replyCommentID and with no check of an error field.
        val data = p1 as CommentReplyVectorItem?
        if(data == null) {
            var dialog:SocialErrorDialog? = null
            fragment.context?.let {
                dialog = SocialErrorDialog(it, "server error")
            }
            dialog?.let {
                it.show()
            }
        } else {

            (fragment.viewModal!!.commentsUpdate.value as Boolean?)?.let {
                fragment.adapter?.updateLike(data!!.replyCommentID,data!!.commentLikeCount,it)
            }



        }
    }
    5 -> {
        val connectedOrDisconnected = p1 as Boolean



        Log.d("jo_de","[CommentFragment]showView UserInfoSettingFragment callback:"+connectedOrDisconnected)
        fragment.toolbar?.updateHint()
        // True focuses the input field and logs clickInputComment with the handle, newsId and
        // mbid. False closes the fragment.
        if(connectedOrDisconnected) {
            fragment.toolbar?.requestEditFocus()

            var data = mutableMapOf<String, Any?>()
            val prefs = AppContextHolder.prefs.sharedPreferences
            val newsSource: Array<NewsPreference> = NewsPreferences.DEFAULT_NEWS_SOURCES
            // A missing preference is logged as an empty string.
            data.put("handle","${prefs.getString("sp-key-user-handle", "")}")
            data.put("newsId",fragment.newsId)
            data.put("mbid","${AppContextHolder.prefs.sharedPreferences.getString("sp-key-mb-id", "")}")
            AppDataUtils.logEvent(fragment.requireContext(), "clickInputComment", data)
        }else {
            fragment.dismiss()
        }
    }
    6 -> {
        // Logs the same event as branch 5, without changing focus or the hint.
        var data = mutableMapOf<String, Any?>()
        val prefs = AppContextHolder.prefs.sharedPreferences
        val newsSource: Array<NewsPreference> = NewsPreferences.DEFAULT_NEWS_SOURCES
        data.put("handle","${prefs.getString("sp-key-user-handle", "")}")
        data.put("newsId",fragment.newsId)
        data.put("mbid","${AppContextHolder.prefs.sharedPreferences.getString("sp-key-mb-id", "")}")
        AppDataUtils.logEvent(fragment.requireContext(), "clickInputComment", data)
    }

            7->{
                // The as cast binds before the string +, so a non-Boolean value throws before
                // anything is logged.
                Log.d("jo_de","[CommentFragment]COMMENT_ITEM_CLICK_LIKE UserInfoSettingFragment callback:"+p1 as Boolean)
                fragment.toolbar?.updateHint()
            }
            8->{
                Log.d("jo_de","[CommentFragment]COMMENT_ITEM_CLICK_LIKE UserInfoSettingFragment callback:"+p1 as Boolean)
                fragment.toolbar?.updateHint()
            }
            9->{
                Log.d("jo_de","[CommentFragment]COMMENT_ITEM_CLICK_LIKE UserInfoSettingFragment callback:"+p1 as Boolean)
                fragment.toolbar?.updateHint()
            }
            10-> {

                // Uses !! on recyclerView, and requireContext throws when the fragment is
                // detached.
                fragment.adapter?.filterBlockedComments(fragment.recyclerView!!,fragment.requireContext())


            }
        else -> {
            fragment.adapter?.filterBlockedComments(fragment.recyclerView!!,fragment.requireContext())
        }}
    }
}
