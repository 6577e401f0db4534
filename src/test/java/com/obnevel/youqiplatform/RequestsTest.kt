/*
 * Drives the app's request view models and HttpRequestCoroutine against canned server replies,
 * then checks both what they publish and what they sent. Each test puts replies into routes under
 * a method and path and makes the call. It waits for the LiveData to change, then reads the
 * recorded requests back with request().
 */
package com.obnevel.youqiplatform

import com.obnevel.youqiplatform.app.network.response.ApiResponse2
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.data.model.bean.MyApplyEntity
import com.obnevel.youqiplatform.data.repository.request.HttpRequestCoroutine
import com.obnevel.youqiplatform.viewmodel.request.RequestLoginViewModel
import com.obnevel.youqiplatform.viewmodel.request.RequestMessageViewModel
import com.obnevel.youqiplatform.viewmodel.request.RequestMyApplyViewModel
import kotlinx.coroutines.runBlocking
import me.xiaoyang.base.network.AppException
import me.xiaoyang.base.state.RequestState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class RequestsTest : AppTest() {
    /**
     * The user body shared by the user fetch and the login reply; the name bob is what the tests
     * read back.
     */
    private val user = """{"userID":5,"departmentID":1,"password":"","token":"t","type":1,"name":"bob","loginName":"bob"}"""

    @Test
    fun tokenAndUserLandInTheirLiveData() {
        routes["POST token"] = reply("""{"access_token":"abc","token_type":"bearer","refresh_token":"","error_description":""}""")
        routes["GET api/user/me"] = reply("""{"errorCode":0,"errorMsg":"","data":$user}""")
        val model = RequestLoginViewModel()
        model.getToken("Basic x", "bob", "pw", "password")
        waitFor { model.getLoginInfo().value != null }
        // getToken publishes the token in loginInfo and also stores its access token in
        // UserSession, which the next line reads.
        assertEquals("abc", model.getLoginInfo().value!!.access_token)
        assertEquals("abc", UserSession.accountSession.getAccessToken())
        model.fetchUserInfo("bearer abc")
        waitFor { model.getUserInfo().value is RequestState.Success }
        assertEquals("bob", (model.getUserInfo().value as RequestState.Success).data.name)
        // The Authorization value reaches the server exactly as passed to fetchUserInfo, lowercase
        // scheme included.
        assertEquals("bearer abc", request("api/user/me").getHeader("Authorization"))
    }

    @Test
    fun userFetchReportsTheServersRefusal() {
        // An HTTP 401 whose body carries errorCode and errorMsg must surface as RequestState.Error
        // with that same code and message.
        routes["GET api/user/me"] = reply("""{"errorCode":401,"errorMsg":"未登录或登录已过期","data":null}""", 401)
        val model = RequestLoginViewModel()
        model.fetchUserInfo("bearer gone")
        waitFor { model.getUserInfo().value is RequestState.Error }
        val error = (model.getUserInfo().value as RequestState.Error).error
        assertEquals(401 to "未登录或登录已过期", error.errorCode to error.errorMsg)
    }

    @Test
    fun listModelsPageOnRefreshAndLoadMoreAndKeepThePageOnError() {
        // Twelve rows: the refresh gets rows 1 to 10 with hasMore set, and the load-more gets 11
        // and 12 with hasMore false.
        routes["POST api/ApplyTry/GetPage"] = pages((1..12).map { """{"applyTryID":$it,"autoID":$it,"status":0}""" })
        val model = RequestMyApplyViewModel()
        val seen = mutableListOf<ApiResponse2<MyApplyEntity>>()
        model.applyLiveData.observeForever { seen += it }
        model.getPersonApply(true, "")
        waitFor { seen.size == 1 }
        assertTrue(seen[0].isSuccess && seen[0].isRefresh && seen[0].hasMore && !seen[0].isFirstEmpty)
        assertEquals(10, seen[0].listData.size)
        model.getPersonApply(false, "")
        waitFor { seen.size == 2 }
        assertEquals(listOf(11, 12), seen[1].listData.map { it.applyTryID })
        assertFalse(seen[1].isRefresh || seen[1].hasMore)
        // pageIndex travels as a URL query parameter even on POST: 1 for the refresh, 2 for the
        // load-more.
        assertEquals(listOf("1", "2"), listOf(request(), request()).map { it.requestUrl!!.queryParameter("pageIndex") })

        routes["POST api/ApplyTry/GetPage"] = reply("""{"errorCode":500}""", 500)
        model.getPersonApply(false, "")
        waitFor { seen.size == 3 }
        assertFalse(seen[2].isSuccess)
        // After pages 1 and 2, pageIndex stands at 3, and the failed load does not advance it, so
        // the next load asks for page 3 again.
        assertEquals(3, model.pageIndex)

        routes["POST api/Feedback/GetPage"] = pages(emptyList())
        val messages = RequestMessageViewModel()
        messages.getFeedBack(true, "无")
        waitFor { messages.feedBackLiveData.value != null }
        // A refresh that returns no rows is flagged isFirstEmpty.
        assertTrue(messages.feedBackLiveData.value!!.isFirstEmpty)
    }

    @Test
    fun registerLogsInOrThrowsTheServersError() = runBlocking {
        routes["POST user/register"] = reply("""{"errorCode":0,"errorMsg":"","data":null}""")
        routes["POST user/login"] = reply("""{"errorCode":0,"errorMsg":"","data":$user}""")
        assertEquals("bob", HttpRequestCoroutine.register("bob", "pw").data.name)
        // register repeats the password as repassword; login sends only the two fields.
        assertEquals("username=bob&password=pw&repassword=pw", request("user/register").body.readUtf8())
        assertEquals("username=bob&password=pw", request("user/login").body.readUtf8())

        // An HTTP 200 with a non-zero errorCode still fails: register throws AppException carrying
        // the server's code and message.
        routes["POST user/register"] = reply("""{"errorCode":-1,"errorMsg":"账号已存在","data":null}""")
        try {
            HttpRequestCoroutine.register("bob", "pw")
            fail()
        } catch (e: AppException) {
            assertEquals(-1 to "账号已存在", e.errorCode to e.errorMsg)
        }
    }
}
