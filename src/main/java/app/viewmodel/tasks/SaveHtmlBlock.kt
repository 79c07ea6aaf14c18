/*
 * Compresses the page HTML to a single-line Base64 string and pairs it with the key ChatUrlBuilder
 * left in cachedHtml. The save itself then runs on Dispatchers.Default.
 */
package app.viewmodel.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.util.Base64
import com.drasaren.news.protocal.request.SummarizeRequest
import com.drasaren.news.viewmodal.ChatAIViewModal
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.withContext
import news.ui.AppContextHolder

/**
 * Runs one save-html request: gzip+base64-encodes the HTML [src], assembles the
 * [SummarizeRequest], then hands off to [SummarizeHtmlSaver] on [Dispatchers.Default].
 * Nothing is sent when [src] is blank or cannot be encoded.
 */
internal class SaveHtmlBlock(
    private val src: String,
    private val viewModel: ChatAIViewModal,
    private val url: String,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; implementing the suspend function type lets this object be
     * passed directly as a coroutine block.
     */
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        val encodedHtml = if (src.isBlank()) {
            null
        } else {
            val original = ByteArrayOutputStream()
            runCatching {
                val gzip = GZIPOutputStream(original)
                gzip.write(src.toByteArray(charset("UTF-8")))
                // Closing the gzip stream before reading the buffer writes the gzip trailer;
                // reading earlier would give truncated data.
                gzip.close()
                // Base64.DEFAULT wraps its output into lines, so the newlines are stripped to send
                // one continuous string.
                Base64.encodeToString(original.toByteArray(), Base64.DEFAULT).trim().replace("\n", "")
            }.getOrElse {
                it.printStackTrace()
                null
            }.also {
                runCatching { original.close() }
            }
        }
        if (encodedHtml == null) return

        val deviceInfo = AppContextHolder.prefs.store.c
        val summarizeRequest = SummarizeRequest(
            encodedHtml,
            deviceInfo.locale!!,
            "com.drasaren.android.news_tw",
            viewModel.cachedHtml,
            202,
            2,
        )
        // Reached only after encoding succeeded; a blank source or a failed encoding leaves
        // saveEnabled untouched.
        viewModel.saveEnabled = false

        withContext(Dispatchers.Default) {
            SummarizeHtmlSaver(viewModel, summarizeRequest, url, context).save()
        }
    }
}
