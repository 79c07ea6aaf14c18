/*
 * Turns comment-thread and reply responses into CommentVectorItem and CommentReplyVectorItem
 * objects and keeps the top-level items in the comments list, which later responses search by
 * comment ID. Thread responses go through toCommentVectorItems, which copies thread-level data
 * with fillItemFromResponse, drops blocked messages and formats each creation time. updateComments
 * replaces the list and appendComments extends it. Reply, post and like responses change items
 * already in that list, so they only take effect after the matching thread has been loaded. Each
 * handler ends by handing a job built from this view model and the changed data to
 * CoroutineLauncher with viewModelScope.
 */
package com.drasaren.news.viewmodal

import coroutines.CoroutineLauncher
import tasks.AppendCommentsJob
import app.viewmodel.tasks.PublishCommentDraftJob
import app.viewmodel.tasks.PublishCommentItemCopyJob
import app.viewmodel.tasks.PublishCommentItemJob
import app.viewmodel.tasks.PublishCommentVectorJob
import tasks.PublishCommentsJob
import app.viewmodel.tasks.PublishLikeResultJob
import app.viewmodel.tasks.PublishReplyItemJob
import app.viewmodel.tasks.ResetCommentErrorJob
import app.viewmodel.tasks.ResetCommentJob
import app.viewmodel.tasks.SetLoadingFlagJob
import tasks.ShowCommentErrorJob
import tasks.UpdateCommentsJob

import android.util.Log
import app.social.AppDataUtils
import app.social.SocialUtils
import news.ui.AppContextHolder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.drasaren.news.protocal.model.CommentMessageItem
import com.drasaren.news.protocal.model.CommentReplyVectorItem
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.protocal.response.GetCommentReplyResponse
import com.drasaren.news.protocal.response.GetCommentThreadResponse
import com.drasaren.news.protocal.response.PostCommentResponse
import com.drasaren.news.protocal.response.ResponseMsg

import org.joda.time.Instant
import org.joda.time.Period
import org.joda.time.PeriodType

import org.joda.time.ReadableInstant

import org.joda.time.format.PeriodFormatterBuilder

class CommentViewModal : ViewModel() {
    /**
     * In-memory list of the loaded top-level comments. Reply and like handlers look items up here
     * by commentID; updateComments and a successful post replace it, while appendComments extends
     * it.
     */
    val comments = ArrayList<CommentVectorItem>()
    @JvmField val commentLiveData = MutableLiveData<Any>()
    @JvmField val threadLiveData = MutableLiveData<Any>()
    @JvmField val replyLiveData = MutableLiveData<Any>()
    @JvmField val postLiveData = MutableLiveData<Any>()
    @JvmField val likeLiveData = MutableLiveData<Any>()
    @JvmField val errorLiveData = MutableLiveData<Any>()
    @JvmField val loadingLiveData = MutableLiveData<Any>()
    @JvmField val commentsUpdate = MutableLiveData<Any>()
    @JvmField val repliesUpdate = MutableLiveData<Any>()
    @JvmField val likeUpdate = MutableLiveData<Any>()
    @JvmField val messageLiveData = MutableLiveData<Any>()
    @JvmField val statusLiveData = MutableLiveData<Any>()
    @JvmField val userId = MutableLiveData<Any?>()
    @JvmField val accessToken = MutableLiveData<Any?>()
    @JvmField val countryCode = MutableLiveData<Any?>()
    @JvmField val avatarKey = MutableLiveData<Any?>()
    @JvmField val nickName = MutableLiveData<Any?>()
    @JvmField val isVips = MutableLiveData<Any?>()
    @JvmField val vipExpiredAt = MutableLiveData<Any?>()
    @JvmField val pendingNotification = MutableLiveData<Any?>()

    // The sheet closed: no comment notification stays pending
    fun deleteAllNotification() {
        pendingNotification.postValue(null)
    }

