/*
 * Backs a keyboard's rephrase and chat screens with local dictionary lookups, keyword-history list
 * items, word frequency updates and AI rewrite requests. Database and network work runs on the IO
 * dispatcher. Results come back through caller-supplied callbacks on the main dispatcher. The
 * rewrite flow reports a RephraseStatus, and failure statuses get their (title, hint) text from
 * getErrorTip.
 */
package com.solnevik.keyboard.latin.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.solnevik.andclock.db.WordsDB
import com.solnevik.core.BaseViewModel
import com.solnevik.facialyoga.api.apiService
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.model.AIContent
import com.solnevik.keyboard.model.AIGenerateModel
import com.solnevik.keyboard.model.Word
import com.solnevik.keyboard.page.chat.model.ChatItem
import com.solnevik.net.delegate.CommonFailDelegate
import com.solnevik.net.helper.ApiException
import com.solnevik.net.helper.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zlc.season.rxdownload4.utils.log
import com.solnevik.keyboard.page.chat.adapter.ChatListAdapter

class RephraseViewModel : BaseViewModel() {

    /**
     * States for the rephrase UI. getErrorTip gives text only for NOTCONTENT, NETWORKERROR,
     * NOTENOUGH, POLICYWARING and MAXLARGER. aiGenerate only emits LOADING, SUCCESS, NOTENOUGH,
     * POLICYWARING and NETWORKERROR.
     */
    enum class RephraseStatus() {
        NORMAL,
        NORMALSUCCESS,
        LOADING,
        FAIL,
        NOTCONTENT,
        NETWORKERROR,
        NOTENOUGH,
        POLICYWARING,
        MAXLARGER,
        SUCCESS
    }

    enum class INPUTMETHODTYPE() {
        NORMAL,
        REPHRASE_MEMU,
        REPHRASE
    }

    var aiGenerateLiveData = MutableLiveData<AIGenerateModel>()

    /**
     * 查询词典
     * @param word String
     * @param invoke 查询结果回调（在主线程调用）
     */
    fun searchDictionary(word: String, invoke: (List<ChatItem>) -> Unit) {
        // The database read runs off the main thread. The filter drops one-character names, so "a"
        // is discarded while "an" becomes a dictionary-type ChatItem.
        viewModelScope.launch(Dispatchers.IO) {
            //查询本地词典，只保留长度大于1的词
            val dictionary: List<ChatItem> = WordsDB.get(word)
                .filter { it.name.length > 1 }
                .map { ChatItem().apply { localItemType = ChatListAdapter.ITEM_DICTIONARY; direcnaryItem = it } }.toMutableList()
            log("searchDictionary: word: $word  listTo: $dictionary")
            // The callback is switched back to Main so it can update adapters and views directly.
            withContext(Dispatchers.Main) {
                invoke(dictionary)
            }
        }
    }


    /**
     * 最近关键字 转化成ChatItem集合
     */
    fun keyWordsParseToChatItem(): MutableList<ChatItem>? {
        // Returns null when no keyword list is saved. Otherwise it builds one item per saved
        // keyword plus a final s.typeNew item, so two keywords give three items and an empty list
        // gives only the trailing item.
        return Preferences.keywordsList
            ?.map {
                ChatItem().apply {
                    content = it.keyWords
                    localItemType = ChatListAdapter.ITEM_KB_TRANSLATE
                }
            }?.toMutableList()
            ?.apply {
                add(ChatItem().apply {
                    content = s.typeNew
                    localItemType = ChatListAdapter.ITEM_KB_TRANSLATE
                })
            }
    }


    fun updateWord(item: Word) {
        // Only words flagged original have their frequency raised and written back. Any other word
        // is left untouched and not saved.
        if (!item.isOriginal) return
        item.apply { incrementFrequency() }
        WordsDB.update(item)
    }

    /**
     * Maps a status to its (title, hint) tip text. SUCCESS, LOADING and every unlisted status
     * return a pair of empty strings.
     */
    fun getErrorTip(type: RephraseStatus): Pair<String, String> {
        return when (type) {
            RephraseStatus.NOTCONTENT -> {
                Pair(s.typeNoContent, s.typeWrite)
            }

            RephraseStatus.NETWORKERROR -> {
                Pair(s.typeNoNet, s.typeCheckNet)
            }

            RephraseStatus.NOTENOUGH -> {
                Pair(s.typeNoQuota, s.typeBuyVIP)
            }

            RephraseStatus.POLICYWARING -> {
                Pair(s.typeWarning, s.typeRequest)
            }

            RephraseStatus.MAXLARGER -> {
                Pair(s.typeWord, s.typeLimit)
            }
            // LOADING SUCCESS 不需要返回提示语
            RephraseStatus.SUCCESS -> {
                Pair("", "")
            }

            RephraseStatus.LOADING -> {
                Pair("", "")
            }

            else -> {
                Pair("", "")
            }
        }
    }

    /**
     * AI改写，关键词或正文为空字符串时不请求.
     * @param callBack 状态、改写结果、错误提示语
     */
    fun aiGenerate(keywords: String?, content: String?, callBack: (RephraseStatus, String?, Pair<String, String>?) -> Unit) {
        // Only an empty string blocks the request. A null keywords or content still passes this
        // check and is put into the JSON as-is.
        if (keywords?.isEmpty() != true && content?.isEmpty() != true) {
            // LOADING is reported synchronously, before any network work starts.
            callBack.invoke(RephraseStatus.LOADING, "", null)
            viewModelScope.launch(Dispatchers.IO) {
                val param = JSONObject().apply {
                    put("KeyWords", keywords)
                    put("Content", content)
                }
                // Any thrown error is turned into a response by ApiException, so the flow always
                // reaches the status checks below. A response with status 777 calls tokenExpired.
                // A null result is replaced by a default ApiResponse.
                val response = withContext(Dispatchers.IO) {
                    (try {
                        apiService.aiGenerate(param)
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                        ApiException.build(ex).toResponse()
                    })?.apply {
                        if (status == 777) CommonFailDelegate.get()?.tokenExpired()
                    } ?: ApiResponse<AIContent>()
                }
                // All outcomes are delivered to the callback on the main dispatcher.
                viewModelScope.launch(Dispatchers.Main) {
                    if (response.isSuccess) {
                        // The server's useCount is stored, or 0 if it is missing. useGPTNotify is
                        // then posted so observers can refresh usage.
                        Preferences.localUseGPTCount = response.data?.useCount ?: 0
                        AccountManager.useGPTNotify.postValue(true)
                        callBack.invoke(RephraseStatus.SUCCESS, response.data?.content, null)
                    } else {
                        // Status -5020 maps to NOTENOUGH and -5022 to POLICYWARING. Every other
                        // failure, including caught exceptions, is reported as NETWORKERROR with
                        // that status's tip pair.
                        if (response.status == -5020) {
                            callBack.invoke(RephraseStatus.NOTENOUGH, "", getErrorTip(RephraseStatus.NOTENOUGH))
                        } else if (response.status == -5022) {
                            callBack.invoke(RephraseStatus.POLICYWARING, "", getErrorTip(RephraseStatus.POLICYWARING))
                        } else {
                            callBack.invoke(RephraseStatus.NETWORKERROR, "", getErrorTip(RephraseStatus.NETWORKERROR))
                        }
                    }
                }
            }
        }
    }
}
