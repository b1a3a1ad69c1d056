/*
 * Saves TranslateItem objects through ObjectBox in two collector calls. The first sends four
 * string properties, with the from and to lists turned into strings by StringListConverter. The
 * second sends deviceId and the numbers, finishes the row and returns its id, which put sets on
 * the object. Field ids come from TranslateItem_, which creates this cursor through the nested
 * Factory.
 */
package com.solnevik.keyboard.page.chat.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for "TranslateItem".
 */
@SuppressWarnings("unused")
public final class TranslateItemCursor extends Cursor<TranslateItem> {
    private static final TranslateItem_.TranslateItemIdGetter ID_GETTER = TranslateItem_.__ID_GETTER;

    private final static int __ID_explain = TranslateItem_.explain.id;
    private final static int __ID_from = TranslateItem_.from.id;
    private final static int __ID_to = TranslateItem_.to.id;
    private final static int __ID_useCount = TranslateItem_.useCount.id;
    private final static int __ID_userId = TranslateItem_.userId.id;
    private final static int __ID_deviceId = TranslateItem_.deviceId.id;
    private final static int __ID_createTime = TranslateItem_.createTime.id;

    /**
     * One converter per list property, each held by this cursor and reused for every put.
     */
    private final com.solnevik.keyboard.page.chat.model.StringListConverter fromConverter = new com.solnevik.keyboard.page.chat.model.StringListConverter();

    private final com.solnevik.keyboard.page.chat.model.StringListConverter toConverter = new com.solnevik.keyboard.page.chat.model.StringListConverter();

    public TranslateItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TranslateItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TranslateItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TranslateItem entity) {
        String explain = entity.getExplain();
        int __id1 = explain != null ? __ID_explain : 0;
        List<String> from = entity.getFrom();
        // An id of 0 makes the collector skip the slot, so a null list is neither converted nor
        // written.
        int __id2 = from != null ? __ID_from : 0;
        List<String> to = entity.getTo();
        int __id3 = to != null ? __ID_to : 0;
        String userId = entity.getUserId();
        int __id4 = userId != null ? __ID_userId : 0;

        // Flag 1 opens the row with key 0, and the real id is passed only with the final call.
        // This call has four string slots, so deviceId waits for the next one.
        collect400000(cursor, 0, 1,
                __id1, explain,
                __id2, __id2 != 0 ? fromConverter.convertToDatabaseValue(from) : null,
                __id3, __id3 != 0 ? toConverter.convertToDatabaseValue(to) : null,
                __id4, userId);

        String deviceId = entity.getDeviceId();
        int __id5 = deviceId != null ? __ID_deviceId : 0;

        // Flag 2 completes the row started above, and an entity id of 0 asks for a new id.
        // createTime and useCount ride in the long slots, and the rest are zeroed.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                __id5, deviceId, 0, null, 0, null, 0, null,
                __ID_createTime, entity.getCreateTime(),
                __ID_useCount, entity.getUseCount(),
                0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<TranslateItem> {
        @Override
        public Cursor<TranslateItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TranslateItemCursor(tx, cursor, boxStore);
        }
    }
}
