/*
 * Adapts the server's reply envelope to BaseResponse, mapping its code, message and payload onto
 * the base properties.
 */
package com.obnevel.youqiplatform.data.model.bean

import me.xiaoyang.base.network.BaseResponse

/**
 * The server's usual reply: errorCode 0 means success, any other code comes with errorMsg.
 */
data class ApiResponse<T>(val errorCode: Int, val errorMsg: String, val data: T) : BaseResponse<T>() {
    /**
     * Success rests on errorCode alone; errorMsg is not consulted.
     */
    override val isSucces: Boolean get() = errorCode == 0
    override val responseData: T get() = data
    override val responseCode: Int get() = errorCode
    override val responseMsg: String get() = errorMsg
}
