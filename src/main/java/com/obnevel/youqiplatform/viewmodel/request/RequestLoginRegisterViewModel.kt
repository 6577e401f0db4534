/*
 * Requests an access token with the given header, credentials and grant type. A non-empty token is
 * saved in UserSession.accountSession, the session is marked logged in, and the response is posted
 * to the login LiveData. A failed request shows its error message as a short toast.
 */
package com.obnevel.youqiplatform.viewmodel.request

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnevel.youqiplatform.app.network.apiService
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.data.model.bean.LoginInfoEntity
import com.obnevel.youqiplatform.data.model.bean.UserInfo
import me.xiaoyang.base.base.viewmodel.BaseViewModel
import me.xiaoyang.base.ext.requestRaw
import me.xiaoyang.base.state.RequestState

class RequestLoginRegisterViewModel : BaseViewModel() {
    private var userInfo = MutableLiveData<RequestState<UserInfo>>()
    private var loginInfo = MutableLiveData<LoginInfoEntity>()

    fun getUserInfo() = userInfo

    fun getToken(header: String, username: String, password: String, grantType: String) {
        requestRaw(
            { apiService.requestToken(header, username, password, grantType) },
            onSuccess = {
                Log.v("AuthLog", "==请求成功了==")
                if (!StringUtils.isEmpty(it.access_token)) {
                    // The session is written before loginInfo is set, so observers reacting to the
                    // new value can already read the token.
                    UserSession.accountSession.apply {
                        saveToken(it.access_token)
                        setLoggedIn(true)
                    }
                    Log.v("AuthLog", "请求成功了")
                    getLoginInfo().value = it
                }
            },
            onError = {
                ToastUtils.showShort(it.errorMsg)
            },
        )
    }

    fun getLoginInfo(): MutableLiveData<LoginInfoEntity> = loginInfo
}
