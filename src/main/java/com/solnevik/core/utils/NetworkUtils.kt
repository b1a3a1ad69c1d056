/*
 * Reports the device's network state from the active NetworkInfo of the ConnectivityManager, which
 * activeNetworkInfo fetches through the app instance. isConnected and getNetworkClass both read it
 * fresh on each call, so nothing is cached between calls.
 */
package com.solnevik.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.solnevik.core.BaseApp

/**
 * Network state of the device (needs ACCESS_NETWORK_STATE).
 */
@Suppress("DEPRECATION")
object NetworkUtils {

    /**
     * Same as [isConnected], in property form.
     */
    val isConnected: Boolean
        /**
         * Without this name, the getter and the isConnected() function would both compile to
         * isConnected() on the JVM and clash.
         */
        @JvmName("isConnectedValue")
        get() = isConnected()

    fun isConnected(): Boolean {
        // No service or no active network gives false.
        return activeNetworkInfo()?.isConnected == true
    }

    /**
     * The kind of the active network: "WIFI", "2G", "3G", "4G", "5G", "MOBILE" (another mobile
     * kind), "OTHER" (ethernet, VPN...) or "NONE".
     */
    fun getNetworkClass(): String {
        val info = activeNetworkInfo()
        // A network that exists but is not yet connected also counts as "NONE".
        if (info == null || !info.isConnected) return "NONE"
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            // The radio subtype picks the generation, e.g. TYPE_MOBILE with NETWORK_TYPE_HSPA
            // gives "3G".
            ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"

                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"

                // IWLAN is grouped with LTE here.
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                else -> "MOBILE"
            }

            else -> "OTHER"
        }
    }

    private fun activeNetworkInfo(): NetworkInfo? {
        // Casting to the nullable type turns a missing service into null instead of an exception.
        val cm = BaseApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo
    }
}
