/*
 * A base fragment that fetches a vector feed in pages of 30 through the client proxy and hands the
 * results to callers. requestNextPage checks the loading flag, shows the refresh spinner, reads
 * the subscribed magazine sources from shared preferences and sends a GET_VECTOR request whose
 * offset comes from page. onGetVectorResponse feeds the two optional callbacks and posts a
 * ShowKeyboardRunnable to the main thread. Errors post a DispatchTask instead. mAdapter exists
 * only after onCreate.
 */
package com.drasaren.news.ui.classes

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.model.TabPage
import com.drasaren.news.protocal.request.GetVectorRequest
import com.drasaren.news.protocal.response.GetMagazineSourceResponse
import com.drasaren.news.protocal.response.GetVectorResponse
import com.drasaren.news.ui.vector.VectorAdapter
import app.news.feed.DispatchTask
import app.news.feed.MagazineSourceListType
import app.news.feed.ShowKeyboardRunnable
import app.social.NewsPreferences
import app.social.PreferenceSerializer
import news.ui.AppContextHolder
import com.drasaren.news.protocal.request.MbNewsRequest

open class VectorBaseFragment(val vectorId: String) : MbNewsBaseFragment() {
    lateinit var mAdapter: VectorAdapter
    var swipeRefreshLayout: MbNewsSwipeRefreshLayout? = null
    /**
     * requestNextPage sets this to true, and nothing in this class sets it back; while it is true,
     * requestNextPage returns without sending anything.
     */
    var loading = false
    var page = 0
    var enableLoadMore = false
    var responseCallback: ((GetVectorResponse?) -> Unit)? = null
    var itemsCallback: ((ArrayList<*>) -> Unit)? = null
    open var tabPage = TabPage("VectorBaseFragment", vectorId)
    val isLoading get() = loading

    /** The scroll listener's name for asking the next page. */
    fun loadMore() = requestNextPage()

    fun requestNextPage() {
        if (loading) {
            return
        }
        loading = true
        swipeRefreshLayout?.isRefreshing = true
        val prefs = AppContextHolder.prefs;
        val widgetSources = NewsPreferences.DEFAULT_NEWS_SOURCES;
        val streamSourceStr = prefs.sharedPreferences.getString("sp-key-magazine_subscribe", "");
        // A missing key yields the empty default, which Gson parses to null, so the elvis falls
        // back to an empty source list.
        val magazineSources = Gson().fromJson<MutableList<GetMagazineSourceResponse.MagazineSources>>(
            streamSourceStr,
            MagazineSourceListType().type
        ) ?: mutableListOf();
        // pages of 30 items
        val request = GetVectorRequest(this, vectorId, 30, page * 30)
        request.setMagazineSourcesList(magazineSources);
        ClientProxy.instance(prefs.context).sendRequest(
            MbNewsRequest.GET_VECTOR, request
        )
        Log.v("robin_debug", "VectorBaseFragment.requestNextPage: /$page")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tabPage is read here, after construction, so a subclass override of it is what reaches
        // the adapter.
        mAdapter = VectorAdapter(requireContext()).apply {
            this.tabPage = this@VectorBaseFragment.tabPage
        }
    }

    override fun onGetVectorResponse(response: GetVectorResponse?) {
        // Callers receive the raw response first, even when it is null; the !! on the next line
        // then throws for a null response.
        responseCallback?.invoke(response)

        val items = PreferenceSerializer.prepareVectorItems(response!!.getVector._id, response.getVector.items)
        itemsCallback?.invoke(items)
        Handler(Looper.getMainLooper()).post(ShowKeyboardRunnable(0, items, this))
    }

    override fun onResponseError(requestId: Int, errorCode: Int, errorDetailMessages: String?) {
        Handler(Looper.getMainLooper()).post(DispatchTask(requestId, this))
    }
}
