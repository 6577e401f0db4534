/*
 * Registers an account and, only if apiService reports success, logs in with the same credentials
 * and returns that login response; otherwise throws AppException.
 */
package com.obnevel.youqiplatform.data.repository.request

import com.obnevel.youqiplatform.app.network.apiService
import com.obnevel.youqiplatform.data.model.bean.ApiResponse
import com.obnevel.youqiplatform.data.model.bean.UserInfo
import me.xiaoyang.base.network.AppException

class HttpRequestManger {
    suspend fun register(account: String, password: String): ApiResponse<UserInfo> {
        // The password is passed twice, filling both password arguments of register.
        val registerResp = apiService.register(account, password, password)
        if (registerResp.isSucces) {
            return apiService.login(account, password)
        } else {
            throw AppException(registerResp.errorCode, registerResp.errorMsg)
        }
    }
}
