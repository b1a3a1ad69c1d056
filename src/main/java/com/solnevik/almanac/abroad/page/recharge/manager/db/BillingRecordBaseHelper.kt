/*
 * Opens BillingRecord.db at schema version 1 through the application instance, and creates its
 * single record table when the database is first created.
 */
package com.solnevik.almanac.abroad.page.recharge.manager.db

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.solnevik.core.BaseApp

class BillingRecordBaseHelper :
    SQLiteOpenHelper(BaseApp.instance, "BillingRecord.db", null, 1) {

    /**
     * orderId is unique, so inserting a second row with an existing orderId breaks the constraint;
     * id is assigned automatically.
     */
    private var createTableSql = "create table record " +
            "(id integer primary key autoincrement," +
            "userId text," +
            "orderId text unique," +
            "productId text ," +
            "extra text," +
            "status integer)"

    override fun onCreate(db: SQLiteDatabase?) {
        // If db is null, the safe call skips it and no table is created.
        db?.execSQL(createTableSql)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }
}
