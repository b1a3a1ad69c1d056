/*
 * Saves Word objects through ObjectBox: put gathers the fields, sends them to the native collector
 * in one call, and writes the returned id back onto the object. Field ids are read from Word_,
 * which creates this cursor through the nested Factory.
 */
package com.solnevik.keyboard.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Word".
 */
@SuppressWarnings("unused")
public final class WordCursor extends Cursor<Word> {
    private static final Word_.WordIdGetter ID_GETTER = Word_.__ID_GETTER;

    private final static int __ID_name = Word_.name.id;
    private final static int __ID_nameId = Word_.nameId.id;
    private final static int __ID_frequency = Word_.frequency.id;
    private final static int __ID_lastUsedTime = Word_.lastUsedTime.id;
    private final static int __ID_isOriginal = Word_.isOriginal.id;

    public WordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Word_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Word entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Word entity) {
        String name = entity.getName();
        // A property id of 0 tells the collector to skip the slot, so a null name or nameId is
        // simply not written.
        int __id1 = name != null ? __ID_name : 0;
        String nameId = entity.getNameId();
        int __id2 = nameId != null ? __ID_nameId : 0;

        // Flags 3 combine first and complete, so one call finishes the row. frequency, and
        // isOriginal as 1 or 0, ride in the long slots next to lastUsedTime.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, name, __id2, nameId, 0, null, 0, null,
                __ID_lastUsedTime, entity.getLastUsedTime(),
                __ID_frequency, entity.getFrequency(),
                __ID_isOriginal, entity.isOriginal() ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Word> {
        @Override
        public Cursor<Word> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WordCursor(tx, cursor, boxStore);
        }
    }
}
