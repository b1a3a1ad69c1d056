/*
 * Keeps translation items in DbHelper's translate box, where both add and update go through put,
 * so an entity with an existing id is overwritten rather than duplicated. get picks its filter
 * from the login state: a logged-in user sees items tagged with their user id or with this
 * device's id, while a guest sees only this device's items.
 */
package com.solnevik.andclock.db

import com.solnevik.core.utils.DeviceIdCreator
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.chat.model.TranslateItem
import com.solnevik.keyboard.page.chat.model.TranslateItem_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import zlc.season.rxdownload4.utils.log

object TranslateDB {
    private val db: Box<TranslateItem>
        get() = DbHelper.translateBox

    fun add(entity: TranslateItem) {
        db.put(entity)
        log("AlarmDB put entity = $entity")
    }

    fun update(entity: TranslateItem) {
        db.put(entity)
    }

    fun get(): MutableList<TranslateItem> {
        // Both ids are read before the branch, though the guest query uses only the device id.
        val userId = AccountManager.userId
        val deviceId = DeviceIdCreator.obtainDeviceId()
        if (AccountManager.isLogin()) {
            // The or() joins the two case-insensitive equality conditions, so an item matching
            // either id is returned once.
            return db.query()
                .equal(TranslateItem_.userId, userId,QueryBuilder.StringOrder.CASE_INSENSITIVE).or()
                .equal(TranslateItem_.deviceId,deviceId,QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build().find()
        } else { //未登录数据
            return db.query()
                .equal(TranslateItem_.deviceId,deviceId,QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build().find()
        }
    }

}
