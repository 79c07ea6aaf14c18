/*
 * Drives a RecyclerView over one flat list of comment rows: top-level comments (type 0), reply
 * rows (type 1) that each wrap a single reply, and rows flagged isBlock, which show as a
 * placeholder (view type 2). expandReplies splices a comment's replies into the list right after
 * it and redraws the whole list. updateLike edits one row and sends a "like" payload, which the
 * payload-aware bind turns into a like-only refresh. filterBlockedComments rebuilds the list
 * against the stored block list and swaps it in on the RecyclerView's queue. Full binds compute
 * CommentViewHolder.commentCount once and read replyCount, which live on the holder classes rather
 * than on each row.
 */
package com.drasaren.news.ui.vector

import app.summary.popup.SummarizeLayoutListener
import app.listeners.ActionClickListener
import app.listeners.ActionClickListener2
import app.listeners.MultiClickListener
import app.ui.click.CommentClickListener
import app.ui.click.CommentReplyClickListener
import app.ui.click.GlobalLayoutListener
import app.ui.comment.CommentActionHandler
import app.social.AppDataUtils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drasaren.news.databinding.CommentItemBinding
import com.drasaren.news.databinding.CommentItemDeleteBinding
import com.drasaren.news.protocal.model.CommentReplyVectorItem
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.ui.vector.view.holder.CommentDeleteViewHolder
import com.drasaren.news.ui.vector.view.holder.CommentReplyViewHolder
import com.drasaren.news.ui.vector.view.holder.CommentViewHolder

/**
 * The list passed in is the adapter's own storage until filterBlockedComments replaces the
 * reference. expandReplies inserts into it in place, so whoever passed it in sees those inserted
 * rows. clickListener is handed to every top-level and reply holder.
 */
