package com.solnevik.keyboard.page.chat.model

import io.objectbox.converter.PropertyConverter

class StringListConverter : PropertyConverter<List<String>, String> {

    /**
     * Null and empty lists are both stored as an empty string.
     */
    override fun convertToDatabaseValue(entityProperty: List<String>?): String {
        // 将 List<String> 转换为单个字符串，用逗号分隔
        return entityProperty?.joinToString(",") ?: ""
    }

    override fun convertToEntityProperty(databaseValue: String?): List<String> {
        // 将单个字符串转换回 List<String>，用逗号分隔
        return if (databaseValue != null) {
            // Blank parts are dropped: "a,,b" reads back as [a, b].
            databaseValue.split(",").filter { it.isNotBlank() }
        } else {
            emptyList()
        }
    }
}
