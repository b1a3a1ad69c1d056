package com.solnevik.net.converter

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import retrofit2.Converter

/**
 * fastjson both ways: request bodies are written as application/json, and responses are parsed
 * into the declared type, generics included (ApiResponse<T>).
 */
object FastJsonConverterFactory {

    fun create(): Converter.Factory = Retrofit2ConverterFactory.create()
}
