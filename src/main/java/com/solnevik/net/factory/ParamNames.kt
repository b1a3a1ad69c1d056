package com.solnevik.net.factory

/**
 * 参数内的多重字段的key
 */
@MustBeDocumented
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParamNames(val value: String)
