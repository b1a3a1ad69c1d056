/*
 * Stores billing records in a local SQLite table named "record", with one row per order and user.
 * Every read and write is filtered by the current AccountManager.userId, so the same order id
 * under another user is a separate row. One shared instance opens the helper's writable database
 * lazily on first use. insertOrUpdate calls queryByOrderId to choose between insert and update.
 * All queries map rows to BillingRecord through convertToData by column position.
 */
package com.solnevik.faceyoga.billing.db

import android.database.Cursor

import androidx.core.content.contentValuesOf

import com.solnevik.almanac.abroad.page.recharge.manager.db.BillingRecord
import com.solnevik.almanac.abroad.page.recharge.manager.db.BillingRecordBaseHelper
import com.solnevik.keyboard.manager.AccountManager

class BillingRecordDBManager {
    /**
     * The order here fixes the indexes convertToData reads: 0 orderId, 1 productId, 2 status, 3
     * extra, 4 userId. Reordering this array means changing both places.
     */
    private val columns: Array<out String> = arrayOf("orderId", "productId", "status", "extra","userId")

    private val dbHelper by lazy { BillingRecordBaseHelper() }

    /**
     * The database is opened on the first access to db, not when the manager is constructed.
     */
    private val db by lazy { dbHelper.writableDatabase }

    companion object {
        /**
         * The lazy block is SYNCHRONIZED, so callers racing on first access all get the same
         * manager.
         */
        val instance: BillingRecordDBManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BillingRecordDBManager() }
    }

    fun insertOrUpdate(record: BillingRecord) {
        // userId is read from AccountManager at call time, not from record.userId, so a row is
        // always written under the current user.
        val contentValues = contentValuesOf(
            "orderId" to record.orderId,
            "productId" to record.productId,
            "status" to record.status,
            "extra" to record.extra,
            "userId" to AccountManager.userId
        )
        // The existence check uses the same orderId and userId filter as the update. A matching
        // orderId owned by another user therefore leads to an insert.
        val saved = queryByOrderId(record.orderId)
        try {
            if (saved == null) {
                db.insert("record", null, contentValues)
            } else {
                db.update(
                    "record",
                    contentValues,
                    "orderId=? and userId=?",
                    arrayOf(record.orderId,AccountManager.userId)
                )
            }
        } catch (e: Exception) {
            // Insert and update errors are only printed; the caller gets no signal.
            e.printStackTrace()
        }
    }

    fun queryByOrderId(orderId: String?): BillingRecord? {
        val cursor = db.query(
            "record",
            columns,
            "orderId=? and userId=?",
            arrayOf(orderId,AccountManager.userId),
            null,
            null,
            null
        )
        // No matching row gives null.
        if (cursor.count <= 0) return null
        // Only the first matching row is read; any other matches are ignored.
        cursor.moveToNext()
        val convertToData = convertToData(cursor)
        cursor.close()
        return convertToData
    }

    fun queryByProduct(productId: String?): List<BillingRecord> {
        val result = mutableListOf<BillingRecord>()
        val cursor = db.query(
            "record",
            columns,
            "productId=? and userId=?",
            arrayOf(productId,AccountManager.userId),
            null,
            null,
            null
        )
        if (cursor.count <= 0) return result
        while (cursor.moveToNext()) {
            val item = convertToData(cursor)
            if (item != null) {
                result.add(item)
            }
        }
        cursor.close()
        return result
    }

    /**
     * Nothing in this body suspends, so it runs entirely in the caller's coroutine context.
     */
    suspend fun queryByState(state: Int): List<BillingRecord> {
        val result: MutableList<BillingRecord> = mutableListOf()
        val cursor = db.query(
            "record",
            columns,
            "status=? and userId=?",
            arrayOf(state.toString(),AccountManager.userId),
            null,
            null,
            null
        )
        if (cursor.count <= 0) return result
        while (cursor.moveToNext()) {
            val item = convertToData(cursor)
            if (item != null) {
                result.add(item)
            }
        }
        cursor.close()
        return result
    }

    /**
     * Returns null if any column read throws, and the list queries skip such rows.
     */
    private fun convertToData(cursor: Cursor): BillingRecord? {
        return try {
            BillingRecord().also {
                it.orderId = cursor.getString(0)
                it.productId = cursor.getString(1)
                it.status = cursor.getInt(2)
                it.extra = cursor.getString(3)
                it.userId = cursor.getString(4)
            }
        } catch (e: Exception) {
            null
        }
    }
}
