package com.obnevel.youqiplatform.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.obnevel.youqiplatform.app.network.apiService
import com.obnevel.youqiplatform.app.network.response.ApiResponse2
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.data.model.bean.FeedBackEntity
import com.obnevel.youqiplatform.data.model.bean.MessageInfoEntity
import com.obnevel.youqiplatform.data.model.bean.MyRepairInfoEntity
import me.xiaoyang.base.base.viewmodel.BaseViewModel
import me.xiaoyang.base.ext.request

class RequestMessageViewModel : BaseViewModel() {
    /**
     * This one counter serves feedback, messages and repairs, so switching lists must start with a
     * refresh or the request uses the other list's page.
     */
    var pageIndex = 1
    /**
     * Read once when the view model is built, so later session changes are not picked up here.
     */
    val serviceKey = UserSession.getServiceKey()

    val messageLiveData = MutableLiveData<ApiResponse2<MessageInfoEntity>>()
    val feedBackLiveData = MutableLiveData<ApiResponse2<FeedBackEntity>>()
    val repairLiveData = MutableLiveData<ApiResponse2<MyRepairInfoEntity>>()


    /**
     * 加载反馈列表
     */
    fun getFeedBack(isRefresh: Boolean, type: String) {
        // Reset before the query map is built, so a refresh always requests page 1.
        if (isRefresh) pageIndex = 1
        val mMap = mutableMapOf("_SearchInput" to type)
        val mQueryMap = mutableMapOf("pageIndex" to pageIndex.toString())
        mQueryMap["pageSize"] = "10"
        mQueryMap["orderBy"] = "feedbackID desc"
        // pageIndex advances only on success, so a failed load retries the same page; after a
        // refresh succeeds it is 2, and the next load asks for the second page of 10.
        request(block = {
            apiService.getFeedbackPage(serviceKey, mQueryMap, mMap)
        }, success = {
            pageIndex++
            val response = ApiResponse2(true, null, isRefresh, it.isEmpty(), it.hasMore(), isRefresh && it.isEmpty(), it.items)
            feedBackLiveData.value = response
        }, error = {
            val response = ApiResponse2<FeedBackEntity>(false, it.errorMsg, isRefresh, false, false,
                false, arrayListOf())
            feedBackLiveData.value = response
        }, showView = false, loadingDesc = "用户反馈数据加载中")
    }


    /**
     * 加载消息列表
     */
    fun getMsgList(isRefresh: Boolean, keyword: String) {
        if (isRefresh) pageIndex = 1
        val mMap = mutableMapOf("_SearchInput" to keyword)
        val mQueryMap = mutableMapOf("pageIndex" to pageIndex.toString())
        mQueryMap["pageSize"] = "10"
        mQueryMap["orderBy"] = "sysMsgRecordID desc"
        request(block = {
            apiService.getMessagePage(serviceKey, mQueryMap, mMap)
        }, success = {
            pageIndex++
            val response = ApiResponse2(true, null, isRefresh, it.isEmpty(), it.hasMore(), isRefresh && it.isEmpty(), it.items)
            messageLiveData.value = response
        }, error = {
            val response = ApiResponse2<MessageInfoEntity>(false, it.errorMsg, isRefresh, false, false,
                false, arrayListOf())
            messageLiveData.value = response
        }, showView = false, loadingDesc = "消息数据加载中")
    }


    /**
     * 加载维修列表
     */
    fun getPersonRepair(isRefresh: Boolean, type: String) {
        if (isRefresh) pageIndex = 1
        val mMap = mutableMapOf("_SearchInput" to type)
        val mQueryMap = mutableMapOf("pageIndex" to pageIndex.toString())
        mQueryMap["pageSize"] = "10"
        mQueryMap["orderBy"] = "[repair].repairID desc"
        request(block = {
            apiService.getRepairPage(serviceKey, mQueryMap, mMap)
        }, success = {
            pageIndex++
            val response = ApiResponse2(true, null, isRefresh, it.isEmpty(), it.hasMore(), isRefresh && it.isEmpty(), it.items)
            repairLiveData.value = response
        }, error = {
            val response = ApiResponse2<MyRepairInfoEntity>(false, it.errorMsg, isRefresh, false, false,
                false, arrayListOf())
            repairLiveData.value = response
        }, showView = false, loadingDesc = "维修数据加载中")
    }

}
