package com.solnevik.core.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * @description 登录状态变化事件
 */
data class LoginStateEvent(var isLogin: Boolean = false) : LiveEvent
