/*
 * A property delegate that stores one value under the key `name` in the shared MMKV store `prefs`.
 * Reads and writes choose a path by runtime type. Long, String, Int, Boolean and Float use the
 * native accessors, and any other type is stored as a fastjson string. The type of `default` picks
 * the read path, so a key must be read with a default of the same type it was written with.
 */
package com.solnevik.facialyoga.utils.preference

import android.content.SharedPreferences
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import kotlin.reflect.KProperty

class Preference<T : Any>(
    var name: String,
    val default: T
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val res : Any? = when(default) {
            is Long -> prefs.getLong(name, default)
            is String -> prefs.getString(name, default)
            is Int -> prefs.getInt(name, default)
            is Boolean -> prefs.getBoolean(name, default)
            is Float -> prefs.getFloat(name, default)
            else -> {
                // When the key is missing, the default is returned as it is, without a JSON round
                // trip.
                if (prefs.contains(name)) {
                    JSON.parseObject(prefs.getString(name, jsonToString(default)), object :TypeReference<T>(){})
                } else default
            }
        }
        return res as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putSharedPreferences(name, value)
    }

    /**
     * MMKV's edit() returns the MMKV itself, so each put is stored at once even though apply or
     * commit is never called.
     */
    private fun putSharedPreferences(name: String, value: T): SharedPreferences.Editor = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, jsonToString(value))
        }
    }

    private fun <T> getSharedPreferences(name: String, any: T): T = with(prefs) {
        return when(any) {
            is Long -> getLong(name, any)
            is String -> getString(name, any)
            is Int -> getInt(name, any)
            is Boolean -> getBoolean(name, any)
            is Float -> getFloat(name, any)
            else -> JSON.parse(getString(name, jsonToString(any))!!)
        } as T
    }

    /**
     * This clears every key in the shared store, not just this delegate's key.
     */
    fun clearPreference() {
        with(prefs.edit()) {
            clear()
        }.apply()
    }

    fun clearPreference(key: String) {
        with(prefs.edit()) {
            remove(key)
        }.apply()
    }

    inline fun <A> jsonToString(any: A) : String = JSON.toJSONString(any)

    inline fun <reified T> parseJson(str: String): T {
        return JSON.parseObject(str, object : TypeReference<T>(){})
    }

    fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    fun getAll(): Map<String, *> = prefs.getAll()

    /**
     * Later reads and writes use the new key, and the value under the old key stays in place.
     */
    fun updateName(name: String) {
        this.name = name
    }
}