    companion object {

        /**
         * Copies thread-level fields (ID, likes, dislikes, users, cursor, error) from a thread or
         * reply response into item; any other type of o leaves item untouched. toMutableList
         * copies likes and dislikes, so later edits to item do not reach the response.
         */
        fun fillItemFromResponse(o: Any?, item: CommentMessageItem) {
            when (o) {
                is GetCommentThreadResponse -> {
                    val res = o as GetCommentThreadResponse
                    item.threadId = res._id
                    item.likes = res.likes.toMutableList()
                    item.dislikes = res.dislikes.toMutableList()
                    // A users value that is an array becomes an empty map and a map is used as is;
                    // any other type leaves item.users unchanged.
                    if (res.users is Array<*>) item.users = HashMap()
                    else if (res.users is Map<*, *>) item.users = res.users as Map<String, Map<String, String>>
                    item.nextCursor = res.nextCursor
                    item.error = res.error
                    // Only thread responses carry meta. Each key that is present must hold a
                    // Double (the counts) or a Boolean, otherwise the cast throws
                    // ClassCastException.
                    if (res.meta != null) {
                        val meta = res.meta!!
                        if (meta.containsKey("likeCount")) {
                            item.threadLikeCount = meta["likeCount"] as Double
                        }
                        if (meta.containsKey("userLikeThread")) {
                            item.userLikeThread = meta["userLikeThread"] as Boolean
                        }
                        if (meta.containsKey("commentCount")) {
                            item.commentCount = meta["commentCount"] as Double
                        }
                        if (meta.containsKey("messageCount")) {
                            item.messageCount = meta["messageCount"] as Double
                        }
                    }
                }

                is GetCommentReplyResponse -> {
                    // Reply responses fill the same fields but take no counts from meta.
                    val res = o as GetCommentReplyResponse
                    item.threadId = res._id
                    item.likes = res.likes.toMutableList()
                    item.dislikes = res.dislikes.toMutableList()
                    if (res.users is Array<*>) item.users = HashMap()
                    else if (res.users is Map<*, *>) item.users = res.users as Map<String, Map<String, String>>
                    item.nextCursor = res.nextCursor
                    item.error = res.error
                }
            }
        }

        // Shows the largest elapsed unit since creation, or "last" when nothing was printed
        fun formatCreateTime(item: CommentMessageItem) {
            val idf: ReadableInstant = Instant()
            // created is in seconds and becomes milliseconds here. yearMonthDayTime has no weeks,
            // so 10 days stay as days. Example: a comment 90 minutes old gives 1 hour 30 minutes.
            val dateForCreateTime = Period(item.created * 1000, idf.millis, PeriodType.yearMonthDayTime())
            val formatter = PeriodFormatterBuilder().apply {
                appendYears()
                appendSuffix(".y,")
                appendMonths()
                appendSuffix(".mon,")
                appendDays()
                appendSuffix(".d,")
                appendHours()
                appendSuffix(".h,")
                appendMinutes()
                appendSuffix(".min,")
                printZeroNever()
            }.toFormatter()

            // For the 90-minute example this prints "1.h,30.min,". Zero fields and seconds are
            // never printed, so a comment under a minute old prints an empty string.
            val prettyHuman = formatter.print(dateForCreateTime)

            // Splitting on the comma keeps only the first and largest unit, so "1.h,30.min,"
            // becomes "1.h".
            if (prettyHuman.contains(",")) {
                val words = prettyHuman.split(",")
                if (words.size >= 0) item.showCreateTime = words[0]
            } else item.showCreateTime = "last"
        }

        /**
         * Builds the display list for a thread response in one of three shapes: one item holding
         * only the error; one item holding only thread-level fields when no unblocked messages
         * remain; or one item per message. handlePostComment tests for the one-item error shape.
         */
        fun toCommentVectorItems(res: GetCommentThreadResponse): ArrayList<CommentVectorItem> {
            val list = ArrayList<CommentVectorItem>()
            var usersMap: Map<String, Map<String, String>>? = null

            if (res.error != null) {
                val item = CommentVectorItem()
                item.error = res.error
                list.add(item)

                return list
            }

            // comments and users on the local blacklist are left out
            val blockList = AppDataUtils.getSocialBlockList(AppContextHolder.prefs.context)
            // The filtered list is written back into res, so anyone holding this response
            // afterwards sees it without the blocked messages.
            res.messages = res.messages.filterNot { SocialUtils.isUserOrCommentBlocked(blockList, it) }
            if (res.messages.isNotEmpty()) {
                res.messages.forEach {
                    val item = CommentVectorItem()
                    fillItemFromResponse(res, item)
                    // The users map is taken once, on the first message, and reused for the name
                    // lookups of all the others.
                    if (res.users != null && res.users is Map<*, *> && usersMap == null) {
                        usersMap = res.users as Map<String, Map<String, String>>
                    }

                    item.uuid = it.uuid
                    item.commentID = it._id
                    item.content = it.content
                    item.created = it.created
                    item.replyCount = it.replyCount
                    item.commentLikeCount = it.likeCount
                    item.isBlock = it.isBlock

                    try {
                        // A message whose uuid is missing from the map gets an empty displayName
                        // and handleName rather than null.
                        item.displayName = usersMap?.get(it.uuid)?.get("displayName").orEmpty()
                        item.handleName = usersMap?.get(it.uuid)?.get("handle").orEmpty()
                    } catch (_: Exception) {
                    }
                    formatCreateTime(item)
                    list.add(item)
                }

                // An item is marked liked when its own commentID is in the likes list copied from
                // the thread response. Every item carries that same list, so each checks its ID
                // against the likes for the whole thread.
                list.filter { item -> item.likes.contains(item.commentID) }
                    .toList().let { itemLikeThread ->
                        if (itemLikeThread.isNotEmpty()) itemLikeThread.forEach { it.likeStatus = true }
                    }
            } else {
                // This item has no commentID but still carries nextCursor, the meta counts and
                // error, so paging and counts survive an empty page.
                val item = CommentVectorItem()
                fillItemFromResponse(res, item)
                list.add(item)
                return list
            }

            return list
        }
    }

