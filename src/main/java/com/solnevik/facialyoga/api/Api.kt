package com.solnevik.facialyoga.api

import com.jalsatra.net.BuildConfig
import com.solnevik.facialyoga.api.interceptor.AuthTokenInterceptor
import com.solnevik.net.factory.OkHttpFactory

/**
 * The app's one Retrofit service. The base URL is the net module's HOST setting (the host root with
 * a trailing "/"), and AuthTokenInterceptor adds the stored token and user id to every request.
 */
val apiService: ApiService by lazy {
    OkHttpFactory.instance.getBuilder(apiUrl = BuildConfig.HOST)
        .client(OkHttpFactory.instance.createOkHttp().addInterceptor(AuthTokenInterceptor()).build())
        .build()
        .create(ApiService::class.java)
}
