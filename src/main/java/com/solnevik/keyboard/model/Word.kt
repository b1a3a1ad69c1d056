/*
 * ObjectBox entity for one word, ranked by a weight that grows with use and fades with the time
 * since last use.
 */
package com.solnevik.keyboard.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 单词实体类
 */
@Entity
data class Word(
    @Id var id: Long = 0L,
    var name: String = "",//单词
    var nameId: String = "",//拼音
    var frequency: Int = 0,//上屏频率
    var lastUsedTime: Long = 0, //上次使用时间
    var isOriginal: Boolean = false,
) {

    companion object {
        const val _NAME = "name"
    }

    /**
     * 上屏频率
     */
    fun incrementFrequency() {
        // Each use adds 2 and stamps the current time, so a reused word's weight rises.
        frequency += 2
        lastUsedTime = System.currentTimeMillis()
    }


    /**
     * 获取权重,权重随着时间递减， 频率百分比递增
     */
    fun getWeight(): Float {
        val currentTime = System.currentTimeMillis()
        val timeSinceLastUse = currentTime - lastUsedTime
        val thirtyDaysMillis = 30 * 24 * 60 * 60 * 1000f // 30天的毫秒数
        val currentWeightCount =
            kotlin.math.max(0.1, (1 - timeSinceLastUse / thirtyDaysMillis).toDouble()).toFloat() // 计算当前权重,最小为0.1
        return frequency * currentWeightCount
    }

    override fun toString(): String {
        return "Word(name='$name', nameId='$nameId', frequency=$frequency, lastUsedTime=$lastUsedTime)"
    }
}
