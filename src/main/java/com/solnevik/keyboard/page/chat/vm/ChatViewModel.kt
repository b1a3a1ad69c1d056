/*
 * Drives a chat screen with three tools, free chat, translation and email writing or replying, and
 * hands every result to observers through LiveData. Each request method posts LOADING, runs an
 * apiService call wrapped in apiCallToResponse on Dispatchers.IO, then either toasts the error
 * message and posts NETWORKERROR or posts SUCCESS. When a call fails with NOTENOUGHT_CODE, it also
 * raises AccountManager.memberExpired. Email and translate results are written to EmailDB or
 * TranslateDB before they are wrapped in a ChatItem and posted. The history loaders and the length
 * and tone pickers only build ChatItem rows for the adapter's item types.
 */
package com.solnevik.keyboard.page.chat.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.solnevik.andclock.db.EmailDB
import com.solnevik.andclock.db.TranslateDB
import com.solnevik.core.BaseViewModel
import com.solnevik.core.LoadState
import com.solnevik.core.LoadStatus
import com.solnevik.core.utils.ext.toast
import com.solnevik.facialyoga.api.apiService
import com.solnevik.facialyoga.language.s
import com.solnevik.keyboard.App
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.chat.model.ChatItem
import com.solnevik.keyboard.page.chat.model.ItemStatus
import com.solnevik.keyboard.page.chat.model.TranslateItem
import com.solnevik.keyboard.page.chat.model.WriteEmailItem
import com.solnevik.keyboard.util.RLog
import com.solnevik.net.helper.apiCallToResponse
import com.solnevik.rephrase.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solnevik.keyboard.page.chat.adapter.ChatListAdapter

open class ChatViewModel : BaseViewModel() {


    companion object {
        /**
         * Status value that, on a failed send, translate, write or reply call, makes the code post
         * true to AccountManager.memberExpired as well as showing the toast.
         */
        val NOTENOUGHT_CODE=-5020

    }

    var chatList: MutableList<ChatItem> = mutableListOf()

    /**
     * Receives the full history rows from parseHistoryChatList, or an empty list when the history
     * response carries no data.
     */
    val chatListLiveData = MutableLiveData<List<ChatItem>>()


    /**
     * Filled only by refreshEmailHistoryList with rows rebuilt from EmailDB.
     */
    val emailHistoryListLiveData = MutableLiveData<List<ChatItem>>()

    /**
     * Carries one reply from sendContent at a time; the observer is expected to append it.
     */
    val responseItemLiveData = MutableLiveData<ChatItem>()

    /**
     * Carries one translation result, already stored in TranslateDB when posted.
     */
    val responseTranslateLiveData = MutableLiveData<ChatItem>()

    /**
     * Shared by writeEmail and replyEmail; the row's writeEmailItem.isWriteEamil tells the two
     * apart.
     */
    val responseWriteEmailLiveData = MutableLiveData<ChatItem>()

