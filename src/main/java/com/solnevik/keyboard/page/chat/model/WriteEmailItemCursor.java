/*
 * Saves WriteEmailItem objects through ObjectBox in two collector calls. The first sends the four
 * string properties, with emailTempParams turned into a string by StringListConverter. The second
 * sends the numbers and the optional flag, finishes the row and returns its id, which put then
 * sets on the object. Field ids come from WriteEmailItem_, which creates this cursor through the
 * nested Factory.
 */
package com.solnevik.keyboard.page.chat.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for "WriteEmailItem".
 */
@SuppressWarnings("unused")
public final class WriteEmailItemCursor extends Cursor<WriteEmailItem> {
    private static final WriteEmailItem_.WriteEmailItemIdGetter ID_GETTER = WriteEmailItem_.__ID_GETTER;

    private final static int __ID_content = WriteEmailItem_.content.id;
    private final static int __ID_useCount = WriteEmailItem_.useCount.id;
    private final static int __ID_createTime = WriteEmailItem_.createTime.id;
    private final static int __ID_userId = WriteEmailItem_.userId.id;
    private final static int __ID_deviceId = WriteEmailItem_.deviceId.id;
    private final static int __ID_isWriteEamil = WriteEmailItem_.isWriteEamil.id;
    private final static int __ID_emailTempParams = WriteEmailItem_.emailTempParams.id;

    private final com.solnevik.keyboard.page.chat.model.StringListConverter emailTempParamsConverter = new com.solnevik.keyboard.page.chat.model.StringListConverter();

    public WriteEmailItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WriteEmailItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WriteEmailItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(WriteEmailItem entity) {
        String content = entity.getContent();
        int __id1 = content != null ? __ID_content : 0;
        String userId = entity.getUserId();
        int __id4 = userId != null ? __ID_userId : 0;
        String deviceId = entity.getDeviceId();
        int __id5 = deviceId != null ? __ID_deviceId : 0;
        List<String> emailTempParams = entity.getEmailTempParams();
        // An id of 0 makes the collector skip the slot, so a null value, list included, is not
        // written.
        int __id7 = emailTempParams != null ? __ID_emailTempParams : 0;

        // Flag 1 opens the row with key 0, and the real id goes only with the completing call
        // below.
        collect400000(cursor, 0, 1,
                __id1, content,
                __id4, userId,
                __id5, deviceId,
                __id7, __id7 != 0 ? emailTempParamsConverter.convertToDatabaseValue(emailTempParams) : null);

        Boolean isWriteEamil = entity.isWriteEamil();
        // isWriteEamil is a nullable Boolean, so null leaves the property unset instead of storing
        // false.
        int __id6 = isWriteEamil != null ? __ID_isWriteEamil : 0;

        // Flag 2 completes the row. The && stops before unboxing when the flag is null, so null
        // sends id 0 with value 0 rather than throwing.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_createTime, entity.getCreateTime(),
                __ID_useCount, entity.getUseCount(),
                __id6, __id6 != 0 && isWriteEamil ? 1 : 0,
                0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<WriteEmailItem> {
        @Override
        public Cursor<WriteEmailItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WriteEmailItemCursor(tx, cursor, boxStore);
        }
    }
}
