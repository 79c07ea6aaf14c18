/*
 * Forwards the stored result unchanged to commentLiveData; postValue accepts calls from any
 * thread.
 */
package app.viewmodel.tasks

import com.drasaren.news.viewmodal.CommentViewModal

/** Posts [result] onto [CommentViewModal.commentLiveData]. */
internal class CommentCountPoster(private val viewModel: CommentViewModal, private val result: Any?) {

    fun post() = viewModel.commentLiveData.postValue(result)
}
