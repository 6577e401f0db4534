/*
 * Loads paged feedback, message and repair lists for the current session, each into its own
 * LiveData. Every loader turns the keyword into a search map and builds a paging map with the page
 * number, a page size of 10 and a descending sort. It sends both maps with the session's service
 * key, then posts an ApiResponse2 whether the request succeeds or fails. One page counter serves
 * all three loaders and moves forward only on success.
 */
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
     * Next page to request, shared by all three loaders: any refresh resets it to 1 and each
     * successful page raises it by one, so a refresh of one list also changes the page the other
     * two ask for next.
     */
    var pageIndex = 1
    /**
     * Read once when the view model is created, then sent with every request below.
     */
    val serviceKey = UserSession.getServiceKey()

    /**
     * Observers get one ApiResponse2 per finished request, carrying isRefresh so they can tell a
     * first page from an appended one.
     */
    val messageLiveData = MutableLiveData<ApiResponse2<MessageInfoEntity>>()
    val feedBackLiveData = MutableLiveData<ApiResponse2<FeedBackEntity>>()
    val repairLiveData = MutableLiveData<ApiResponse2<MyRepairInfoEntity>>()


    /**
     * 加载反馈列表
     */
    fun getFeedBack(isRefresh: Boolean, keyword: String) {
        // After a refresh and one successful load, pageIndex is 2, so the next non-refresh call
        // sends "2".
        if (isRefresh) pageIndex = 1
        val params = mutableMapOf("_SearchInput" to keyword)
        val options = mutableMapOf("pageIndex" to pageIndex.toString())
        options["pageSize"] = "10"
        options["orderBy"] = "feedbackID desc"
        // On success the counter grows before the result is posted; on error it stays, so a retry
        // asks for the same page. The last flag, isRefresh && it.isEmpty(), is true only for an
        // empty first page; the error value carries the message and an empty list.
        request(block = {
            apiService.getFeedbackPage(serviceKey, options, params)
        }, success = {
            pageIndex++
            feedBackLiveData.value = ApiResponse2(true, null, isRefresh, it.isEmpty(), it.hasMore(), isRefresh && it.isEmpty(), it.items)
        }, error = {
            feedBackLiveData.value = ApiResponse2<FeedBackEntity>(false, it.errorMsg, isRefresh, false, false,
                false, arrayListOf())
        }, showView = false, loadingDesc = "用户反馈数据加载中")
    }


    /**
     * 加载消息列表
     */
    fun getMsgList(isRefresh: Boolean, keyword: String) {
        // Follows the same flow as getFeedBack; only the endpoint, the sort column and the target
        // LiveData differ.
        if (isRefresh) pageIndex = 1
        val params = mutableMapOf("_SearchInput" to keyword)
        val options = mutableMapOf("pageIndex" to pageIndex.toString())
        options["pageSize"] = "10"
        options["orderBy"] = "sysMsgRecordID desc"
        request(block = {
            apiService.getMessagePage(serviceKey, options, params)
        }, success = {
            pageIndex++
            messageLiveData.value = ApiResponse2(true, null, isRefresh, it.isEmpty(), it.hasMore(), isRefresh && it.isEmpty(), it.items)
        }, error = {
            messageLiveData.value = ApiResponse2<MessageInfoEntity>(false, it.errorMsg, isRefresh, false, false,
                false, arrayListOf())
        }, showView = false, loadingDesc = "消息数据加载中")
    }


    /**
     * 加载维修列表
     */
    fun getPersonRepair(isRefresh: Boolean, keyword: String) {
        // Same flow again, sorted by a table-qualified repair column.
        if (isRefresh) pageIndex = 1
        val params = mutableMapOf("_SearchInput" to keyword)
        val options = mutableMapOf("pageIndex" to pageIndex.toString())
        options["pageSize"] = "10"
        options["orderBy"] = "[repair].repairID desc"
        request(block = {
            apiService.getRepairPage(serviceKey, options, params)
        }, success = {
            pageIndex++
            repairLiveData.value = ApiResponse2(true, null, isRefresh, it.isEmpty(), it.hasMore(), isRefresh && it.isEmpty(), it.items)
        }, error = {
            repairLiveData.value = ApiResponse2<MyRepairInfoEntity>(false, it.errorMsg, isRefresh, false, false,
                false, arrayListOf())
        }, showView = false, loadingDesc = "维修数据加载中")
    }

}
