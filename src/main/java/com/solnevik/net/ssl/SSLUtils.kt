package com.solnevik.net.ssl

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SSLUtils {

    /**
     * A socket factory and the trust manager it uses.
     */
    class SSLParams(val sslSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager?)

    /**
     * The platform's default trust: the system's trusted certificates, no pinning.
     */
    fun getSslSocketFactory(): SSLParams {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManager?.let { arrayOf(it) }, null)
        return SSLParams(sslContext.socketFactory, trustManager)
    }
}
