package app.viewmodel.tasks

import android.content.Context
import android.util.ArrayMap
import android.util.Log
import app.social.AppDataUtils
import com.drasaren.news.protocal.request.SummarizeRequest
import com.drasaren.news.protocal.request.SummarizeResponse
import com.drasaren.news.viewmodal.ChatAIViewModal
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends [request] to the save-html endpoint and posts the outcome on
 * [ChatAIViewModal.resultLiveData] (true = save failed, false = saved OK).
 * Runs the whole request inside a `runCatching` block.
 */
internal class SummarizeHtmlSaver(
    private val viewModel: ChatAIViewModal,
    private val request: SummarizeRequest,
    private val url: String,
    private val context: Context,
) {

    suspend fun save() {
        runCatching {
            val postSaveHtml = viewModel.summarizeService.saveHtml(request, request.locale)
            Log.d("dev_chat", "[ChatAIViewModal]postSaveHtml response:$postSaveHtml")
            // A successful HTTP status with a null body or a null url in it still counts as a
            // failed save.
            if (postSaveHtml.isSuccessful && (postSaveHtml.body() as SummarizeResponse?)?.url != null) {
                if ((postSaveHtml.body() as SummarizeResponse?)?.url != null) {
                    viewModel.resultLiveData.postValue(false)
                }
            } else {
                viewModel.resultLiveData.postValue(true)
            }
        }.onFailure {
            if (it is CancellationException) throw it
            // Any other exception thrown inside the request also ends here. A null message is logged as
            // the text "null".
            val args = ArrayMap<String, Any?>()
            args["url"] = url
            args["error"] = it.message.toString()
            AppDataUtils.logEvent(context, "summaryLoadFailed", args)
            it.printStackTrace()
            viewModel.resultLiveData.postValue(true)
        }
    }
}
