package com.solnevik.facialyoga.language

// 当前语言的本地化文案
var s = LocalizationMap(null)
