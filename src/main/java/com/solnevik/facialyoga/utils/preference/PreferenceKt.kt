/*
 * Lazily opens the MMKV store used by Preference. On first access it copies any entries from the
 * "profile" SharedPreferences file into the store, then empties that file.
 */
package com.solnevik.facialyoga.utils.preference

import android.content.Context
import com.tencent.mmkv.MMKV
import com.solnevik.keyboard.App

val prefs: MMKV by lazy {
    val shareProcessMMKV = MMKV.mmkvWithID("SharedPreferences_Migrated_MMKV")
    val sharedPreferences = App.instance!!.getSharedPreferences("profile", Context.MODE_PRIVATE)
    if (sharedPreferences.all.isNotEmpty()) {
        shareProcessMMKV.importFromSharedPreferences(sharedPreferences)
        sharedPreferences.edit().clear().commit()
    }
    shareProcessMMKV
}
