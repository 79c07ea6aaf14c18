package com.drasaren.news.viewmodal

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.tasks.SaveHtmlBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.interfaces.SummarizeService
import news.ui.AppContextHolder

class ChatAIViewModal() : ViewModel() {
    val resultLiveData = MutableLiveData<Any?>()
    val loadingLiveData = MutableLiveData<Any?>()
    val errorLiveData = MutableLiveData<Any?>()
    val summaryLiveData = MutableLiveData<Any?>().apply {
        value = null
    }
    val historyLiveData = MutableLiveData<Any?>()

    private val summarizeService: SummarizeService = ClientProxy.instance(AppContextHolder.prefs.context).summarizeService

    var cachedHtml: String = ""
    var saveEnabled: Boolean = true

    fun postSaveHtml(context: Context, id: String, type: String) {
        Log.d("eve_chat", "[ChatAIViewModal]postSaveHtml : ${cachedHtml},${saveEnabled}")
        if (id.isEmpty() || cachedHtml.isEmpty() || !saveEnabled)
            return

        viewModelScope.launch(
            context = Dispatchers.Main,
            block = SaveHtmlBlock(type, this@ChatAIViewModal, id, context)
        )
    }
}
