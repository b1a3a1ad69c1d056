/*
 * Saved record of an email request, holding its text, template parameters, usage count and
 * ownership stamps. incrementParams fills in the owner, device and time the same way as the
 * translation record does. toString prints every stored field, including the parameter list.
 */
package com.solnevik.keyboard.page.chat.model

import com.solnevik.core.utils.DeviceIdCreator
import com.solnevik.keyboard.manager.AccountManager
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * Its own emailTempParams are stored through StringListConverter, so a refresh sends them back as
 * they were.
 */
@Entity
class WriteEmailItem : Serializable {
    @Id
    var id: Long = 0

    //用户输入的邮件内容
    var content: String? = null

    //使用次数
    var useCount: Int = 0

    @Convert(converter = StringListConverter::class, dbType = String::class)
    var emailTempParams: List<String>? = emptyList()

    //创建时间
    var createTime: Long = 0
    //用户id
    var userId = ""

    //设备id
    var deviceId = ""

    //是否是写邮件的数据
    var isWriteEamil: Boolean? = true

    /**
     * 设置自己的属性
     *
     */
    fun incrementParams() {
        // The user id is copied only when an account is logged in; otherwise the field keeps its
        // earlier value.
        if (AccountManager.isLogin()) {
            userId = AccountManager.userId
        }
        // The device id and the time are overwritten on every call, so the row records the most
        // recent stamping and not the first one.
        deviceId = DeviceIdCreator.obtainDeviceId().toString()
        createTime = System.currentTimeMillis()
    }

    override fun toString(): String {
        return "WriteEmailItem(id=$id, content=$content, useCount=$useCount, createTime=$createTime, userId='$userId', deviceId='$deviceId', isWriteEamil=$isWriteEamil, emailTempParams=$emailTempParams)"
    }

}
