/*
 * Rewrites every request URL to carry a fixed set of client, device, locale, time and network
 * query parameters, then passes the rewritten request on. Each value is read anew per request from
 * BaseApp.instance and helper utilities, so BaseApp must be set up before the first call.
 */
package com.solnevik.net.interceptor

import com.solnevik.core.BaseApp
import com.solnevik.core.utils.DeviceIdCreator
import com.solnevik.core.utils.GAIDGetter
import com.solnevik.core.utils.NetworkUtils
import com.solnevik.util.AppUtil
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale
import java.util.TimeZone

class AppendCommonParamsInterceptor : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // One clock reading feeds both "t" in milliseconds and "signtimestamp" in seconds, so the
        // two agree; 12345678 gives t=12345678 and signtimestamp=12345.
        val currentTimeMillis = System.currentTimeMillis()
        // addQueryParameter appends, so a same-named parameter already on the URL ends up there
        // twice.
        val url: HttpUrl = request.url
            .newBuilder()
            .addQueryParameter("cid", "Solnevik_Android")
            .addQueryParameter("av", AppUtil.getVersionName(BaseApp.instance))
            .addQueryParameter("did", DeviceIdCreator.obtainDeviceId())
            .addQueryParameter("androidId", AppUtil.getAndroidId(BaseApp.instance))
            .addQueryParameter("imei", AppUtil.getIMEI(BaseApp.instance))
            .addQueryParameter("pkname", AppUtil.getPackageName(BaseApp.instance))
            .addQueryParameter("t",  currentTimeMillis.toString())
            .addQueryParameter("bd", AppUtil.getPackageName(BaseApp.instance))
            .addQueryParameter("signtimestamp", (currentTimeMillis / 1000).toString())
            .addQueryParameter("gaid", GAIDGetter.get())
            .addQueryParameter("country_code", getCountryCodeFromLocale())
            .addQueryParameter("tz", ( TimeZone.getDefault().rawOffset / 1000 / 60 / 60).toString())
            .addQueryParameter("nt", NetworkUtils.getNetworkClass())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    /**
     * Locale.getCountry returns an empty string when the default locale has no region.
     */
    fun getCountryCodeFromLocale(): String {
        return Locale.getDefault().country
    }
}
