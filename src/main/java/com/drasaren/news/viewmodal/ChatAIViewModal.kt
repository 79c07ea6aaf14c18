/*
 * Holds state for an AI chat and summary screen and starts its background work. Results reach the
 * UI through the MutableLiveData fields, and the task objects receive this view model.
 * postSaveHtml launches SaveHtmlBlock only after an id is given, cachedHtml is filled and
 * saveEnabled is true.
 */
package com.drasaren.news.viewmodal

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.tasks.ChatUrlBuilder
import app.viewmodel.tasks.FetchUserProfileJob
import app.viewmodel.tasks.SaveHtmlBlock
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.interfaces.SummarizeService
import com.drasaren.news.protocal.request.SocialCommentRequest
import news.ui.AppContextHolder

class ChatAIViewModal() : ViewModel() {
    val resultLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<Any?>()
    val summaryLiveData = MutableLiveData<String?>().apply {
        value = null
    }
    val historyLiveData = MutableLiveData<Boolean>()
    val userProfile = MutableLiveData<Any?>()

    /**
     * Resolved once, when the view model is built, from the application-wide preferences context.
     */
    val summarizeService: SummarizeService = ClientProxy.instance(AppContextHolder.prefs.context).summarizeService

    var cachedHtml: String = ""
    var saveEnabled: Boolean = true

    fun postSaveHtml(context: Context, id: String, type: String) {
        Log.d("eve_chat", "[ChatAIViewModal]postSaveHtml : ${cachedHtml},${saveEnabled}")
        // Example: with cachedHtml still empty, the call only logs and returns.
        if (id.isEmpty() || cachedHtml.isEmpty() || !saveEnabled)
            return

        // Runs on the main dispatcher in viewModelScope, so clearing the view model cancels the
        // save.
        viewModelScope.launch(
            context = Dispatchers.Main,
            block = SaveHtmlBlock(type, this@ChatAIViewModal, id, context)
        )
    }

    fun getSummarizeInitUrl(url: String) {
        ChatUrlBuilder(this, url).build()
    }

    fun fetchUserProfile(request: SocialCommentRequest) {
        CoroutineLauncher.m(viewModelScope, null, FetchUserProfileJob(request, this, null), 3)
    }
}
