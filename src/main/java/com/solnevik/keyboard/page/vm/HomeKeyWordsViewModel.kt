/*
 * Sends keyword delete and reorder requests to the server and reports progress through the
 * inherited loadState, as LOADING and then SUCCESS or FAILED. Each call builds a JSON body, posts
 * LOADING, runs the request on the IO dispatcher, and on failure toasts the server message. Only a
 * successful delete posts a result to deleteKeyWordsLiveData.
 */
package com.solnevik.keyboard.page.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.solnevik.core.BaseViewModel
import com.solnevik.core.LoadState
import com.solnevik.core.LoadStatus
import com.solnevik.core.utils.ext.toast
import com.solnevik.facialyoga.api.apiService
import com.solnevik.net.helper.apiCallToResponse
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeKeyWordsViewModel : BaseViewModel() {

    /**
     * Holds the position passed to deleteWords, paired with true, so the view can drop that row
     * once the server confirms the delete.
     */
    val deleteKeyWordsLiveData = MutableLiveData<Pair<Int, Boolean>>()

    fun deleteWords(id: String, position: Int) {
        val deleteParams = JSONObject()
        deleteParams["id"] = id
        // The delete is sent as the id with a status of 0.
        deleteParams["status"] = 0
        loadState.postValue(LoadStatus(LoadState.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            val rsp = withContext(Dispatchers.IO) {
                apiCallToResponse { apiService.deleteWords(deleteParams) }
            }
            // On failure the server message is toasted and FAILED ends the loading state; nothing is
            // posted to deleteKeyWordsLiveData.
            if (!rsp.isSuccess()) {
                toast(rsp.message)
                loadState.postValue(LoadStatus(LoadState.FAILED))
                return@launch
            }
            withContext(Dispatchers.Main) {
                loadState.postValue(LoadStatus(LoadState.SUCCESS))
                deleteKeyWordsLiveData.postValue(Pair(position, true))
            }
        }

    }

    fun keywordsSort(ids: Array<Int>?) {
        // A non-null empty array returns before any request or loading state; a null array still
        // goes ahead and is sent as the ids value.
        if (ids != null && ids.isEmpty()) return
        val sortParams = JSONObject()
        sortParams["ids"] = ids
        loadState.postValue(LoadStatus(LoadState.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            val rsp = withContext(Dispatchers.IO) {
                apiCallToResponse { apiService.sortWords(sortParams) }
            }
            if (!rsp.isSuccess()) {
                toast(rsp.message)
                loadState.postValue(LoadStatus(LoadState.FAILED))
                return@launch
            }
            withContext(Dispatchers.Main) {
                loadState.postValue(LoadStatus(LoadState.SUCCESS))
            }
        }
    }
}
