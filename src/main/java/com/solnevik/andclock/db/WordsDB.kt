package com.solnevik.andclock.db

import com.solnevik.keyboard.model.Word
import com.solnevik.keyboard.model.Word_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import zlc.season.rxdownload4.utils.log
import java.util.Locale

object WordsDB {
    private val db: Box<Word>
        get() = DbHelper.worBox

    fun add(entity: Word) {
        db.put(entity)
        log("AlarmDB put entity = $entity")
    }

    fun update(entity: Word) {
        db.put(entity)
    }

    /**
     * The prefix is lower-cased with Locale.ROOT so the device locale cannot change it, and
     * matches are sorted by frequency, highest first; at most [limit] come back, all of them when
     * it is null.
     */
    fun get(name:String,limit:Long?=30): MutableList<Word> {
        return db.query()
            .startsWith(Word_.name,name.lowercase(Locale.ROOT),QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .order(Word_.frequency,QueryBuilder.DESCENDING)
            .build().find(0, limit ?: 0)
    }
}
