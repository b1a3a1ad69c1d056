/*
 * Saves and reads write-email items in DbHelper's email box. Adding and updating both call put,
 * which inserts a new entity or overwrites the one with the same id. Reading is scoped by account:
 * a signed-in user gets items that match their user id or this device's id, and anyone else gets
 * only items with this device's id.
 */
package com.solnevik.andclock.db

import com.solnevik.core.utils.DeviceIdCreator
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.chat.model.WriteEmailItem
import com.solnevik.keyboard.page.chat.model.WriteEmailItem_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

object EmailDB {
    private val db: Box<WriteEmailItem>
        get() = DbHelper.emailBox

    fun add(entity: WriteEmailItem) {
        db.put(entity)
    }

    fun update(entity: WriteEmailItem) {
        db.put(entity)
    }

    fun get(): MutableList<WriteEmailItem> {
        val userId = AccountManager.userId
        val deviceId = DeviceIdCreator.obtainDeviceId()
        if (AccountManager.isLogin()) {
            // Both ids are compared case-insensitively, and the or() means items stored with this
            // device's id still appear after login even when their user id differs.
            return db.query()
                .equal(WriteEmailItem_.userId, userId,QueryBuilder.StringOrder.CASE_INSENSITIVE).or()
                .equal(WriteEmailItem_.deviceId,deviceId,QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build().find()
        } else { //未登录数据
            return db.query()
                .equal(WriteEmailItem_.deviceId,deviceId,QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build().find()
        }
    }



}
