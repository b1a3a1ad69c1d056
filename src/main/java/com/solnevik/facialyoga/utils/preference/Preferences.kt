/*
 * Keeps app settings and usage counters in persistent preferences through Preference property
 * delegates, and stores the two lists as JSON strings. The GPT and keyword checks compare limits
 * against locally counted use, and VIP accounts bypass both checks.
 */
package com.solnevik.facialyoga.utils.preference

import com.alibaba.fastjson.JSON
import com.solnevik.base.Report
import com.solnevik.core.utils.ext.toJsonString
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.model.WordsModel
import com.solnevik.keyboard.page.chat.model.ChatItem

object Preferences{
    internal var isAgreeProtocol by Preference("isAgreeProtocol", true)
    internal var userId by Preference("userId", "")
    internal var nSign by Preference("nSign", "")
    internal var isFirst by Preference("isFirst", true)
    internal var buySuccessNotify by Preference("buySuccessNotify", false)
    internal var isFirstLoadList by Preference("isFirstLoadList", true);

    internal var freeCount: Int by Preference("freeCount", 0) //可以免费使用的次数
    internal var keywordslimitCount:Int by Preference("keywordslimitCount", 0)  //关键词上限
    internal var localUseGPTCount by Preference("localUseGPTCount", 0) //本地使用gpt次数
    internal var localAddKeyWordsCount by Preference("localAddKeyWordsCount", 8) //本地添加关键词次数
    /**
     * Checking also spends a use for non-VIP callers: with freeCount 3 and localUseGPTCount 2 it
     * returns true and raises the count to 3, so the next call returns false.
     */
    fun isCanGpt():Boolean{
        if(AccountManager.isVip){
            return true
        }
        //免费次数-本地已用次数 大于 0
        if ( freeCount-localUseGPTCount>0 ){
            localUseGPTCount += 1
            gptUseTrack()
            return true
        }
        return false
    }

    /**
     * Sends the count after it has been incremented.
     */
    fun gptUseTrack(){
        if(!AccountManager.isVip){
            Report.reportEvent("Keyboard_Free", "title" to localUseGPTCount.toString())
        }
    }

    fun addLocalAddKeyWordsCount(){
        localAddKeyWordsCount += 1
    }
    fun reduceLocalAddKeyWordsCount(){
        localAddKeyWordsCount -= 1
    }

    /**
     * This check does not change any counter, so callers must adjust the count themselves. With a
     * limit of 10 and the default local count of 8, it returns true.
     */
    fun isCanAddKeyWords():Boolean{
        if(AccountManager.isVip){
            return true
        }
        if ( keywordslimitCount-localAddKeyWordsCount<=0 ){
            return false
        }
        return true
    }

    /**
     * Clamping keeps the result at 0 when the local count has gone past freeCount.
     */
    fun localFreeCount():Int{
        return (freeCount-localUseGPTCount).coerceAtLeast(0)
    }

    internal var isNormalKeyBoard by Preference("isNormalKeyBoard", true)
    /**
     * Parses the stored JSON again on every read. When nothing is stored, it falls back to "[]",
     * which gives an empty list.
     */
    var keywordsList: List<WordsModel>?
        get() = JSON.parseArray(prefs.getString("keywordsList", "[]"), WordsModel::class.java)
        set(value) {
            prefs.putString("keywordsList", value.toJsonString())
        }

    var recentLanguageList: List<ChatItem>?
        get() = JSON.parseArray(prefs.getString("recentLanguageList", "[]"), ChatItem::class.java)
        set(value) {
            prefs.putString("recentLanguageList", value.toJsonString())
        }
}
