package com.solnevik.keyboard.page.chat.model

import com.alibaba.fastjson.JSON
import io.objectbox.converter.PropertyConverter

class StringListConverter : PropertyConverter<List<String>, String> {

    /**
     * Null is stored as an empty string, a list as a JSON array, so commas and blank parts in the
     * entries read back unchanged.
     */
    override fun convertToDatabaseValue(entityProperty: List<String>?): String {
        // 将 List<String> 转换为 JSON 数组字符串
        return entityProperty?.let { JSON.toJSONString(it) } ?: ""
    }

    override fun convertToEntityProperty(databaseValue: String?): List<String> {
        // 将 JSON 数组字符串转换回 List<String>
        return if (!databaseValue.isNullOrEmpty()) {
            JSON.parseArray(databaseValue, String::class.java)
        } else {
            emptyList()
        }
    }
}
