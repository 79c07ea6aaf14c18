/*
 * Forwards the stored result unchanged to threadLiveData, the same live data CommentFlagPoster
 * uses.
 */
package app.viewmodel.tasks

import com.drasaren.news.viewmodal.CommentViewModal

/** Posts [result] onto [CommentViewModal.threadLiveData]. */
internal class CommentTextPoster(private val viewModel: CommentViewModal, private val result: Any?) {

    fun post() = viewModel.threadLiveData.postValue(result)
}
