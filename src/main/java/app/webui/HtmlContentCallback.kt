package app.webui

import android.util.Log
import android.webkit.ValueCallback
import java.util.regex.Matcher
import java.util.regex.Pattern

class HtmlContentCallback(
    val webClient: MainWebViewClient
) : ValueCallback<String> {

    override fun onReceiveValue(data: String) {
        // Turns \uXXXX escapes in the page HTML back into characters
        val matcher = Pattern.compile("\\\\u(\\p{XDigit}{4})").matcher(data)
        val buffer = StringBuffer(data.length)
        while (matcher.find()) {
            val code = matcher.group(1)?.toInt(16)?.toChar()
            // quoteReplacement keeps a decoded '$' or '\' from being read as a group reference.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(code.toString()))
        }
        matcher.appendTail(buffer)
        val decoded = buffer.toString()

        Log.d("dev_chat", "[WebDialogFragment]onReceiveValue")

        val vm = webClient.fragment.chatViewModel
        vm.summaryLiveData.postValue(decoded)

        webClient.fragment.lastTitle = webClient.fragment.currentUrl
    }
}
