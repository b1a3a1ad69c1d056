/*
 * Translation record stored in ObjectBox. The source and target lists each go into one JSON string
 * column through StringListConverter. The explanation is held only in memory. incrementParams
 * stamps the owner, the device and the creation time onto the record.
 */
package com.solnevik.keyboard.page.chat.model

import com.solnevik.core.utils.DeviceIdCreator
import com.solnevik.keyboard.manager.AccountManager
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import java.io.Serializable

@Entity
class TranslateItem : Serializable {
    @Id
    var id: Long = 0

    /**
     * from 字段，用于存储源语言文本列表
     */
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var from: List<String> = emptyList()

    /**
     * to 字段，用于存储目标语言文本列表
     *
     */
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var to: List<String>? = emptyList()

    /**
     * explain 字段，用于存储翻译解释
     *
     */
    @Transient
    var explain: String? = null

    /**
     * useCount 字段，用于记录该条目被使用的次数
     */
    var useCount: Int = 0

    /**
     * userId 字段，用于标识该条目属于哪个用户
     */
    var userId: String = ""


    /**
     * deviceId 字段，用于标识该条目来源的设备
     */
    var deviceId: String = ""

    /**
     * createTime 字段，用于记录该条目创建的时间
     */
    var createTime: Long = 0

    /**
     * 设置自己的属性
     *
     */
    fun incrementParams() {
        // When logged out, userId keeps its previous value, which is empty for a new object.
        if (AccountManager.isLogin()) {
            userId = AccountManager.userId
        }
        deviceId = DeviceIdCreator.obtainDeviceId().toString()
        // Each call replaces createTime with the current epoch milliseconds, so calling it again
        // on an existing row moves the timestamp forward.
        createTime = System.currentTimeMillis()
    }
}