    //拉邮件历史记录
    fun refreshEmailHistoryList() {
        // postValue is used because the list is built off the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            EmailDB.get().map {


                // Each stored email becomes a SUCCESS row that keeps isWriteEamil and
                // emailTempParams, so the same parameters can be sent again to regenerate it.
                ChatItem().apply {
                    itemStatus = ItemStatus.SUCCESS
                    localItemType = ChatListAdapter.ITEM_EMAIL
                    isWriteEamil = it.isWriteEamil
                    emailTempParams = it.emailTempParams
                    writeEmailItem = it
                }
            }.let {
                RLog.log("list: ${it}")
                emailHistoryListLiveData.postValue(it)
            }
        }

    }

    fun refreshHistoryChat() {

        viewModelScope.launch(Dispatchers.IO) {

            val response = withContext(Dispatchers.IO) {
                apiCallToResponse {
                    apiService.refreshHistoryChatList(1, 30)
                }
            }
            // The failure branch does not return, so a failed call with no data also falls through
            // to the else branch and posts an empty list.
            if (!response.isSuccess()) {
                loadState.postValue(LoadStatus(LoadState.NETWORKERROR))
            }

            // SUCCESS is posted only when there is data; an empty result shows an empty list
            // without changing the load state.
            if (!response.data.isNullOrEmpty()) {
                parseHistoryChatList(response.data!!)

                loadState.postValue(LoadStatus(LoadState.SUCCESS))

            } else {
                chatListLiveData.postValue(listOf())
            }

        }
    }


    /**
     * 解析历史记录  这个历史记录的顺序是相反的 也就是要先从最后一个元素开始取
     *
     */
    fun parseHistoryChatList(item: List<ChatItem>) {
        // Each server record becomes two rows with the same id: a user row (isSelf true) and an
        // answer row that also carries answer. For records [C, B, A] the output is A-user,
        // A-answer, B-user, B-answer, C-user, C-answer.
        var list = mutableListOf<ChatItem>()
        item.reversed().forEach {

            val userChatItem = ChatItem()
            userChatItem.isSelf = true
            userChatItem.id = it.id
            userChatItem.content = it.content
            userChatItem.extraContent = it.extraContent
            // True only for a non-null, empty extraContent; a null extraContent gives false,
            // because null == 0 is false.
            userChatItem.isNormalChat = it.extraContent?.length == 0

            list.add(userChatItem)

            val answerChatItem = ChatItem()
            answerChatItem.isSelf = false
            answerChatItem.id = it.id
            answerChatItem.content = it.content
            answerChatItem.extraContent = it.extraContent
            answerChatItem.answer = it.answer
            answerChatItem.isNormalChat = it.extraContent?.length == 0
            list.add(answerChatItem)
        }

        chatListLiveData.postValue(list)

    }

    fun sendContent(
        content: String,
        type: Int = 0,
        extraContent: String = "",
        itemId: String? = null,
        isHistoryItem: Boolean? = false
    ) {
        // Posted before the coroutine starts, so observers see LOADING at once.
        loadState.postValue(LoadStatus(LoadState.LOADING))
        viewModelScope.launch(Dispatchers.IO) {

            // ExtraContent is added only for type 1; other types send just content and type.
            val jsonObject = JSONObject().apply {
                put("content", content)
                put("type", type)
                if (type == 1) {
                    put("ExtraContent", extraContent)
                }
            }

            // Sent instead of jsonObject when isHistoryItem is true, so a history request carries
            // only the id. An explicit null for isHistoryItem throws at the !! below.
            val historyObject = JSONObject().apply {
                put("id", itemId)
            }

            val response = withContext(Dispatchers.IO) {
                apiCallToResponse {
                    apiService.sendContent(if (isHistoryItem!!) historyObject else jsonObject)
                }
            }

            if (!response.isSuccess()) {
                response.message.toast()
                if (response.status== NOTENOUGHT_CODE){
                    AccountManager.memberExpired.postValue(true)
                }
                loadState.postValue(LoadStatus(LoadState.NETWORKERROR))
            }

            // The sent extraContent and content overwrite the server's values, so the row shows
            // what the user typed.
            response.data?.extraContent = extraContent

            if (response.data != null) {
                response.data?.content = content

                loadState.postValue(LoadStatus(LoadState.SUCCESS))

                // addChatItem then replaces isNormalChat with the global Configurations flag.
                addChatItem(response.data)
            }
        }


    }

    /**
     * The to value is sent unchanged in the request's "to" field.
     */
    fun translateContent(content: String, to: String = "英文") {
        loadState.postValue(LoadStatus(LoadState.LOADING))
        viewModelScope.launch(Dispatchers.IO) {

            val jsonObject = JSONObject().apply {
                put("content", content)
                put("to", to)
            }

            val response = withContext(Dispatchers.IO) {
                apiCallToResponse {
                    apiService.translate(jsonObject)
                }

            }

            // Same failure handling as sendContent, except that NETWORKERROR is posted before the
            // toast.
            if (!response.isSuccess()) {
                loadState.postValue(LoadStatus(LoadState.NETWORKERROR))
                response.message.toast()
                if (response.status== NOTENOUGHT_CODE){
                    AccountManager.memberExpired.postValue(true)
                }
            }

            if (response.data != null) {
                loadState.postValue(LoadStatus(LoadState.SUCCESS))
                // addTranslateItem stores the item in TranslateDB before posting it.
                addTranslateItem(response.data)
            }


        }
    }

    /**
     *
     * @param tempParams 写邮件重新生成时需要用到的参数、
     *
     * @param content 收件方或主题
     * @param language 收件人
     * @param length 长度
     * @param tone 语气
     */
    fun writeEmail(
        content: String? = null,
        language: String? = "",
        length: String? = null,
        tone: String? = null,
        tempParams: List<String>? = null,
        isLastItem: Boolean? = false
    ) {
        loadState.postValue(LoadStatus(LoadState.LOADING))

        viewModelScope.launch(Dispatchers.IO) {

            // Fixed order content, language, length, tone, with nulls turned into empty strings.
            // For example, writeEmail("Bob", null, "Short", null) sends ["Bob", "", "Short", ""].
            val list = mutableListOf<String>().apply {
                add(content ?: "")
                add(language ?: "")
                add(length ?: "")
                add(tone ?: "")
            }

            //如果传入的模板不为空
            val finalList = if (!tempParams.isNullOrEmpty()) {
                // A non-empty tempParams replaces all four fields, so regenerating sends the
                // stored list unchanged. An empty or null list falls back to the fields.
                tempParams
            } else {
                list
            }


            val jsObject = JSONObject().apply {
                put("Contents", finalList)
            }

            val response = withContext(Dispatchers.IO) {
                apiCallToResponse {
                    apiService.writeEmail(jsObject)
                }
            }

            if (!response.isSuccess()) {
                response.message.toast()
                loadState.postValue(LoadStatus(LoadState.NETWORKERROR))

                if (response.status== NOTENOUGHT_CODE){
                    AccountManager.memberExpired.postValue(true)
                }
            }

            if (response.data != null) {
                // true marks a written email; replyEmail sets false. finalList is stored so the
                // email can be regenerated later.
                response.data!!.isWriteEamil = true
                response.data!!.emailTempParams = finalList

                // Here SUCCESS is posted before the item is added, while replyEmail posts it
                // afterwards.
                loadState.postValue(LoadStatus(LoadState.SUCCESS))
                addWriteEmailItem(response.data!!,finalList,isLastItem)
            }
        }


    }


    /**
     *
     * @param tempParams 回复邮件重新生成时需要用到的参数、
     * @param oldEmail 首封邮件
     * @param newEmail 回复邮件
     * @param length 长度
     * @param tone 语气
     */
    fun replyEmail(
        oldEmail: String? = null,
        newEmail: String? = null,
        length: String? = null,
        tone: String? = null,
        tempParams: List<String>? = null,
        isLastItem: Boolean? = false
    ) {
        loadState.postValue(LoadStatus(LoadState.LOADING))

        viewModelScope.launch(Dispatchers.IO) {

            // Same four-slot layout as writeEmail: oldEmail, newEmail, length, tone.
            val list = mutableListOf<String>().apply {
                add(oldEmail ?: "")
                add(newEmail ?: "")
                add(length ?: "")
                add(tone ?: "")
            }

            //如果传入的模板不为空
            val finalList = if (!tempParams.isNullOrEmpty()) {
                tempParams
            } else {
                list
            }


            val jsObject = JSONObject().apply {
                put("Contents", finalList)
            }

            val response = withContext(Dispatchers.IO) {
                apiCallToResponse {
                    apiService.replyEmail(jsObject)
                }
            }

            if (!response.isSuccess()) {
                response.message.toast()
                loadState.postValue(LoadStatus(LoadState.NETWORKERROR))

                if (response.status== NOTENOUGHT_CODE){
                    AccountManager.memberExpired.postValue(true)
                }
            }

            if (response.data != null) {

                response.data!!.isWriteEamil = false
                response.data!!.emailTempParams=finalList

                addWriteEmailItem(response.data!!,finalList,isLastItem)

                loadState.postValue(LoadStatus(LoadState.SUCCESS))
            }
        }


    }

    /**
     * Stores the item in EmailDB first, then posts a row that carries the parameters and
     * isLastItem. Unlike translate and history rows, itemStatus is not set here.
     */
    private fun addWriteEmailItem(item: WriteEmailItem,params:List<String>?,isLastItem:Boolean?) {
        addEmailItemToDb(item)

        val writeEmailItem = ChatItem().apply {
            writeEmailItem = item
            // This is the same localItemType used for entries rebuilt in refreshEmailHistoryList,
            // so live and stored email items carry the same type.
            localItemType = ChatListAdapter.ITEM_EMAIL
            emailTempParams=params
            this.isLastItem=isLastItem
        }

        responseWriteEmailLiveData.postValue(writeEmailItem)
    }

    private fun addEmailItemToDb(item: WriteEmailItem) {
        item.incrementParams()
        EmailDB.add(item)
    }


    private fun addTranslateItem(item: TranslateItem?) {

        // A null result is ignored, so nothing is stored or posted.
        if (item != null) {
            addTranslateItemToDb(item)

            val translateItem = ChatItem().apply {
                translateItem = item
                itemStatus = ItemStatus.SUCCESS
                // Translate rows use TRANSLATE_NORMAL, while email rows use ITEM_EMAIL.
                localItemType = ChatListAdapter.TRANSLATE_NORMAL
            }


            responseTranslateLiveData.postValue(translateItem)
        }


    }

    private fun addTranslateItemToDb(item: TranslateItem) {
        item.incrementParams()
        TranslateDB.add(item)
    }

    private fun addChatItem(item: ChatItem?) {
        if (item != null) {
            // isNormalChat comes from the global setting when the reply arrives, not from the
            // request.
            item.isNormalChat = Configurations.isNormalChat
            item.itemStatus = ItemStatus.SUCCESS
            responseItemLiveData.postValue(item)
        }


    }

    //长度列表
    fun getLengthList(): List<ChatItem> {
        // Builds four rows on every call, in the order none, short, medium, long. Each row is
        // ITEM_SELECT_LENGTH with its own icon.
        val list = mutableListOf<ChatItem>()


        ChatItem().apply {
            localItemType = ChatListAdapter.ITEM_SELECT_LENGTH
            content = s.mailNone
            imgSrc = R.drawable.emoji_none
        }.let {
            list.add(it)
        }

        ChatItem().apply {
            content = s.mailShort
            localItemType = ChatListAdapter.ITEM_SELECT_LENGTH
            imgSrc = R.drawable.emoji_short
        }.let {
            list.add(it)
        }

        ChatItem().apply {
            content = s.mailMedium
            localItemType = ChatListAdapter.ITEM_SELECT_LENGTH
            imgSrc = R.drawable.emoji_medium
        }.let {
            list.add(it)
        }

        ChatItem().apply {
            content = s.mailLong
            localItemType = ChatListAdapter.ITEM_SELECT_LENGTH
            imgSrc = R.drawable.emoji_long
        }.let {
            list.add(it)
        }

        return list

    }

    //语气列表
    fun getToneList(): List<ChatItem> {
        // Becomes null when App.instance or any link in the chain is null, and then an empty list
        // is returned.
        val toneList =
            App.instance?.applicationContext?.resources?.getStringArray(R.array.emailTone)?.toMutableList()

        val list = mutableListOf<ChatItem>()
        // Indices 0 to 11 are read without a bounds check, so the emailTone array needs at least
        // twelve entries or this throws IndexOutOfBoundsException. The result has thirteen rows:
        // the "none" row first, then twelve tones.
        if (!toneList.isNullOrEmpty()) {
            val item = ChatItem()
            // Only the "none" row gets an icon. None of the tone rows sets localItemType or
            // imgSrc.
            item.apply {
                content = s.mailNone
                imgSrc = R.drawable.emoji_none
            }
            list.add(item)

            val item1 = ChatItem()
            item1.apply {
                // Each tone row joins the array entry and the localized label with a newline, for
                // example toneList[0] + "\n" + s.mailProfessional.
                content = toneList[0] + "\n" + s.mailProfessional
            }
            list.add(item1)

            val item2 = ChatItem()
            item2.apply {
                content = toneList[1] + "\n" + s.mailBusiness
            }
            list.add(item2)

            val item3 = ChatItem()
            item3.apply {
                content = toneList[2] + "\n" + s.mailAcademic
            }
            list.add(item3)

            val item4 = ChatItem()
            item4.apply {
                content = toneList[3] + "\n" + s.mailConfident
            }
            list.add(item4)

            val item5 = ChatItem()
            item5.apply {
                content = toneList[4] + "\n" + s.mailFriendly
            }
            list.add(item5)

            val item6 = ChatItem()
            item6.apply {
                content = toneList[5] + "\n" + s.mailHappy
            }
            list.add(item6)

            val item7 = ChatItem()
            item7.apply {
                content = toneList[6] + "\n" + s.mailFlirty
            }
            list.add(item7)

            val item8 = ChatItem()
            item8.apply {
                content = toneList[7] + "\n" + s.mailRomantic
            }
            list.add(item8)

            val item9 = ChatItem()
            item9.apply {
                content = toneList[8] + "\n" + s.mailSad
            }
            list.add(item9)

            val item10 = ChatItem()
            item10.apply {
                content = toneList[9] + "\n" + s.mailAngry
            }
            list.add(item10)

            val item11 = ChatItem()
            item11.apply {
                content = toneList[10] + "\n" + s.mailSarcastic
            }
            list.add(item11)

            val item12 = ChatItem()
            item12.apply {
                content = toneList[11] + "\n" + s.mailWitty
            }
            list.add(item12)


        }


        return list
    }


}
