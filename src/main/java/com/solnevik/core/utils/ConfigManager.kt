/*
 * Wraps a single multi-process MMKV store behind typed put and get calls. The store is opened
 * lazily on first use, with the app's package name as its ID. put picks the encode overload from
 * the value's runtime type, and each getter hands back the supplied default when the key is
 * absent.
 */
package com.solnevik.core.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import com.solnevik.core.BaseApp
import kotlin.LazyThreadSafetyMode

object ConfigManager {
    val mKv: MMKV by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, BaseApp.instance.packageName)
    }

    /**
     * 删除mmkv中所有的配置数据
     */
    fun clearAll() {
        mKv.clearAll()
    }

    fun containsKey(key: String) = mKv.containsKey(key)

    fun put(key: String, value: Any?) {
        when (value) {
            is Int -> mKv.encode(key, value)
            is Long -> mKv.encode(key, value)
            is Float -> mKv.encode(key, value)
            is String -> mKv.encode(key, value)
            is Boolean -> mKv.encode(key, value)
            is ByteArray -> mKv.encode(key, value)
            is Parcelable -> mKv.encode(key, value)
            else -> mKv.encode(key, null as String?)
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean) = mKv.decodeBool(key, defaultValue)

    fun getString(key: String, defaultValue: String?) = mKv.decodeString(key, defaultValue)

    fun getLong(key: String, defaultValue: Long) = mKv.decodeLong(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float) = mKv.decodeFloat(key, defaultValue)

    fun getInt(key: String, defaultValue: Int) = mKv.decodeInt(key, defaultValue)

    fun getBytes(key: String, defaultValue: ByteArray) = mKv.decodeBytes(key, defaultValue)

    /**
     * Because T is reified, the caller's type argument becomes the Class that MMKV needs to
     * rebuild the stored object.
     */
    inline fun <reified T : Parcelable> getParcelable(key: String) = mKv.decodeParcelable(key, T::class.java)
}
