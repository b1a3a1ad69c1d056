/*
 * Serializable membership state whose end timestamp, read as epoch milliseconds, is shown as a
 * yyyy-MM-dd date in the device's default time zone and locale. A type of 3 marks a lifetime
 * member.
 */
package com.solnevik.keyboard.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class UserMemberInfo : Serializable {
    // 会员类型(3： 永久买断会员)
    var type: Int = 0

    // 是否是会员
    var isMember = false

    // 会员到期时间
    var endTimeTs: Long = 0

    // 会员开启时间
    var beginTimeTs: Long = 0

    fun toTdEndTime(): String {
        // Any exception during formatting yields an empty string instead of propagating.
        return try {
            timestampToDateLegacy(endTimeTs)
        } catch (e: Exception) {
            ""
        }
    }

    fun timestampToDateLegacy(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date(timestamp))
    }


    fun isAllMember():Boolean {
        return type == 3
    }

}
