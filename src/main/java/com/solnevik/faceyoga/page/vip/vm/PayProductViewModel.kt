/*
 * Runs the in-app purchase screen's data side: it loads the product list from the server, then
 * runs a purchase as a chain of server order creation, a Google billing flow, local record writes
 * and a server confirmation. Progress goes out through the inherited loadState and through
 * payState, which carries the PAY_STATE_ constants. pay needs a product with productDetails set,
 * so getProductList normally comes first. BillingManager callbacks hand the purchase JSON to
 * clientNotify. At each stage a BillingRecord keyed by the server order id is written with status
 * 1, 2 or 3.
 */
package com.solnevik.faceyoga.page.vip.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.android.billingclient.api.BillingResult
import com.solnevik.almanac.abroad.page.recharge.manager.db.BillingRecord
import com.solnevik.base.Report
import com.solnevik.core.BaseApp
import com.solnevik.core.BaseViewModel
import com.solnevik.core.LoadState
import com.solnevik.core.LoadStatus
import com.solnevik.core.utils.ext.toast
import com.solnevik.faceyoga.billing.BillingManager
import com.solnevik.faceyoga.billing.db.BillingRecordDBManager
import com.solnevik.facialyoga.api.apiService
import com.solnevik.facialyoga.language.Language
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.model.PayProductModel
import com.solnevik.keyboard.util.RLog
import com.solnevik.net.delegate.CommonFailDelegate
import com.solnevik.net.helper.ApiException
import com.solnevik.net.helper.ApiResponse
import com.solnevik.util.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayProductViewModel : BaseViewModel() {

    /**
     * Holds the server list after BillingManager.processPurchases has run on it; postValue lets
     * background coroutines deliver it to main-thread observers.
     */
    val productLiveData = MutableLiveData<List<PayProductModel>>()

    /**
     * Set to one of the PAY_STATE_ constants from pay, its billing callbacks and clientNotify, all
     * of which run off the main thread.
     */
    var payState = MutableLiveData<Int>()

    var exitPayProducts: List<PayProductModel>? = mutableListOf()

    /**
     * Shows LOADING, then requests goods for the formatted language and app version on the IO
     * dispatcher.
     */
    fun getProductList() {
        loadState.postValue(LoadStatus(LoadState.LOADING))

        val language = Language.instance.formatLanguage
        // A null versionName makes the !! below throw inside runCatching, so it ends up as a
        // failure response instead of a crash.
        val versionName =
            AppUtil.getVersionName(BaseApp.instance)
        viewModelScope.launch(Dispatchers.IO) {
            val apiResponse = withContext(Dispatchers.IO) {
                // Any exception from the call becomes a response through
                // ApiException.build(...).toResponse(), so the code below checks isSuccess and
                // never sees a throw; a null result is replaced by an empty ApiResponse().
                runCatching {
                    apiService.getGoodsList(
                        language,
                        "google",
                        versionName!!,
                        "Solnevik_Android"
                    )
                }.getOrElse { it.printStackTrace(); ApiException.build(it).toResponse() }
                    .also {
                        // Status 777 is passed to CommonFailDelegate.tokenExpired, and the same
                        // response still goes on to the isSuccess check.
                        if (it?.status == 777) {
                            CommonFailDelegate.get()?.tokenExpired()
                        }
                    } ?: ApiResponse()
            }
            if (apiResponse.isSuccess) {
                val list = apiResponse.data
                // Only a non-null empty list counts as a failure here; null data takes the else
                // branch and reaches processPurchases as it is.
                if (list?.isEmpty() == true) {
                    toast(apiResponse.message)
                    loadState.postValue(LoadStatus(LoadState.FAILED))
                    loadState.postValue(LoadStatus(LoadState.NETWORKERROR))
                } else {
                    loadState.postValue(LoadStatus(LoadState.SUCCESS))
                    productLiveData.postValue(
                        BillingManager.getInstance(BaseApp.instance)
                            .processPurchases(apiResponse.data)
                    )
                }
            } else {
                toast(apiResponse.message)
                loadState.postValue(LoadStatus(LoadState.FAILED))
                loadState.postValue(LoadStatus(LoadState.NETWORKERROR))
            }
        }
    }

    /**
     * Reports Pay_Set, asks the server for an order id, and only then opens Google billing with
     * the product's productDetails.
     */
    fun pay(activity: Activity, product: PayProductModel?, posid: String?) {
        if (product == null || product.productDetails == null) {
            toast("pay error")
            return
        }
        Report.reportEvent(
            "Pay_Set",
            "title" to product.goodsId,
            "uid" to AccountManager.userId
        )
        loadState.postValue(LoadStatus(LoadState.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            // Order request body: goods id, product title as OrderName, and the fixed pay type
            // "Google".
            val params = JSONObject()
            params.put("goodsid", product.goodsId)
            params.put("OrderName", product.title)
            params.put("PayType", "Google")
            //orderId
            var orderResponse = withContext(Dispatchers.IO) {
                runCatching {
                    apiService.getOrderId(params)
                }.getOrElse { it.printStackTrace(); ApiException.build(it).toResponse() }
                    .also {
                        if (it?.status == 777) {
                            CommonFailDelegate.get()?.tokenExpired()
                        }
                    } ?: ApiResponse()
            }
            if (!orderResponse.isSuccess) {
                payState.postValue(PAY_STATE_FAILED)
                loadState.postValue(LoadStatus(LoadState.NETWORKERROR))
            }
            // The order id is read from the response data object; if it is null or empty the
            // coroutine ends with FAILED, so billing never starts without a server order.
            val orderId = orderResponse.data?.getString("orderId")
            if (orderId.isNullOrEmpty()) {
                payState.postValue(PAY_STATE_FAILED)
                loadState.postValue(LoadStatus(LoadState.FAILED))
                return@launch
            }
            loadState.postValue(LoadStatus(LoadState.SUCCESS))
            Report.reportEvent(
                "SetupPay",
                "product" to product.title,
                "uid" to AccountManager.userId
            )
            // The callback captures orderId, so every record written and notification sent later
            // is tied to this server order.
            BillingManager.getInstance(BaseApp.instance).launchBilling(
                activity, product.productDetails!!,
                object : BillingManager.OnBillingCallback {
                    override fun onCancel(originalJson: String?) {
                        toast("已取消支付")
                        payState.postValue(PAY_STATE_CANCEL)
                        loadState.postValue(LoadStatus(LoadState.FAILED))
                    }

                    // After consumption, writes a status 2 record with productId parsed from the
                    // purchase JSON, then starts the server confirmation.
                    override fun onConsumeSuccess(originalJson: String?) {
                        BillingRecordDBManager.instance.insertOrUpdate(
                            BillingRecord().also {
                                it.orderId = orderId
                                it.productId =
                                    com.alibaba.fastjson.JSON.parseObject(originalJson)
                                        .getString("productId")
                                it.status = 2
                                it.extra = originalJson ?: ""
                            }
                        )
                        clientNotify(orderId, originalJson, product)
                    }

                    // Only records status 1; the server is not notified until onConsumeSuccess.
                    override fun onBillingSuccess(originalJson: String?) {
                        BillingRecordDBManager.instance.insertOrUpdate(
                            BillingRecord().also {
                                it.orderId = orderId
                                it.productId =
                                    com.alibaba.fastjson.JSON.parseObject(originalJson)
                                        .getString("productId")
                                it.status = 1
                                it.extra = originalJson ?: ""
                            }
                        )
                    }

                    // Any billing error sets FAILED on both LiveData; type, result and JSON are
                    // only logged.
                    override fun onError(type: Int, result: BillingResult?, originalJson: String?) {
                        payState.postValue(PAY_STATE_FAILED)
                        loadState.postValue(LoadStatus(LoadState.FAILED))
                        RLog.log("onBillingSuccess error: type:$type   result$result originalString:$originalJson")
                    }

                }
            )
        }
    }

    /**
     * Confirms the purchase with the server and records status 3 once it succeeds. With empty JSON
     * it posts FAILED and leaves loadState unchanged.
     */
    private fun clientNotify(orderId: String?, originalJson: String?, product: PayProductModel?) {
        if (originalJson.isNullOrEmpty()) {
            payState.postValue(PAY_STATE_FAILED)
            return
        }
        loadState.postValue(LoadStatus(LoadState.LOADING))
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            // Body: the server order id, the Google orderId from the purchase JSON, the whole JSON
            // as Ticks, and PayType 0.
            val params = JSONObject()
            params["orderId"] = orderId
            params["payid"] = JSON.parseObject(originalJson).getString("orderId")
            params["Ticks"] = originalJson
            params["PayType"] = 0
            val paySuccess = withContext(Dispatchers.IO) {
                runCatching { apiService.paySuccessNotify(params) }
                    .getOrElse { it.printStackTrace(); ApiException.build(it).toResponse() }
                    .also {
                        if (it?.status == 777) {
                            CommonFailDelegate.get()?.tokenExpired()
                        }
                    } ?: ApiResponse()
            }
            // On success it writes a status 3 record, reports revenue, refreshes the account and
            // posts SUCCESS. Otherwise each retry is a fresh call that launches a new coroutine
            // with no wait between tries, and this ends only when the server succeeds or
            // viewModelScope is cancelled.
            if (paySuccess.isSuccess) {
                BillingRecordDBManager.instance.insertOrUpdate(
                    BillingRecord().also {
                        it.orderId = orderId ?: ""
                        it.productId =
                            JSONObject.parseObject(originalJson).getString("productId")
                        it.extra = originalJson
                        it.status = 3
                    }
                )
                // The price is stored in hundredths, so 499 becomes 4.99, and it is reported as
                // USD only when positive. The try block keeps a null product or a title-format
                // error from skipping the refresh and SUCCESS posts below.
                try {
                    val price = product!!.price / 100f
                    if (price > 0) {
                        Report.reportEvent(
                            "af_purchase",
                            "af_revenue" to price,
                            "af_content_type" to product.getFormatTitleZH(),
                            "af_currency" to "USD"
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The account is refreshed before SUCCESS is posted, so observers react after the
                // refresh has been requested.
                AccountManager.refresh()
                payState.postValue(PAY_STATE_SUCCESS)
                loadState.postValue(LoadStatus(LoadState.SUCCESS))
                Report.reportEvent(
                    "Pay_Success",
                    "title" to product?.goodsId,
                    "uid" to AccountManager.userId
                )
            } else {
                // Keep notifying the server until it confirms the purchase
                clientNotify(orderId, originalJson, product)
            }
        }
    }

    /**
     * Values posted through payState; no constant is used for a state in progress.
     */
    companion object {

        const val PAY_STATE_SUCCESS = 1
        const val PAY_STATE_FAILED = 2

        const val PAY_STATE_CANCEL = 3
    }

}
