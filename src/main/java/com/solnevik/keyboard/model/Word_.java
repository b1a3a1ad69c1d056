/*
 * Describes the Word entity to ObjectBox: its name, its entity id, the ordinal and property id of
 * each stored field, how to read an object's id, and which factory makes its cursor. WordCursor
 * reads its property ids from the fields here, and queries can name columns through the same
 * Property fields.
 */
package com.solnevik.keyboard.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Word". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Word_ implements EntityInfo<Word> {

    public static final Class<Word> __ENTITY_CLASS = Word.class;

    /** Internal DB name "Word". */
    public static final String __DB_NAME = "Word";

    public static final String __ENTITY_NAME = "Word";

    public static final int __ENTITY_ID = 1;

    /**
     * Declared before the properties because each Property constructor receives it. Java runs
     * static initializers in order, so placing it below them would hand them null.
     */
    public final static Word_ __INSTANCE = new Word_();

    /**
     * The two numbers are the ordinal, which matches the position in __ALL_PROPERTIES, and the
     * property id the cursor writes under. The extra true marks this as the id property.
     */
    public final static io.objectbox.Property<Word> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<Word> name =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static io.objectbox.Property<Word> nameId =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "nameId");

    /**
     * Property ids need not be contiguous: frequency has ordinal 3 but id 5, and no property here
     * uses id 4.
     */
    public final static io.objectbox.Property<Word> frequency =
            new io.objectbox.Property<>(__INSTANCE, 3, 5, int.class, "frequency");

    public final static io.objectbox.Property<Word> lastUsedTime =
            new io.objectbox.Property<>(__INSTANCE, 4, 6, long.class, "lastUsedTime");

    public final static io.objectbox.Property<Word> isOriginal =
            new io.objectbox.Property<>(__INSTANCE, 5, 7, boolean.class, "isOriginal");

    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<Word>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            name,
            nameId,
            frequency,
            lastUsedTime,
            isOriginal
    };

    public final static io.objectbox.Property<Word> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public io.objectbox.Property<Word>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Word> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Word> getEntityClass() {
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
    public CursorFactory<Word> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Word> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id straight from the object. WordCursor.getId goes through this getter via
     * __ID_GETTER.
     */
    final static class WordIdGetter implements IdGetter<Word> {
        @Override
        public long getId(Word object) {
            return object.getId();
        }
    }

    public final static CursorFactory<Word> __CURSOR_FACTORY = new WordCursor.Factory();

    @SuppressWarnings("unused")
    final static WordIdGetter __ID_GETTER = new WordIdGetter();
}
