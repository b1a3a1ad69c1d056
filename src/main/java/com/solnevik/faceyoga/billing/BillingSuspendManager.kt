/*
 * Recovers interrupted purchases from the local billing record table, keyed by status. Status 1
 * records are matched against the store's purchase history and consumed. On success they move to
 * status 2 and are reported to the server, then to status 3. Status 2 records are only
 * re-reported. Both entry points return at once unless the user is logged in, and they run on the
 * IO dispatcher.
 */
package com.solnevik.faceyoga.billing

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.android.billingclient.api.PurchaseHistoryRecord
import com.solnevik.almanac.abroad.page.recharge.manager.db.BillingRecord
import com.solnevik.core.BaseApp
import com.solnevik.faceyoga.billing.db.BillingRecordDBManager
import com.solnevik.facialyoga.api.apiService
import com.solnevik.keyboard.manager.AccountManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class BillingSuspendManager {

    companion object {
        /**
         * Synchronized lazy init, so concurrent first callers share one instance.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BillingSuspendManager()
        }
    }


    /**
     * 处理未消耗的购买记录
     */
    fun handleUnConsumeRecords() {
        if (!AccountManager.isLogin())
            return
        GlobalScope.launch(Dispatchers.IO) {
            val records = BillingRecordDBManager.instance.queryByState(1)
            if (records.size <= 0) {
                return@launch
            }
            // Records are handled one after another, because consume suspends.
            records.forEach {
                consume(it)
            }
        }

    }

    /**
     *处理未上报的购买记录
     */
    fun handleUnNotifyRecords() {
        if (!AccountManager.isLogin())
            return
        CoroutineScope(Dispatchers.IO).launch {
            val records = BillingRecordDBManager.instance.queryByState(2)
            if (records.size <= 0) {
                return@launch
            }

            records.forEach {
                notify(it)
            }
        }
    }


    /**
     * 消耗
     */
    private suspend fun consume(billingRecord: BillingRecord) {
        //1.查转order是否存在
        val purchase = BillingManager.getInstance(BaseApp.instance).queryPurchase()
        // With no purchase history there is nothing to consume, so the record is closed as status
        // 3 and never retried.
        if (purchase == null || purchase.isEmpty()) {
            billingRecord.status = 3
            BillingRecordDBManager.instance.insertOrUpdate(billingRecord)
            return
        }

        // Only the first product id of each history entry is compared with the record.
        val p: PurchaseHistoryRecord? =
            purchase.firstOrNull { TextUtils.equals(it.products[0], billingRecord.productId) }
        if (p == null) {
            billingRecord.status = 3
            BillingRecordDBManager.instance.insertOrUpdate(billingRecord)
            return
        }
        val purchaseToken: String = p.purchaseToken
        val originalJson: String = p.originalJson

        //消耗
        val result = BillingManager.getInstance(BaseApp.instance)
            .handlePurchase(purchaseToken, originalJson)

        // If consuming fails, the status stays 1, so the next handleUnConsumeRecords call retries
        // it.
        if (result) {
            billingRecord.status = 2
            BillingRecordDBManager.instance.insertOrUpdate(billingRecord)
            notify(billingRecord)
        }

    }

    /**
     * 单个上报
     */
    private suspend fun notify(billingRecord: BillingRecord) {
        // extra must hold a non-empty JSON object, otherwise nothing is reported and the status is
        // unchanged.
        val map: Map<String?, Any?>? = JSON.parseObject(billingRecord.extra)
        map?.let {
            if (it.isEmpty()) {
                return
            }
            try {
                val json = JSONObject()
                json["orderId"] = billingRecord.orderId
                // payid comes from the orderId inside extra, while orderId is the record's own.
                json["payid"] = JSON.parseObject(billingRecord.extra).getString("orderId")
                json["Ticks"] = billingRecord.extra
                json["PayType"] = 0
                // If the server rejects the report, the record stays at status 2 for a later
                // retry.
                if (!apiService.paySuccessNotify(json).isSuccess) return

                billingRecord.status = 3
                BillingRecordDBManager.instance.insertOrUpdate(billingRecord)
                AccountManager.refresh()
            } catch (e: Exception) {
            }
        }

    }

}
