/*
 * Loads the stored translation history on the IO dispatcher, wraps each record as a chat item with
 * success status and the translate-history row type, and publishes the whole list through
 * LiveData. Observers receive a new list on each refresh and no diffing is done.
 */
package com.solnevik.keyboard.page.chat.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solnevik.andclock.db.TranslateDB
import com.solnevik.keyboard.page.chat.model.ChatItem
import com.solnevik.keyboard.page.chat.model.ItemStatus
import com.solnevik.keyboard.util.RLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.solnevik.keyboard.page.chat.adapter.ChatListAdapter

class TranslateViewModel : ChatViewModel() {
    /*
        Translate로 번역한 History 불러오기
     */
    val translateHistoryListLiveData = MutableLiveData<List<ChatItem>>()

    fun refreshTranslateHistoryList() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = TranslateDB.get().map {
                ChatItem().apply {
                    itemStatus = ItemStatus.SUCCESS
                    // translate history item
                    localItemType = ChatListAdapter.TRANSLATE_NORMAL
                    translateItem = it
                }
            }
            RLog.log("list: $list")
            // postValue is needed because this runs on a background thread; setValue here would
            // throw, since it must be called on the main thread.
            translateHistoryListLiveData.postValue(list)
        }
    }
}
