package app.viewmodel.tasks

import com.drasaren.news.viewmodal.CommentViewModal

/** Posts the first element of [result] (an `ArrayList`) to [CommentViewModal.replyLiveData]. */
internal class CommentFirstItemPoster(private val viewModel: CommentViewModal, private val result: Any?) {

    /**
     * Throws if result is null, is not an ArrayList, or is empty.
     */
    fun post() = viewModel.replyLiveData.postValue((result as ArrayList<*>)[0])
}