    /**
     * Replaces the whole comments list for a first load or refresh. A null response launches
     * ResetCommentErrorJob instead and keeps the list.
     */
    fun updateComments(res: GetCommentThreadResponse?) {
        if (res == null)
            CoroutineLauncher.m(viewModelScope, null, ResetCommentErrorJob(this, null), 3)
        else {
            // comments is updated before the job is launched, so handlers that run after this call
            // find the new items.
            val list = toCommentVectorItems(res)
            comments.clear()
            comments.addAll(list)
            CoroutineLauncher.m(viewModelScope, null, UpdateCommentsJob(this, list, null), 3)
        }
    }

    /**
     * Adds a further page after the existing items. New items are not checked against the ones
     * already present. A null response launches ResetCommentJob instead.
     */
    fun appendComments(res: GetCommentThreadResponse?) {
        if (res == null)
            CoroutineLauncher.m(viewModelScope, null, ResetCommentJob(this, null), 3)
        else {
            val list = toCommentVectorItems(res)
            comments.addAll(list)
            CoroutineLauncher.m(viewModelScope, null, AppendCommentsJob(this, list, null), 3)
        }
    }

    /**
     * When isAddReply is true, adds the single new reply from res.newMessage to its parent.
     * Otherwise it replaces the parent's replies with the page in res.messages. In both cases the
     * parent is found in comments by res.replyTo, and nothing happens when it is absent or res is
     * null.
     */
    fun handleReplyResponse(res: GetCommentReplyResponse?, isAddReply: Boolean) {
        if (res == null) return
        if (isAddReply) {
            comments.find { it.commentID == res.replyTo }?.let {
                Log.d("ann_de","[CommentViewModal]addReplyComment find:$it")
                // The parent's count rises by one for the new reply, for example 4 becomes 5,
                // without reading a count from the server.
                it.replyCount += 1
                val reply = CommentReplyVectorItem()
                fillItemFromResponse(res, reply)
                reply.replyTo = res.replyTo.toString()
                reply.replyCommentID = res.newMessage._id
                reply.content = res.newMessage.content
                reply.created = res.newMessage.created
                reply.uuid = res.newMessage.uuid
                // A just-posted reply starts with zero likes.
                reply.commentLikeCount = 0

                val usersMap = if (res.users is Map<*, *>) res.users as Map<String, Map<String, String>> else null
                // A reply not addressed to a user gets an empty atUuid. Otherwise, when the users
                // map has an entry for that user, their handle becomes atUuidDisplayName.
                if (res.newMessage.atUuid == null) {
                    reply.atUuid = ""
                } else {
                    reply.atUuid = res.newMessage.atUuid.toString()
                    if (usersMap != null && usersMap.keys.contains(reply.atUuid)) {
                        reply.atUuidDisplayName = usersMap[reply.atUuid]?.get("handle")!!
                    }
                }

                try {
                    reply.displayName = usersMap?.get(res.newMessage.uuid)?.get("displayName").orEmpty()
                    reply.handleName = usersMap?.get(res.newMessage.uuid)?.get("handle").orEmpty()
                } catch (_: Exception) {
                }
                formatCreateTime(reply)
                // The parent takes the users map that the reply got from fillItemFromResponse.
                it.users = reply.users
                // With ?. the append is skipped when the parent's replies is null.
                it.replies?.add(reply)
                CoroutineLauncher.m(viewModelScope, null, PublishCommentItemJob(this, it, null), 3)
            }
        } else {
            // Loading a page of replies needs the parent to be in comments already; otherwise the
            // response is dropped.
            val item = comments.find { it.commentID == res.replyTo } ?: return
            Log.d("ann_de","[CommentViewModal]getReplyComment find:$item")
            // An empty or null messages list leaves the parent's replies as they were and launches
            // no job.
            if (!res.messages.isNullOrEmpty()) {
                // The page is reversed before building, so the replies are kept in the reverse of
                // the response order. The reversed list is also stored back into res.
                res.messages = res.messages.reversed()
                val reply = ArrayList<CommentReplyVectorItem>()
                var usersMap: Map<String, Map<String, String>>? = null
                res.messages.forEach {
                    val replyItem = CommentReplyVectorItem()
                    fillItemFromResponse(res, replyItem)
                    replyItem.replyTo = res.replyTo.toString()
                    replyItem.replyCommentID = it._id
                    replyItem.content = it.content
                    replyItem.created = it.created
                    replyItem.uuid = it.uuid
                    replyItem.commentLikeCount = it.likeCount
                    replyItem.isBlock = it.isBlock
                    // As in toCommentVectorItems, the users map is captured once and reused for
                    // every reply.
                    if (res.users is Map<*, *> && usersMap == null) usersMap = res.users as Map<String, Map<String, String>>
                    if (it.atUuid == null) {
                        replyItem.atUuid = ""
                    } else {
                        replyItem.atUuid = it.atUuid.toString()
                        if (usersMap != null && usersMap!!.keys.contains(replyItem.atUuid)) {
                            replyItem.atUuidDisplayName = usersMap!![replyItem.atUuid]?.get("handle")!!
                        }
                    }

                    try {
                        replyItem.displayName = usersMap?.get(it.uuid)?.get("displayName").orEmpty()
                        replyItem.handleName = usersMap?.get(it.uuid)?.get("handle").orEmpty()
                    } catch (_: Exception) {
                    }
                    formatCreateTime(replyItem)
                    reply.add(replyItem)
                    item.users = replyItem.users
                }

                // A reply is marked liked when its replyCommentID is in the likes list from the
                // response.
                reply.filter { item -> item.likes.contains(item.replyCommentID) }
                    .toList().let { itemLikeThread ->
                        itemLikeThread.forEach { it.likeStatus = true }
                    }

                // The new page replaces any earlier replies instead of being appended to them.
                item.replies = reply
                CoroutineLauncher.m(viewModelScope, null, PublishCommentItemCopyJob(this, item, null), 3)
            }
        }
    }

