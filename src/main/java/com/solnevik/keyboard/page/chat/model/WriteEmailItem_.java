/*
 * Describes the WriteEmailItem entity to ObjectBox: its name, entity id 5, each stored property
 * with its ordinal and property id, the id reader, and the cursor factory. WriteEmailItemCursor
 * reads the property ids from the fields here. emailTempParams records that its List value is
 * stored as a string through StringListConverter.
 */
package com.solnevik.keyboard.page.chat.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "WriteEmailItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WriteEmailItem_ implements EntityInfo<WriteEmailItem> {

    public static final Class<WriteEmailItem> __ENTITY_CLASS = WriteEmailItem.class;

    /** Internal DB name "WriteEmailItem". */
    public static final String __DB_NAME = "WriteEmailItem";

    public static final String __ENTITY_NAME = "WriteEmailItem";

    public static final int __ENTITY_ID = 5;

    /**
     * Declared ahead of the properties because each Property constructor takes it. Java runs
     * static initializers in order, so a later declaration would pass null.
     */
    public final static WriteEmailItem_ __INSTANCE = new WriteEmailItem_();

    /**
     * Ordinal 0, its index in __ALL_PROPERTIES, and property id 1. The true marks the id property.
     */
    public final static io.objectbox.Property<WriteEmailItem> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<WriteEmailItem> content =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "content");

    public final static io.objectbox.Property<WriteEmailItem> useCount =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "useCount");

    /**
     * From here the id no longer follows the ordinal: createTime is ordinal 3 with id 6, while
     * userId and deviceId have ids 4 and 5. Code must therefore read .id rather than assume it
     * from the ordinal.
     */
    public final static io.objectbox.Property<WriteEmailItem> createTime =
            new io.objectbox.Property<>(__INSTANCE, 3, 6, long.class, "createTime");

    public final static io.objectbox.Property<WriteEmailItem> userId =
            new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "userId");

    public final static io.objectbox.Property<WriteEmailItem> deviceId =
            new io.objectbox.Property<>(__INSTANCE, 5, 5, String.class, "deviceId");

    /**
     * The boxed Boolean type lets the property be null, and the cursor then leaves it unset.
     */
    public final static io.objectbox.Property<WriteEmailItem> isWriteEamil =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, Boolean.class, "isWriteEamil");

    /**
     * Stored as String while the entity holds a List, converted by StringListConverter before the
     * cursor writes it.
     */
    public final static io.objectbox.Property<WriteEmailItem> emailTempParams =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "emailTempParams", false, "emailTempParams", com.solnevik.keyboard.page.chat.model.StringListConverter.class, java.util.List.class);

    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<WriteEmailItem>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            content,
            useCount,
            createTime,
            userId,
            deviceId,
            isWriteEamil,
            emailTempParams
    };

    public final static io.objectbox.Property<WriteEmailItem> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public io.objectbox.Property<WriteEmailItem>[] getAllProperties() {
        // The same shared array is returned on every call.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<WriteEmailItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<WriteEmailItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<WriteEmailItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<WriteEmailItem> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id straight from the object. WriteEmailItemCursor.getId uses it through
     * __ID_GETTER.
     */
    final static class WriteEmailItemIdGetter implements IdGetter<WriteEmailItem> {
        @Override
        public long getId(WriteEmailItem object) {
            return object.getId();
        }
    }

    public final static CursorFactory<WriteEmailItem> __CURSOR_FACTORY = new WriteEmailItemCursor.Factory();

    @SuppressWarnings("unused")
    final static WriteEmailItemIdGetter __ID_GETTER = new WriteEmailItemIdGetter();
}
