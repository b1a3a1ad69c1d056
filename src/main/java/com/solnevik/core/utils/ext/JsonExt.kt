package com.solnevik.core.utils.ext

import com.alibaba.fastjson.JSON

/**
 * fastjson text of this object; null gives "null".
 */
fun Any?.toJsonString(): String = JSON.toJSONString(this)