class CommentAdapter(
    var threadCommentMsgList: ArrayList<CommentVectorItem>,
    val context: Context,
    val clickListener: CommentActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 更新 like
    fun updateLike(commentID: String, likeCount: Int, likeStatus: Boolean) {
        // The first row whose commentID matches wins. Nothing happens when no row matches.
        // Expanded reply rows carry the reply's replyCommentID as their commentID, so a reply's ID
        // can match its own row.
        val info = threadCommentMsgList.firstOrNull { it.commentID == commentID } ?: return
        // This position is used only for the log line and the change notification.
        val index = threadCommentMsgList.indexOf(info)

        info.commentLikeCount = likeCount
        info.likeStatus = likeStatus
        // A reply row's like controls are bound from replies.first() (see both bind methods), so
        // the flag is copied there as well. Only likeStatus is copied to the reply; the count
        // stays on the row.
        if(info.type==1){
            info.replies.first().likeStatus = likeStatus
        }
        Log.d("dev_de", "[CommentAdapter]updateLike:${commentID},${likeStatus},${index},${threadCommentMsgList[index]}")
        // The "like" payload routes to the three-argument onBindViewHolder, which redraws only the
        // like controls and leaves the rest of the row untouched.
        notifyItemChanged(index, "like")
    }

    //更新回覆
    fun expandReplies(item: CommentVectorItem){
        // State 1 makes the full bind show the hide-replies text instead of the reply count.
        item.replyVisibleState = 1
        Log.d("dev_de","[CommentAdapter]updateReplies item:"+ item)
        val info = threadCommentMsgList.firstOrNull { it.commentID == item.commentID }

        Log.d("dev_de","[CommentAdapter]updateReplies:"+info)
        // The position comes from the passed object itself, not from the commentID lookup above.
        // The item must therefore already be in the list.
        var index = threadCommentMsgList.indexOf(item)
        Log.d("dev_de","[CommentAdapter]expandReplies:"+index)
        val commentNode = threadCommentMsgList[index]
        var replyList = commentNode.replies
        Log.d("dev_de", "[CommentAdapter]expandReplies replies:${replyList?.size}")
        commentNode.replyVisibleState = 1
        // Only top-level rows expand. For a reply row the call just sets the visibility state.
        if(commentNode.type == 0) {
            replyList?.forEach {
                // Identity and display fields are copied onto a type 1 row. Like state is not
                // copied here, because the reply bind reads it from the wrapped reply.
                val replyInfo = CommentVectorItem().apply {
                    this.type = 1
                    this.uuid = it.uuid
                    this.commentID= it.replyCommentID
                    this.content= it.content
                    this.displayName= it.displayName
                    this.handleName= it.handleName
                    this.showCreateTime= it.showCreateTime
                    this.isBlock = it.isBlock
                }
                // The reply becomes the row's only element, which the reply bind and updateLike
                // read through first().
                replyInfo.replies = arrayListOf<CommentReplyVectorItem>().apply {
                    add(it)
                }
                // Pre-increment keeps the replies in their original order right after the parent.
                // With the parent at 4 and three replies, the replies land at 5, 6 and 7.
                val newIndex = ++index
                threadCommentMsgList.add(newIndex, replyInfo)
            }
            Log.d("dev_de", "[CommentAdapter]threadCommentMsgList:${threadCommentMsgList.size}")
            // Several rows were inserted at once, so the whole list is redrawn instead of issuing
            // one notification per row.
            notifyDataSetChanged()
        }
    }

    /**
     * isBlock is checked before type, so a blocked reply row also gets view type 2. Otherwise the
     * row's type (0 or 1) is the view type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (threadCommentMsgList[position].isBlock){
            2
        }else{
            threadCommentMsgList[position].type
        }

    }

    override fun getItemCount(): Int {
        return this.threadCommentMsgList.size
    }

    /**
     * Type 2 gets the placeholder layout and 0 gets CommentViewHolder. Every other value falls to
     * CommentReplyViewHolder, and both non-placeholder holders receive the shared clickListener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                CommentDeleteViewHolder(
                    CommentItemDeleteBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            com.drasaren.android.news_tw.R.layout.comment_item_delete,
                            parent, false
                        )
                    )
                )
            }
            0 -> {
                CommentViewHolder(CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener)
            }
            else -> {
                CommentReplyViewHolder(CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener)
            }
        }
    }

    /**
     * Only a String first payload is handled here. "like" redraws just the like controls for the
     * row's type, "loading" swaps the reply toggle text, and any other string changes nothing. An
     * empty list or a non-string payload goes to super, which runs the full two-argument bind. Any
     * exception is logged, and the row keeps what it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        try {
            if (payloads.isNotEmpty() && (payloads[0] is String)) {
                val look = payloads[0] == "like"
                if (look) {
                    if(threadCommentMsgList[position].type == 0){
                        (holder as CommentViewHolder).bindLikeStatus(context,threadCommentMsgList[position])
                    }else if(threadCommentMsgList[position].type == 1){
                        // A reply row shows the like state of its single wrapped reply, matching
                        // what updateLike wrote there.
                        val replies = threadCommentMsgList[position].replies
                        (holder as CommentReplyViewHolder).bindLikeStatus(context, replies.first())
                    }
                } else if (payloads[0] == "loading") {
                    // The "loading" payload is only meaningful for top-level rows, whose holder
                    // owns tvShowReply.
                    holder as CommentViewHolder
                    val item = threadCommentMsgList[position]
                    holder.binding.tvShowReply.text = context.resources.getString(com.drasaren.android.news_tw.R.string.social_replies_loading)
                }

            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } catch (e: Exception) {
            Log.e("dev_deb", "[CommentAdapter]onBindViewHolder:$e")
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This mirrors getItemViewType: blocked rows were given CommentDeleteViewHolder, so the
        // casts below match the holder that was created.
        when (threadCommentMsgList[position].isBlock) {
            true -> {
                // The placeholder row only gets its indent; no content from the item is shown.
                holder as CommentDeleteViewHolder
                val item = threadCommentMsgList[position]
                // Density is multiplied before truncating: at density 2.625 the padding is 147 px.
                holder.binding.root.setPadding((56 * context.resources.displayMetrics.density).toInt(), 0, 0, 0)
            }
            false -> {
                when (threadCommentMsgList[position].type) {
                    0 -> {
                        holder as CommentViewHolder
                        val item = threadCommentMsgList[position]
                        // replyStr is used below as a format string filled with the reply count.
                        // hideReplyStr is shown as-is.
                        holder.replyStr = context.resources?.getString(com.drasaren.android.news_tw.R.string.socail_show_replies).toString()
                        holder.hideReplyStr = context.resources?.getString(com.drasaren.android.news_tw.R.string.socail_hide_replies).toString()

                        val binding = holder.binding
                        // The value is computed once and shared by all rows: 145 scaled by
                        // density, divided by the content line height plus 2 scaled by density. At
                        // density 3 with a 60 px line height, that is 435 / 66.0 = 6.59, stored as
                        // 6.
                        if(CommentViewHolder.commentCount == 0) {
                            val dp = (context.resources.displayMetrics.density * 145).toInt()
                            val width = binding.tvCommentContent.lineHeight + (2 * context.resources.displayMetrics.density)
                            CommentViewHolder.commentCount = (dp / width).toInt()
                        }
                        // While replyCount is still 0, each top-level bind registers another
                        // SummarizeLayoutListener on the name row's tree observer.
                        if(CommentViewHolder.replyCount == 0) {
                            val treeObserver = binding.llUserName.viewTreeObserver
                            treeObserver.addOnGlobalLayoutListener(SummarizeLayoutListener(binding, 3))
                        }

                        val tvUserFullName = binding.tvUserFullName
                        val tvUserCreatedTime = binding.tvUserCreatedTime
                        // Unlike the reply branch, this assignment is made even while replyCount
                        // is 0.
                        tvUserFullName.maxWidth = CommentViewHolder.replyCount


                        val content = item.content
                        val tvContent = binding.tvCommentContent
                        tvContent.text = content
                        val parseColor = Color.parseColor("#808080")
                        binding.imgReply.setColorFilter(parseColor)

                        // Top-level content uses action 5, and reply content uses action 4.
                        tvContent.setOnClickListener(ActionClickListener(5, binding, item))
                        binding.tvUserFullName.text = item.displayName
                        val prefixAt = "@" + item.handleName
                        binding.tvUserTagName.text = prefixAt

                        // bind like
                        holder.bindLikeStatus(context, item)

                        // "last" shows the just-now string. Otherwise a value such as "3.d" is
                        // split at its first '.', giving "3" plus the localized day suffix. A
                        // value with none of the five suffixes leaves the previous text in place,
                        // which on a recycled view is another row's time. Any exception falls back
                        // to the raw string.
                        try {
                            when {
                                item.showCreateTime == "last" -> {
                                    tvUserCreatedTime.text = context.resources?.getString(com.drasaren.android.news_tw.R.string.socail_comment_just_time)
                                }
                                else -> {
                                    val index =
                                        if (item.showCreateTime.contains(".")) item.showCreateTime.indexOf(".")
                                        else 0
                                    when {
                                        item.showCreateTime.endsWith(".min") -> {
                                            tvUserCreatedTime.text = item.showCreateTime.substring(0, index) +
                                                    context.resources?.getString(com.drasaren.android.news_tw.R.string.social_comment_time_min)
                                        }
                                        item.showCreateTime.endsWith(".h") -> {
                                            tvUserCreatedTime.text = item.showCreateTime.substring(0, index) +
                                                    context.resources?.getString(com.drasaren.android.news_tw.R.string.social_comment_time_hour)
                                        }
                                        item.showCreateTime.endsWith(".d") -> {
                                            tvUserCreatedTime.text = item.showCreateTime.substring(0, index) +
                                                    context.resources?.getString(com.drasaren.android.news_tw.R.string.social_comment_time_day)
                                        }
                                        item.showCreateTime.endsWith(".mon") -> {
                                            tvUserCreatedTime.text = item.showCreateTime.substring(0, index) +
                                                    context.resources?.getString(com.drasaren.android.news_tw.R.string.social_comment_time_month)
                                        }
                                        item.showCreateTime.endsWith(".y") -> {
                                            tvUserCreatedTime.text = item.showCreateTime.substring(0, index) +
                                                    context.resources?.getString(com.drasaren.android.news_tw.R.string.social_comment_time_year)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            tvUserCreatedTime.text = item.showCreateTime
                        }
                        val replyCount = item.replyCount
                        val line28 = binding.line28
                        val tvShowReply = binding.tvShowReply
                        // The toggle is hidden when there are no replies. State 0 shows the
                        // formatted count, 1 shows the hide text, and 2 shows a fixed "waiting..."
                        // text.
                        if (replyCount == 0) {
                            tvShowReply.visibility = View.GONE
                        } else {
                            tvShowReply.visibility = View.VISIBLE
                            when (item.replyVisibleState) {
                                0 -> {
                                    tvShowReply.text = String.format(
                                        holder.replyStr, item.replyCount.toString()
                                    )
                                    line28.visibility = View.VISIBLE
                                }
                                1 -> {
                                    tvShowReply.text = holder.hideReplyStr
                                    line28.visibility = View.GONE
                                }
                                2 -> {
                                    tvShowReply.text = "waiting..."
                                }
                            }
                        }

                        // The divider is hidden only on the first row of the list.
                        if (position == 0) {
                            line28.visibility = View.GONE
                        } else {
                            line28.visibility = View.VISIBLE
                        }

                        /** click listener **/
                        binding.llLike.setOnClickListener(
                            CommentClickListener(
                                item,
                                holder,
                                0
                            )
                        )
                        binding.llReply.setOnClickListener(
                            CommentClickListener(
                                holder,
                                item
                            )
                        )
                        // The like and show-replies listeners use the same constructor and differ
                        // only in the trailing int (0 and 2). The reply button uses the
                        // holder-first constructor.
                        tvShowReply.setOnClickListener(
                            CommentClickListener(
                                item,
                                holder,
                                2
                            )
                        )
                        // The more button uses ActionClickListener2 with mode 2.
                        binding.flMore.setOnClickListener(
                            ActionClickListener2(
                                context,
                                holder,
                                2,
                                item
                            )
                        )

                    }
                    else -> {
                        // A type 1 row displays the single reply it wraps, never the row's own
                        // copied fields. Its indent of 60 scaled by density is deeper than the
                        // placeholder's 56.
                        holder as CommentReplyViewHolder
                        val item = threadCommentMsgList[position].replies.first()
                        val binding = holder.binding
                        val root = binding.root
                        val tvCreatedAt = binding.tvUserCreatedTime
                        // Same conversion as the delete row: at density 2.625 this is 157 px.
                        root.setPadding((60 * context.resources.displayMetrics.density).toInt(), 0, 0, 0)

                        val content = item.content
                        val tvContent = binding.tvCommentContent
                        tvContent.text = content

                        tvContent.text = item.content
                        // If a reply row binds before any top-level row, the shared count is set
                        // here with a different divisor: bare line height, integer division. At
                        // density 3 with a 60 px line height this gives 435 / 60 = 7, where the
                        // top-level formula gives 6.
                        if(CommentViewHolder.commentCount == 0) {
                            val dp = (context.resources.displayMetrics.density * 145).toInt()
                            val width = tvContent.lineHeight
                            CommentViewHolder.commentCount = (dp / width).toInt()
                        }

                        // Reply rows register a GlobalLayoutListener instead while the reply
                        // holder's replyCount is still 0.
                        if(CommentReplyViewHolder.replyCount == 0) {
                            val treeObserver = binding.llUserName.viewTreeObserver
                            treeObserver.addOnGlobalLayoutListener(
                                GlobalLayoutListener(
                                    binding,
                                    context
                                )
                            )
                        }
                        binding.line28.visibility = View.GONE

                        val replyCount = CommentReplyViewHolder.replyCount
                        val tvUserFullName = binding.tvUserFullName
                        // The name width is capped only once replyCount has been measured as
                        // non-zero.
                        if (replyCount != 0) {
                            tvUserFullName.maxWidth = replyCount
                        }

                        val parseColor = Color.parseColor("#808080")
                        binding.imgReply.setColorFilter(parseColor)

                        tvContent.setOnClickListener(
                            ActionClickListener(4, binding, item)
                        )
                        // The time text follows the same rules as the top-level branch: "last", a
                        // number before the first '.', and one of five suffixes. It also uses the
                        // same raw-string fallback.
                        try {
                            when {
                                item.showCreateTime == "last" -> {
                                    tvCreatedAt.text = context.resources?.getString(com.drasaren.android.news_tw.R.string.socail_comment_just_time)
                                }
                                else -> {
                                    val index =
                                        if (item.showCreateTime.contains(".")) item.showCreateTime.indexOf(".")
                                        else 0
                                    when {
                                        item.showCreateTime.endsWith(".min") -> {
                                            tvCreatedAt.text = item.showCreateTime.substring(0, index) +
                                                    context.resources?.getString(com.drasaren.android.news_tw.R.string.social_comment_time_min)
                                        }
                                        item.showCreateTime.endsWith(".h") -> {
                                            tvCreatedAt.text = item.showCreateTime.substring(0, index) +
                                                    context.resources?.getString(com.drasaren.android.news_tw.R.string.social_comment_time_hour)
                                        }
                                        item.showCreateTime.endsWith(".d") -> {
                                            tvCreatedAt.text = item.showCreateTime.substring(0, index) +
                                                    context.resources?.getString(com.drasaren.android.news_tw.R.string.social_comment_time_day)
                                        }
                                        item.showCreateTime.endsWith(".mon") -> {
                                            tvCreatedAt.text = item.showCreateTime.substring(0, index) +
                                                    context.resources?.getString(com.drasaren.android.news_tw.R.string.social_comment_time_month)
                                        }
                                        item.showCreateTime.endsWith(".y") -> {
                                            tvCreatedAt.text = item.showCreateTime.substring(0, index) +
                                                    context.resources?.getString(com.drasaren.android.news_tw.R.string.social_comment_time_year)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            tvCreatedAt.text = item.showCreateTime
                        }
                        tvUserFullName.text = item.displayName
                        val prefixAt = "@" + item.handleName
                        binding.tvUserTagName.text = prefixAt
                        binding.tvShowReply.visibility = View.GONE

                        // A mention is greyed only when atUuid is set and the content contains "@"
                        // plus the mentioned display name. Only the first occurrence is spanned:
                        // in "hi @Ann ok", "@Ann" covers characters 3 to 7. Otherwise the plain
                        // text set above stays.
                        if(item.atUuid != null && item.atUuid != ""){
                            val atName = "@" + item.atUuidDisplayName
                            if(item.content.contains(atName)){
                                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#808080"))
                                val ss = SpannableString(item.content)
                                val atIndex = item.content.indexOf(atName)
                                ss.setSpan(foregroundColorSpan, atIndex, atIndex+atName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                tvContent.text = ss
                            }
                        }

                        // bind like
                        holder.bindLikeStatus(context, item)

                        // Reply listeners receive both the reply and the row that wraps it.
                        binding.llLike.setOnClickListener(
                            CommentReplyClickListener(
                                item,
                                holder,
                                threadCommentMsgList[position]
                            )
                        )
                        binding.llReply.setOnClickListener(
                            CommentReplyClickListener(
                                holder,
                                threadCommentMsgList[position],
                                item
                            )
                        )
                        // The more button for replies uses MultiClickListener with mode 2, and it
                        // also gets both the row and the reply.
                        binding.flMore.setOnClickListener(
                            MultiClickListener(
                                context,
                                holder,
                                threadCommentMsgList[position],
                                item,
                                2
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * One pass keeps each row in order unless it is blocked. A user matches when both IDs agree
     * after removing "mbid:", and a comment matches by exact ID. A blocked top-level row is
     * dropped along with every following reply row up to the next top-level row. A blocked reply
     * row under a visible parent stays but is marked isBlock, so it shows as a placeholder. For
     * [A, a1, B, b1, b2, C] with B blocked, the result is [A, a1, C].
     */
    fun filterBlockedComments(recyclerView: RecyclerView, context: Context) {
        val socialBlockList = AppDataUtils.getSocialBlockList(context)
        val blockedList = ArrayList<CommentVectorItem>()
        val filteredList = ArrayList<CommentVectorItem>()
        var currentNode: CommentVectorItem
        var isEle1Block = false
        threadCommentMsgList.forEach {
            currentNode = it
            // The skip state lasts only while reply rows follow a dropped parent. The next type 0
            // row clears it and is checked normally.
            if (!(isEle1Block && currentNode.type != 0)) {
                isEle1Block = false
                // replace removes every "mbid:" occurrence, so "mbid:42" and "42" count as the
                // same user.
                val isUserBlock = socialBlockList.users.any { item -> item.replace("mbid:", "") == currentNode.uuid.replace("mbid:", "") }
                val isCommentBlock = socialBlockList.comments.any { item -> item == currentNode.commentID }
                if (!isUserBlock && !isCommentBlock) {
                    filteredList.add(currentNode)
                } else if (currentNode.type != 0) {
                    currentNode.isBlock = true
                    filteredList.add(currentNode)
                } else {
                    blockedList.add(currentNode)
                    isEle1Block = true
                }
            } else {
                // replies under a blocked comment are dropped as well
                blockedList.add(currentNode)
            }
        }
        // The list is replaced, not changed in place, so indices from before this call no longer
        // apply.
        // The replacement and the notification are posted together to the RecyclerView so they
        // run after the current layout or scroll pass.
        recyclerView.post(Runnable {
            threadCommentMsgList = filteredList
            notifyDataSetChanged()
        })
    }
}
