package app.viewmodel.tasks

import com.drasaren.news.viewmodal.ChatAIViewModal
import java.math.BigInteger
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import news.ui.AppContextHolder

/**
 * Assembles the summary-url payload, computes its md5 key, stores it on
 * the viewmodel, and posts the navigable URL on [ChatAIViewModal.loadingLiveData].
 */
internal class ChatUrlBuilder(private val viewModel: ChatAIViewModal, private val url: String) {

    fun build() {
        val deviceInfo = AppContextHolder.prefs.store.c
        val locale = deviceInfo.locale!!
        val uuid = deviceInfo.uuid!!
        // The key hashes this exact text, so any change to field order, quoting or spacing changes
        // every key.
        val key = ("{\"url\":\"" + url + "\"," + "\"locale\":\"" + locale + "\",\"uuid\":\"" + uuid + "\"}").toMD5()
        // Set before the URL is posted because SaveHtmlBlock later sends cachedHtml as the request
        // key.
        viewModel.cachedHtml = key
        // Decoding first keeps an already-encoded url from being encoded twice: "a%20b" decodes to
        // "a b", then encodes to "a+b".
        val encodedUrl = URLEncoder.encode(
            URLDecoder.decode(
                url.replace("+", "%2B").replace(Regex("%(?![0-9A-Fa-f]{2})"), "%25"),
                Charsets.UTF_8.name(),
            ),
            Charsets.UTF_8.name(),
        )
        viewModel.loadingLiveData.postValue("https://chat.example?key=$key&baseUrl=$encodedUrl")
    }
}

/** Hex md5 of the UTF-8 bytes, left-padded with zeros to 32 characters. */
private fun String.toMD5(): String {
    val digest = MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
    // BigInteger drops leading zeros, so a digest starting with byte 0x0f prints 31 hex characters
    // before padding.
    return BigInteger(1, digest).toString(16).padStart(32, '0')
}
