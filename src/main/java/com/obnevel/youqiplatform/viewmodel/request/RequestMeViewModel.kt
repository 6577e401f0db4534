/*
 * Exposes one mutable live data holding the state of a UserInfo request, for screens to observe.
 */
package com.obnevel.youqiplatform.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.obnevel.youqiplatform.data.model.bean.UserInfo
import me.xiaoyang.base.base.viewmodel.BaseViewModel
import me.xiaoyang.base.state.RequestState

class RequestMeViewModel : BaseViewModel() {
    val userInfo = MutableLiveData<RequestState<UserInfo>>()
}
