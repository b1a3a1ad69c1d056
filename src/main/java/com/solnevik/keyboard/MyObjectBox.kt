/*
 * Sets up the ObjectBox store in two steps: getModel writes the schema of each entity and property
 * as model bytes through ModelBuilder, and builder passes those bytes to a BoxStoreBuilder and
 * registers the generated EntityInfo of each entity. The names, types, ids and uids written here
 * must agree with those EntityInfo classes for the store to read its data.
 */
package com.solnevik.keyboard

import com.solnevik.keyboard.model.Word_
import com.solnevik.keyboard.page.chat.model.TranslateItem_
import com.solnevik.keyboard.page.chat.model.WriteEmailItem_
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import io.objectbox.model.EntityFlags
import io.objectbox.model.PropertyFlags
import io.objectbox.model.PropertyType

/**
 * The ObjectBox model of the app's entities, with the entity and property ids of the shipped Word_,
 * TranslateItem_ and WriteEmailItem_. Ids and uids must not change: the stored data is matched on
 * them.
 */
object MyObjectBox {

    @JvmStatic
    fun builder(): BoxStoreBuilder {
        // The model is built first because the BoxStoreBuilder constructor takes the model bytes.
        val builder = BoxStoreBuilder(getModel())
        builder.entity(Word_.__INSTANCE)
        builder.entity(WriteEmailItem_.__INSTANCE)
        builder.entity(TranslateItem_.__INSTANCE)
        return builder
    }

    private fun getModel(): ByteArray {
        val modelBuilder = ModelBuilder()
        // The last entity id and uid must equal the highest entity in use, here TranslateItem's id
        // 6 with the same uid.
        modelBuilder.lastEntityId(6, 4119260110669261459L)
        // Zero ids record that the model has no indexes or relations.
        modelBuilder.lastIndexId(0, 0L)
        modelBuilder.lastRelationId(0, 0L)

        modelBuilder.entity("Word").apply {
            // lastPropertyId names the highest property id and its uid, here isOriginal's 7. Ids
            // need not be contiguous: no Word property here uses id 4.
            id(1, 1541291500680354598L).lastPropertyId(7, 3527549186697031134L)
            flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR)
            prop("id", PropertyType.Long, 1, 1542634815919813443L, PropertyFlags.ID)
            prop("name", PropertyType.String, 2, 1411704142307240286L)
            prop("nameId", PropertyType.String, 3, 1879852701930247241L)
            // NOT_NULL marks the primitive Int, Long and Bool fields.
            prop("frequency", PropertyType.Int, 5, 2033082588943303407L, PropertyFlags.NOT_NULL)
            prop("lastUsedTime", PropertyType.Long, 6, 3734358492655656413L, PropertyFlags.NOT_NULL)
            prop("isOriginal", PropertyType.Bool, 7, 3527549186697031134L, PropertyFlags.NOT_NULL)
        }.entityDone()

        modelBuilder.entity("WriteEmailItem").apply {
            id(5, 1322145548688854700L).lastPropertyId(8, 3574134365812379029L)
            flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR)
            prop("id", PropertyType.Long, 1, 2070643789050393248L, PropertyFlags.ID)
            prop("content", PropertyType.String, 2, 2263437261344221244L)
            prop("useCount", PropertyType.Int, 3, 4243262117416274961L, PropertyFlags.NOT_NULL)
            // The order of the prop calls need not follow the ids: createTime, with id 6, comes
            // before userId, with id 4.
            prop("createTime", PropertyType.Long, 6, 4501842093429551177L, PropertyFlags.NOT_NULL)
            prop("userId", PropertyType.String, 4, 1849166841905472855L)
            prop("deviceId", PropertyType.String, 5, 4049460831371656739L)
            // A nullable Boolean: the field is an object, not a primitive.
            prop("isWriteEamil", PropertyType.Bool, 7, 1550659878256167484L, PropertyFlags.NON_PRIMITIVE_TYPE)
            prop("emailTempParams", PropertyType.String, 8, 3574134365812379029L)
        }.entityDone()

        modelBuilder.entity("TranslateItem").apply {
            // TranslateItem's lastPropertyId 8 matches createTime, its last property below.
            id(6, 4119260110669261459L).lastPropertyId(8, 4196277730363860097L)
            flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR)
            prop("id", PropertyType.Long, 1, 1537065338750001718L, PropertyFlags.ID)
            prop("explain", PropertyType.String, 2, 3854505097306220460L)
            prop("from", PropertyType.String, 3, 3928432325792816867L)
            prop("to", PropertyType.String, 4, 3677347914886508051L)
            prop("useCount", PropertyType.Int, 5, 4325234146673008958L, PropertyFlags.NOT_NULL)
            prop("userId", PropertyType.String, 6, 1973122806721983713L)
            prop("deviceId", PropertyType.String, 7, 3481707724899426644L)
            prop("createTime", PropertyType.Long, 8, 4196277730363860097L, PropertyFlags.NOT_NULL)
        }.entityDone()

        return modelBuilder.build()
    }

    /**
     * The type is taken as a PropertyType Short and widened to an Int for ModelBuilder. A flags
     * value of 0, the default, skips the flags call.
     */
    private fun ModelBuilder.EntityBuilder.prop(name: String, type: Short, id: Int, uid: Long, flags: Int = 0) {
        val property = property(name, type.toInt()).id(id, uid)
        if (flags != 0) property.flags(flags)
    }
}
