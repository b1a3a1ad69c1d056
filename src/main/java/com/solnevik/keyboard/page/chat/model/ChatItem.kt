/*
 * Chat row stored in ObjectBox that holds a question or an answer. The view type comes from isSelf
 * and isNormalChat unless localItemType overrides it. Fields marked @Transient stay in memory and
 * are not saved.
 */
package com.solnevik.keyboard.page.chat.model

import com.solnevik.keyboard.model.Word
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import java.io.Serializable

@Entity
class ChatItem : Serializable {
    @Id
    var id: Long = 0

    //我问 AI 答
    var content: String? = "" // 当前用户问的问题 或者 人工智能里面的我
    var createTimeTs: Long? = 0//创建时间
    var clickCount: Long = 0//点赞数量

    var answer: String? = "" // AI 答
    var isSelf: Boolean = false//用于区分是否是我
    var isNormalChat = false // 是否是普通聊天
    var extraContent: String? = ""//用户追问后继续问
    var gid: String? = "" // 当前对话的 id
    var isSelected: Boolean = false//是否被选中

    @Transient
    val sysTime: String = ""

    @Transient
    val type: Int? = 0

    // 当前条目状态
    @Transient
    var itemStatus: ItemStatus = ItemStatus.NONE

    // 本地item类型
    var localItemType : Int = -1

    //是否是写邮件的数据
    var isWriteEamil: Boolean? = true

    //选中状态
    var status : Int = 0
        private set

    fun itemType(): Int {
        // Any localItemType of 0 or more wins, such as 9 for the loading placeholder. Otherwise
        // the other flags give 0 to 3; for example, isSelf false with isNormalChat true gives 1.
        if (localItemType > -1) {
            return localItemType
        } else {
            return if (isSelf) {
                if (isNormalChat) {
                    0 //自己，普通聊天
                } else {
                    2 //自己，非普通聊天
                }
            } else {
                if (isNormalChat) {
                    1 //非自己，普通聊天
                } else {
                    3 //非自己，非普通聊天
                }
            }
        }
    }

    /**
     * Saved as a single JSON string column. A null list is written as an empty string and is read
     * back as an empty list.
     */
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var emailTempParams: List<String>? = null

    @Transient
    var direcnaryItem: Word? = null

    @Transient
    var translateItem: TranslateItem? = null

    @Transient
    var writeEmailItem: WriteEmailItem? = null

    @Transient
    var imgSrc: Int? = -1

    @Transient
    var isLastItem: Boolean? = false

    override fun toString(): String {
        return "ChatItem(translateItem=$translateItem, writeEmailItem=$writeEmailItem)"
    }
    //获取消息显示内容
    fun getItemContent():String{
        // A null in the chosen field gives an empty string and never falls back to the other
        // field.
        return (if (isSelf) content else answer)?:""
    }

    //生成一个临时的加载中的结构
    fun createTempLoadingItem() : ChatItem {
        // Copies nothing from the receiver, so any ChatItem can act as the factory.
        val tempLoadingItem = ChatItem()
        tempLoadingItem.itemStatus = ItemStatus.LOADING
        tempLoadingItem.localItemType = 9
        return tempLoadingItem
    }

    /**
     * Items with the same content are equal; the hash depends only on content, null hashes to 0.
     */
    override fun hashCode(): Int {
        return content?.hashCode()?: 0
    }

    /**
     * id, answer and gid are ignored, so two stored rows with the same question count as one
     * inside a set.
     */
    override fun equals(other: Any?): Boolean {
        return other is ChatItem && content == other.content
    }
}
