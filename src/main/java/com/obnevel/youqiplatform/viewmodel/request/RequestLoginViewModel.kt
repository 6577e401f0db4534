/*
 * Drives login in three steps. getToken fetches an access token, stores it and publishes the
 * response through loginInfo. fetchUserInfo loads the current user into userInfo, wrapped in
 * RequestState. updatePushId sends a push registration id with the stored token and reports the
 * outcome through pushIdResult. The UI receives each result only through these LiveData getters.
 */
package com.obnevel.youqiplatform.viewmodel.request

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnevel.youqiplatform.app.network.apiService
import com.obnevel.youqiplatform.app.network.response.ResultState
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.data.model.bean.LoginInfoEntity
import com.obnevel.youqiplatform.data.model.bean.UserInfo
import me.xiaoyang.base.base.viewmodel.BaseViewModel
import me.xiaoyang.base.ext.request
import me.xiaoyang.base.ext.requestRaw
import me.xiaoyang.base.ext.requestToLiveData
import me.xiaoyang.base.state.RequestState

class RequestLoginViewModel : BaseViewModel() {
    private var loginInfo = MutableLiveData<LoginInfoEntity>()
    private var userInfo = MutableLiveData<RequestState<UserInfo>>()
    private val pushIdResult = MutableLiveData<ResultState<String>>()

    fun getPushIdResult(): MutableLiveData<ResultState<String>> = pushIdResult

    fun getToken(header: String, username: String, password: String, grantType: String) {
        requestRaw(
            { apiService.requestToken(header, username, password, grantType) },
            onSuccess = {
                Log.v("AuthLog", "==请求成功了==")
                if (!StringUtils.isEmpty(it.access_token)) {
                    // The token and the logged-in flag are saved before observers of loginInfo are
                    // notified.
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
            }
        )
    }

    fun getLoginInfo(): MutableLiveData<LoginInfoEntity> = loginInfo

    /**
     * 获取当前登录的用户信息，获取成功后，将userInfo返回到ui层
     * onStart 执行文案
     */
    fun fetchUserInfo(token: String) {
        // The response is written into userInfo as a RequestState, so observers receive this
        // request's state through getUserInfo.
        requestToLiveData(
            { apiService.getCurrentUser(token) },
            userInfo,
            true,
            "正在登录中..."
        )
    }

    fun getUserInfo() = userInfo

    /**
     * 更新推送id
     */
    fun updatePushId(registrationId:String){
        // The token is read once, when this is called, so the call must come after a successful
        // getToken for the request to carry a stored token.
        val accessToken = UserSession.accountSession.getAccessToken()
        request(
            { apiService.setRegistrationId(accessToken,registrationId) },
            success = {
                pushIdResult.value = ResultState(isSuccess = true, data = "")
            },
            error = {
                pushIdResult.value = ResultState(isSuccess = false, data = "", error = it.errorMsg)
            }
        )
    }
}