    /**
     * Routes a post result. A posted reply goes through handleReplyResponse as an added reply. A
     * reply with an error and no messages becomes an error item for PublishCommentDraftJob. A
     * posted top-level comment returns the whole thread, which replaces comments unless it has the
     * one-item error shape. A null res, or a reply with empty messages and no error, does nothing.
     */
    fun handlePostComment(res: PostCommentResponse?) {
        Log.d("ann_deb", "[CommentViewModal]postComment:$res")
        if (res?.postCommentReply != null) {
            if (res.postCommentReply.messages.isNotEmpty())
                handleReplyResponse(res.postCommentReply, true)
            else if (res.postCommentReply!!.error != null) {
                val item = CommentVectorItem()
                item.error = res.postCommentReply.error
                CoroutineLauncher.m(viewModelScope, null, PublishCommentDraftJob(this, item, null), 3)
            }
        } else if (res?.postComment != null) {
            val list = toCommentVectorItems(res.postComment)
            Log.d("ann_deb","[CommentViewModal]postComment list:$list")
            // Only an error item reaches ShowCommentErrorJob. The placeholder from an empty thread
            // has a null error, so it replaces comments.
            if (list.size == 1 && list[0].error != null) CoroutineLauncher.m(viewModelScope, null, ShowCommentErrorJob(this, list, null), 3)
            else {
                comments.clear()
                comments.addAll(list)
                CoroutineLauncher.m(viewModelScope, null, PublishCommentsJob(this, list, null), 3)
            }
        }
    }

