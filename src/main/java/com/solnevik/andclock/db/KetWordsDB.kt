/*
 * Saves words in the shared word box and looks them up by a text that may appear anywhere in the
 * name, ignoring case, with the most frequent words first.
 */
package com.solnevik.andclock.db

import com.solnevik.keyboard.model.Word
import com.solnevik.keyboard.model.Word_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import zlc.season.rxdownload4.utils.log

object KetWordsDB {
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
     * Unlike a prefix search, "ab" here also matches "cab", and every match is returned with no
     * cap on the count.
     */
    fun get(name:String): MutableList<Word> {
        return db.query()
            .contains(Word_.name,name,QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .order(Word_.frequency,QueryBuilder.DESCENDING)
            .build().find()
    }
}
