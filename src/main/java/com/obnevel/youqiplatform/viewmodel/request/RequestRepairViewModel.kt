/*
 * Fetches a single repair document by id and lets requestToLiveData store the outcome as a
 * RequestState in repairDocLiveData.
 */
package com.obnevel.youqiplatform.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.obnevel.youqiplatform.app.network.apiService
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.data.model.bean.MyRepairInfoEntity
import me.xiaoyang.base.base.viewmodel.BaseViewModel
import me.xiaoyang.base.ext.requestToLiveData
import me.xiaoyang.base.state.RequestState

class RequestRepairViewModel : BaseViewModel() {

    /**
     * Read once at construction.
     */
    val serviceKey = UserSession.getServiceKey()

    val repairDocLiveData = MutableLiveData<RequestState<MyRepairInfoEntity>>()


    /**
     * 加载维修单据信息
     */
    fun getRepairDocInfo(id: String) {
        // There is no paging here; each call starts a new request for the given id, and the result
        // goes to the same LiveData.
        requestToLiveData(block = {
            apiService.getRepairById(serviceKey, id)
        }, result = repairDocLiveData, showView = false, loadingDesc = "正在加载审批数据...")
    }

}
