/*
 * Describes the TranslateItem entity to ObjectBox: its name, entity id 6, each stored property
 * with its ordinal and property id, the id reader, and the cursor factory. TranslateItemCursor
 * reads property ids from the fields here. The from and to properties record that their List
 * values are stored as strings through StringListConverter.
 */
package com.solnevik.keyboard.page.chat.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TranslateItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TranslateItem_ implements EntityInfo<TranslateItem> {

    public static final Class<TranslateItem> __ENTITY_CLASS = TranslateItem.class;

    /** Internal DB name "TranslateItem". */
    public static final String __DB_NAME = "TranslateItem";

    public static final String __ENTITY_NAME = "TranslateItem";

    public static final int __ENTITY_ID = 6;

    /**
     * Declared before the properties because each Property constructor receives it. Java
     * initializes statics in order, so placing it later would give them null.
     */
    public final static TranslateItem_ __INSTANCE = new TranslateItem_();

    /**
     * Ordinal 0, matching the position in __ALL_PROPERTIES, and property id 1. The true marks it
     * as the id property.
     */
    public final static io.objectbox.Property<TranslateItem> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<TranslateItem> explain =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "explain");

    /**
     * The stored type is String while the entity holds a List, converted by StringListConverter.
     * The cursor calls that converter before writing.
     */
    public final static io.objectbox.Property<TranslateItem> from =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "from", false, "from", com.solnevik.keyboard.page.chat.model.StringListConverter.class, java.util.List.class);

    public final static io.objectbox.Property<TranslateItem> to =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "to", false, "to", com.solnevik.keyboard.page.chat.model.StringListConverter.class, java.util.List.class);

    public final static io.objectbox.Property<TranslateItem> useCount =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, "useCount");

    public final static io.objectbox.Property<TranslateItem> userId =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "userId");

    public final static io.objectbox.Property<TranslateItem> deviceId =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "deviceId");

    public final static io.objectbox.Property<TranslateItem> createTime =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, long.class, "createTime");

    /**
     * Each property sits at the index equal to its ordinal, 0 for id through 7 for createTime.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<TranslateItem>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            explain,
            from,
            to,
            useCount,
            userId,
            deviceId,
            createTime
    };

    public final static io.objectbox.Property<TranslateItem> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public io.objectbox.Property<TranslateItem>[] getAllProperties() {
        // The same shared array is returned on every call.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TranslateItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TranslateItem> getEntityClass() {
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
    public CursorFactory<TranslateItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TranslateItem> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id straight from the object. TranslateItemCursor.getId uses it through
     * __ID_GETTER.
     */
    final static class TranslateItemIdGetter implements IdGetter<TranslateItem> {
        @Override
        public long getId(TranslateItem object) {
            return object.getId();
        }
    }

    /**
     * Creates TranslateItemCursor instances for ObjectBox, and getCursorFactory hands out this one
     * shared factory.
     */
    public final static CursorFactory<TranslateItem> __CURSOR_FACTORY = new TranslateItemCursor.Factory();

    @SuppressWarnings("unused")
    final static TranslateItemIdGetter __ID_GETTER = new TranslateItemIdGetter();
}
