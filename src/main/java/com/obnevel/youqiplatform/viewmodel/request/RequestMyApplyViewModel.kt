/*
 * Loads the current user's applications page by page into applyLiveData, sending a keyword search
 * map and a paging map of page number, size 10 and descending applyTryID. Each finished request,
 * successful or not, posts one ApiResponse2.
 */
package com.obnevel.youqiplatform.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.obnevel.youqiplatform.app.network.apiService
import com.obnevel.youqiplatform.app.network.response.ApiResponse2
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.data.model.bean.MyApplyEntity
import me.xiaoyang.base.base.viewmodel.BaseViewModel
import me.xiaoyang.base.ext.request

class RequestMyApplyViewModel : BaseViewModel() {

    /**
     * Reset to 1 on refresh and raised only after a successful page.
     */
    var pageIndex = 1
    val serviceKey = UserSession.getServiceKey()

    val applyLiveData = MutableLiveData<ApiResponse2<MyApplyEntity>>()


    /**
     * 加载我的申请列表
     */
    fun getPersonApply(isRefresh: Boolean, keyword: String) {
        // Example: a refresh followed by one success leaves pageIndex at 2 for the next load-more.
        if (isRefresh) pageIndex = 1
        val params = mutableMapOf("_SearchInput" to keyword)
        val options = mutableMapOf("pageIndex" to pageIndex.toString())
        options["pageSize"] = "10"
        options["orderBy"] = "applyTryID desc"
        // Unlike the other list loaders shown, this one passes showView = true. On error the
        // counter is left unchanged and an empty list is posted with the message.
        request(block = {
            apiService.getMyApplyPage(serviceKey, options, params)
        }, success = {
            pageIndex++
            applyLiveData.value = ApiResponse2(true, null, isRefresh, it.isEmpty(), it.hasMore(), isRefresh && it.isEmpty(), it.items)
        }, error = {
            applyLiveData.value = ApiResponse2<MyApplyEntity>(false, it.errorMsg, isRefresh, false, false,
                false, arrayListOf())
        }, showView = true, loadingDesc = "申请数据加载中")

    }


}
