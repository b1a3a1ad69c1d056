/*
 * Application subclass that, at process start, stores itself in a static field and initialises
 * MMKV, then InitHelper, then DbHelper.
 */
package com.solnevik.keyboard

import com.tencent.mmkv.MMKV
import com.solnevik.andclock.db.DbHelper
import com.solnevik.core.BaseApp
import com.solnevik.facialyoga.init.InitHelper

class App:BaseApp() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(BaseApp.instance)
        InitHelper.init()
        DbHelper.init()
    }

    companion object {

        @JvmStatic
        var instance: App? = null

    }

}
