/*
 * App settings exposed as properties whose getters and setters read and write ConfigManager under
 * fixed string keys, each getter giving a fallback value when nothing is stored.
 */
package com.solnevik.keyboard

import com.solnevik.core.utils.ConfigManager

object Configurations {

    private const val PUBLIC_CONFIG = "PUBLIC_CONFIG_"

    /**
     * Defaults to true, unlike the other boolean flags here, which default to false.
     */
    var isNormalChat:Boolean
        get() = ConfigManager.getBoolean("is_normal_chat", true)
        set(value) {
            ConfigManager.put("is_normal_chat", value)
        }

    var isDebugModel:Boolean
        get() = ConfigManager.getBoolean("isDebugModel", false)
        set(value) {
            ConfigManager.put("isDebugModel", value)
        }

    var threeId: String?
        get() = ConfigManager.getString("threeId", null)
        set(value) {
            ConfigManager.put("threeId", value)
        }

    /*最近使用的keyboard*/
    var recentUseLangguage: String?
        get() = ConfigManager.getString("recentUseLangguage", "\uD83C\uDDEC\uD83C\uDDE7 English")
        set(value) {
            ConfigManager.put("recentUseLangguage", value)
        }

    /**
     * The non-null assertion relies on getString returning the "chat" default when the key is
     * absent.
     */
    var homeTag:String
        get() = ConfigManager.getString("homeTag", "chat")!!
        set(value) {
            ConfigManager.put("homeTag", value)
        }


    /**
     * Declared nullable, but the getter asks for a false default; a null assigned here goes
     * straight to ConfigManager.put.
     */
    var isLogin:Boolean? //是否登录
        get() = ConfigManager.getBoolean("isLogin",false)
        set(value) {
            ConfigManager.put("isLogin",value)
        }


    var isMenuEnterChatPage: Boolean?
        get() = ConfigManager.getBoolean("isMenuEnterChatPage",false)
        set(value) {
            ConfigManager.put("isMenuEnterChatPage",value)
        }

    /**
     * A missing value is read back as an empty string, so callers never receive null.
     */
    var recentChatAction:String
        get() = ConfigManager.getString("recentChatAction",null) ?: ""
        set(value) {
            ConfigManager.put("recentChatAction",value)
        }

    /**
     * Same empty-string fallback as recentChatAction.
     */
    var keywordsTemp:String
        get() = ConfigManager.getString("keywordsTemp",null)?:""
        set(value) {
            ConfigManager.put("keywordsTemp",value)
        }

}
