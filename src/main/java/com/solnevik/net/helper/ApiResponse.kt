/*
 * Holds one server reply: fastjson maps the "msg" and "data" keys onto message and data, status is
 * read as is, and throwable is set only locally, for example by ApiException.toResponse.
 */
package com.solnevik.net.helper

import com.alibaba.fastjson.annotation.JSONField
import retrofit2.HttpException
import java.io.Serializable

/**
 * 所有请求数据，都采用这个类接受
 */
class ApiResponse<T> : Serializable {

    @JSONField(name = "msg")
    var message : String? = ""

    var  status : Int = 0

    @JSONField(name = "data")
    var  data : T? = null

    //本地部分属性
    var throwable: Throwable? = null


    /**
     * A retrofit HttpException wins over status, so a 404 failure yields 404; otherwise status is
     * returned, for example -4080 from a timeout.
     */
    val throwCode: Int
        get() {
            return if (this.throwable != null && this.throwable is HttpException) {
                (this.throwable as HttpException).code()
            } else {
                this.status
            }
        }

    fun isSuccess(): Boolean {
        return status == 200
    }

    /** Property form of isSuccess(), as most callers read it. */
    val isSuccess: Boolean
        /**
         * JvmName stops this getter clashing on the JVM with the isSuccess() method, which would
         * otherwise share its name.
         */
        @JvmName("isSuccessValue") get() = isSuccess()


}
