/*
 * Holds one ObjectBox store for the app, built lazily, and exposes a box for each stored entity
 * type; the DB objects below reach their data only through these getters.
 */
package com.solnevik.andclock.db

import com.solnevik.keyboard.App
import com.solnevik.keyboard.MyObjectBox
import com.solnevik.keyboard.model.Word
import com.solnevik.keyboard.page.chat.model.TranslateItem
import com.solnevik.keyboard.page.chat.model.WriteEmailItem
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

object DbHelper {

    /**
     * The store is built when a box getter is first read, so App.instance must already be set by
     * then.
     */
    private val boxStore: BoxStore by lazy {
        MyObjectBox.builder().androidContext(App.instance).build()
    }

    fun init() {

    }
    /**
     * Each read calls boxFor on the shared store again instead of caching the box.
     */
    val worBox: Box<Word>
        get() = boxStore.boxFor()

    val translateBox: Box<TranslateItem>
        get() = boxStore.boxFor()

    val emailBox: Box<WriteEmailItem>
        get() = boxStore.boxFor()

}
