/*
 * Serializable user record that pairs an id and auth token with nullable membership details; the
 * use count is held as a string.
 */
package com.solnevik.keyboard.model

import java.io.Serializable

class UserInfoModel : Serializable {
    // 用户id
    var userId: String? = ""

    // 授权码
    var authToken: String? = ""

    // 用户信息
    var memberInfo: UserMemberInfo? = null

    // 是否是新用户
    var isNew: Boolean? = false

    // 使用次数
    var useCount: String? = null

    // 用户状态
    var status: Int? = 0

}
