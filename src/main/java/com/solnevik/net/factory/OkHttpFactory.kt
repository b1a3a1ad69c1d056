/*
 * Builds OkHttp clients and Retrofit builders for the network layer. createOkHttp on the singleton
 * instance sets timeouts, adds header, parameter and body interceptors in a fixed order, and can
 * install a custom SSL socket factory. getBuilder wraps that built client in a Retrofit builder
 * with a FastJSON converter. newPurgeClient is a separate plain client without these interceptors.
 */
package com.solnevik.net.factory

import com.solnevik.net.converter.FastJsonConverterFactory
import com.solnevik.net.interceptor.AppendCommonParamsInterceptor
import com.solnevik.net.interceptor.AppendParamsInterceptor
import com.solnevik.net.interceptor.BodyInterceptor
import com.solnevik.net.interceptor.HttpHeadInterceptor
import com.solnevik.net.ssl.SSLUtils

import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import okhttp3.OkHttpClient

class OkHttpFactory {
    companion object {
        /**
         * Created lazily under a lock, so concurrent first access still yields a single factory.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpFactory()
        }
    }

    /**
     * 构建Okhttp
     */
    fun createOkHttp(sslVerifier: Boolean = true): OkHttpClient.Builder {
        val httpBuilder = OkHttpClient.Builder()
        httpBuilder.readTimeout(90, TimeUnit.SECONDS)
        httpBuilder.connectTimeout(10, TimeUnit.SECONDS)
        httpBuilder.writeTimeout(90, TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order they are added, so the header,
        // parameter, common-parameter and body interceptors each see the changes made by those
        // before them.
        httpBuilder.addInterceptor(HttpHeadInterceptor())
        httpBuilder.addInterceptor(AppendParamsInterceptor())
        httpBuilder.addInterceptor(AppendCommonParamsInterceptor())
        httpBuilder.addInterceptor(BodyInterceptor())
        // When sslVerifier is false, the builder keeps OkHttp's default socket factory and
        // hostname verifier.
        if (sslVerifier) {
            SSLUtils.getSslSocketFactory().let {
                httpBuilder.sslSocketFactory(
                    it.sslSocketFactory,
                    it.trustManager!!
                )
                    .hostnameVerifier { hostName: String, sslSession: SSLSession ->
                        HttpsURLConnection.getDefaultHostnameVerifier().verify(
                            hostName,
                            sslSession
                        )
                    }
            }
        }
        return httpBuilder
    }

    fun newPurgeClient(): OkHttpClient {
       return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }
    /**
     * 构建Retrofit
     */
    fun getBuilder(apiUrl: String = "", sslVerifier: Boolean = true): Retrofit.Builder {
        val builder = Retrofit.Builder()
        builder.client(createOkHttp(sslVerifier).build())
        builder.baseUrl(apiUrl)
        builder.addConverterFactory(FastJsonConverterFactory.create())
        return builder
    }
}