    /**
     * Applies a like or unlike result to the matching comment or reply, passing isLike on to each
     * job.
     */
    fun handleLikeResponse(res: PostCommentResponse?, isLike: Boolean) {
        // An error result launches PublishLikeResultJob, and the call then falls through to the
        // checks below.
        if (res?.likeComment?.error != null) CoroutineLauncher.m(viewModelScope, null, PublishLikeResultJob(this, isLike, res, null), 3)
        val itemID = res?.likeComment?._id
        // Without an _id no item can be matched, so only SetLoadingFlagJob is launched.
        if (itemID == null) CoroutineLauncher.m(viewModelScope, null, SetLoadingFlagJob(this, isLike, null), 3)
        else {
            // A non-null replyTo marks the liked item as a reply: the parent is found by replyTo
            // and the reply inside it by _id. If either lookup fails, the call ends without
            // launching a job.
            if (res!!.likeComment!!.replyTo != null) {
                val item = comments.find { it.commentID == res.likeComment!!.replyTo } ?: return
                val replyItem = item.replies.find { it.replyCommentID == res.likeComment!!._id } ?: return
                // The server's likeCount replaces the local count rather than being added to it.
                replyItem.commentLikeCount = res.likeComment!!.likeCount
                CoroutineLauncher.m(viewModelScope, null, PublishReplyItemJob(this, isLike, replyItem, null), 3)
            } else {
                val item = comments.find { it.commentID == res.likeComment!!._id } ?: return
                item.commentLikeCount = res.likeComment!!.likeCount
                CoroutineLauncher.m(viewModelScope, null, PublishCommentVectorJob(this, isLike, item, null), 3)
            }
        }
    }

    /**
     * Lets ViewModelProvider build CommentViewModal through its no-argument constructor. A request
     * for a class that CommentViewModal cannot be assigned to throws IllegalArgumentException.
     */
    class CommentViewModalFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts ViewModel itself or any other superclass, and a
            // CommentViewModal is returned for those too.
            if (modelClass.isAssignableFrom(CommentViewModal::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return CommentViewModal() as T
            } else throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
