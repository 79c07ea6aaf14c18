package app.ui.comment

import com.drasaren.news.protocal.model.CommentReplyVectorItem
import com.drasaren.news.protocal.model.CommentVectorItem

/**
 * What a comment row calls when one of its actions is clicked: the comment, the action, and the
 * reply it was on (null for the comment itself). CommentClickListener is one.
 */
typealias CommentActionHandler = (CommentVectorItem, Int, CommentReplyVectorItem?) -> Unit
