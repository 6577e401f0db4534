/*
 * Adapts the server's code, message and data envelope to BaseResponse, treating code 200 as
 * success and passing the other fields through.
 */
package com.obnevel.youqiplatform.data.model.bean

import me.xiaoyang.base.network.BaseResponse

/**
 * The reply of the by-id lookups: code 200 means success, any other code comes with message.
 */
data class ApiBaseResponse<T>(val code: Int, val message: String, val data: T) : BaseResponse<T>() {
    override val isSucces: Boolean get() = code == 200
    override val responseData: T get() = data
    override val responseCode: Int get() = code
    override val responseMsg: String get() = message
}
