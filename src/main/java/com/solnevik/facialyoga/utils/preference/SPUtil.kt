/*
 * A singleton over the "MyPrefs" SharedPreferences file, kept apart from the MMKV store. The file
 * and a single editor are captured when the object first initializes. If App.instance is null at
 * that moment, both stay null for the process lifetime: every put is skipped and every get returns
 * null.
 */
package com.solnevik.facialyoga.utils.preference

import android.content.Context
import android.content.SharedPreferences
import com.solnevik.keyboard.App

/**
 * 常用sp工具类
 */
object SPUtil {

    private val sharedPreferences: SharedPreferences? =
        App.instance?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    /**
     * Every write reuses this one editor, and each put commits synchronously on the calling
     * thread.
     */
    private val editor: SharedPreferences.Editor? = sharedPreferences?.edit()

    fun putString(key: String, value: String) {
        editor?.putString(key, value)?.commit()
    }

    fun getString(key: String, defaultValue: String): String? {
        return sharedPreferences?.getString(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int? {
        return sharedPreferences?.getInt(key, defaultValue)
    }

    fun putInt(key: String, value: Int) {
        editor?.putInt(key, value)?.commit()
    }

    fun getLong(key: String, defaultValue: Long): Long {
        // This getter never returns null. When the file is unavailable it yields 0L rather than
        // defaultValue.
        return sharedPreferences?.getLong(key, defaultValue) ?: 0L
    }

    fun putLong(key: String, value: Long) {
        editor?.putLong(key, value)?.commit()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean? {
        return sharedPreferences?.getBoolean(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        editor?.putBoolean(key, value)?.commit()

    }

    fun remove(key: String) {
        editor?.remove(key)?.commit()
    }

    fun clear() {
        // This removes every key in "MyPrefs", not only keys written through this object.
        editor?.clear()?.commit()
    }
}
