/*
 * Returns the Google advertising ID for the app, or an empty string if the lookup throws.
 */
package com.solnevik.core.utils

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.solnevik.core.BaseApp

object GAIDGetter {

    fun get(): String? = try {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(BaseApp.instance)
        adInfo.id
    } catch (e: Exception) {
        ""
    }

}
