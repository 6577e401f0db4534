/*
 * Checks, with no server involved, the contracts the request tests and screens build on. Beans go
 * through a real Parcel, the session through the app's SharedPreferences, and loadListData through
 * a real view tree of FrameLayout, SwipeRefreshLayout and SwipeRecyclerView. The formatters are
 * fed edge inputs: null, empty, unknown codes and malformed dates. Each bean's writeToParcel and
 * CREATOR must agree field for field, since roundTrip reads back from the same parcel.
 */
package com.obnevel.youqiplatform

import android.os.Parcel
import android.widget.FrameLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnevel.youqiplatform.app.ext.initLoadService
import com.obnevel.youqiplatform.app.ext.initRecyclerView
import com.obnevel.youqiplatform.app.ext.loadListData
import com.obnevel.youqiplatform.app.network.response.ApiResponse2
import com.obnevel.youqiplatform.app.util.Base64Utils
import com.obnevel.youqiplatform.app.util.DateUtils
import com.obnevel.youqiplatform.app.util.StatusFormatter
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.data.model.bean.DrawImageEntity
import com.obnevel.youqiplatform.data.model.bean.MessageInfoEntity
import com.obnevel.youqiplatform.data.model.bean.MyApplyEntity
import com.obnevel.youqiplatform.data.model.bean.MyRepairInfoEntity
import com.obnevel.youqiplatform.data.model.bean.RepairDocInfoEntity
import com.obnevel.youqiplatform.data.model.bean.UserInfo
import com.obnevel.youqiplatform.message.adapter.MineApplyAdapter
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the jobs rest on: the beans' parcels, the session, the paging binder and the formatters. */
class RulesTest : AppTest() {
    /**
     * Writes into one pooled Parcel, rewinds to 0 so reading starts at the first written value,
     * and recycles the parcel only after read has built the copy.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return read(parcel).also { parcel.recycle() }
    }

    /**
     * The fourteenth and fifteenth values are the team contact name and phone and the tenth is the
     * price, as read back at 144; the final 2 is userCnt.
     */
    private val doc = RepairDocInfoEntity(1, 2, "中科精工", 3, "一般", "2024-03-05", "MC-1", 4, "高压CR", "300.00",
        "更换密封件", 5, 6, "维修一组", "139", 2)

    @Test
    fun repairOrderRoundTripsWithAndWithoutAttachments() {
        val files = arrayListOf(DrawImageEntity(1, "http://localhost/a.jpg"), DrawImageEntity(2, "http://localhost/b.mp4"))
        val full = MyRepairInfoEntity(files, arrayListOf(), 7, "WX7", null, "华远", 3, "王强", "138", null, null,
            "2024-03-01", null, null, null, "好", 5, "压力不足", "注塑机", null, null, 7, doc, 2)
        // Two attachments and an empty list go in; both must come back as lists, with the empty
        // one still empty rather than null.
        val back = roundTrip({ full.writeToParcel(it, 0) }, MyRepairInfoEntity.CREATOR::createFromParcel)
        assertEquals(files, back.attr_FilesList)
        assertEquals(0, back.file_AttrList!!.size)
        // companyID went in null and must stay null rather than becoming 0, so nullable numbers
        // keep their null through the parcel.
        assertEquals(listOf<Any?>(7, "WX7", null, 5, 7, 2), listOf(back.autoID, back.code, back.companyID, back.evaluate_Score, back.repairID, back.status))
        assertEquals(listOf("维修一组", "139", "300.00"), back.repairDocModel!!.let { listOf(it.teamContactName, it.teamContactPhone, it.price) })
        assertEquals(2, back.repairDocModel!!.userCnt)

        // All but repairID 8 and status 1 are null: the lists, the nested doc and the numbers must
        // all come back null.
        val bare = MyRepairInfoEntity(null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, 8, null, 1)
        val bareBack = roundTrip({ bare.writeToParcel(it, 0) }, MyRepairInfoEntity.CREATOR::createFromParcel)
        assertNull(bareBack.attr_FilesList ?: bareBack.file_AttrList ?: bareBack.repairDocModel ?: bareBack.autoID)
        assertEquals(8 to 1, bareBack.repairID to bareBack.status)
    }

    @Test
    fun messageRoundTripsWithNullIds() {
        // Three ids are null alongside a boolean and strings; the read side must keep the nulls
        // without shifting the fields after them.
        val message = MessageInfoEntity(null, "2024-05-06", true, "内容", null, null, "华远", null, "标题", 2)
        val back = roundTrip({ message.writeToParcel(it, 0) }, MessageInfoEntity.CREATOR::createFromParcel)
        assertEquals(listOf<Any?>(null, null, null, true, "标题", 2, "华远"),
            listOf(back.autoID, back.receiverCompanyID, back.sysMsgRecordID, back.isRead, back.title, back.type, back.receiverCompanyName))
    }

    @Test
    fun sessionIsKeptInPreferences() {
        UserSession.accountSession.saveToken("abc")
        UserSession.accountSession.setLoggedIn(true)
        UserSession.setUser(UserInfo(3, name = "张经理"))
        // The token and the flag are stored in the user_session preferences under access_token and
        // logged_in.
        val prefs = app.getSharedPreferences("user_session", 0)
        assertEquals("abc" to true, prefs.getString("access_token", null) to prefs.getBoolean("logged_in", false))
        assertEquals("张经理", UserSession.getUserInfo()!!.name)
        // getServiceKey builds the header as a capitalised Bearer plus the saved token.
        assertEquals("Bearer abc", UserSession.getServiceKey())
        UserSession.setUser(null)
        assertNull(UserSession.getUserInfo())
    }

    /**
     * Only a failed page gets a message, and first-empty holds only for an empty refresh.
     */
    private fun page(ok: Boolean, refresh: Boolean, empty: Boolean, more: Boolean, vararg ids: Int) =
        ApiResponse2(ok, if (ok) null else "失败", refresh, empty, more, refresh && empty,
            ArrayList(ids.map { MyApplyEntity(it, it, status = 0) }))

    @Test
    fun pagingBinderReplacesAppendsAndShowsTheEmptyAndErrorLayers() {
        val frame = FrameLayout(app)
        val swipe = SwipeRefreshLayout(app).also { frame.addView(it) }
        val list = SwipeRecyclerView(app).also { swipe.addView(it) }
        val adapter = MineApplyAdapter(arrayListOf())
        list.initRecyclerView(LinearLayoutManager(app), adapter)
        // layer() looks up swipe.parent afresh, because registering the load service may place a
        // frame of its own around the refresh layout.
        val loadService = swipe.initLoadService {}
        fun layer() = (swipe.parent as FrameLayout).views<TextView>().map { it.text.toString() }

        // Set by hand so the next steps can show that loadListData stops the refresh spinner.
        swipe.isRefreshing = true
        // A refresh page replaces the rows and a non-refresh page appends: 1,2 then 3 gives 1,2,3,
        // and a later refresh with 4 leaves only 4.
        loadListData(page(true, true, false, true, 1, 2), adapter, loadService, list, swipe)
        loadListData(page(true, false, false, false, 3), adapter, loadService, list, swipe)
        assertEquals(listOf(1, 2, 3), adapter.data.map { it.applyTryID })
        assertTrue(!swipe.isRefreshing)
        loadListData(page(true, true, false, false, 4), adapter, loadService, list, swipe)
        assertEquals(listOf(4), adapter.data.map { it.applyTryID })

        loadListData(page(true, true, true, false), adapter, loadService, list, swipe)
        assertEquals(listOf("暂无数据"), layer())
        // Only one layer shows at a time: the empty layer is gone once the failed page shows its
        // own.
        loadListData(page(false, true, false, false), adapter, loadService, list, swipe)
        assertEquals(listOf("加载失败，点击重试"), layer())
    }

    @Test
    fun formattersFollowTheirRules() {
        // Standard Base64: the three bytes of a:b encode to four characters, with no padding and
        // no line break.
        assertEquals("YTpi", Base64Utils.encodeToString("a:b"))
        // Either separator yields the date part, and null stays null. Text that is not a valid
        // date, even one with month 13, comes back unchanged.
        assertEquals(listOf("2024-03-01", "2024-03-01", null, "昨天", "2024-13-45T00:00:00"),
            listOf("2024-03-01T10:20:30", "2024-03-01 10:20:30", null, "昨天", "2024-13-45T00:00:00").map(DateUtils::formatDate))
        // Statuses 0 to 2 have their own labels; any other code falls back to the unknown label.
        assertEquals(listOf("待处理", "处理中", "已完成", "未知"), listOf(0, 1, 2, 9).map(StatusFormatter::statusText))
        // Null and empty both get the placeholder; other text passes through.
        assertEquals(listOf("暂无", "暂无", "a"), listOf(null, "", "a").map(StatusFormatter::formatText))
        assertEquals(listOf("申请", "反馈", "维修", "系统"), listOf(1, 2, 3, 0).map(StatusFormatter::typeLabel))
        // The extension check ignores case and any query string; null is not a video.
        assertEquals(listOf(true, true, false, false),
            listOf("http://h/a.MP4", "http://h/v.mov?x=1", "http://h/a.jpg", null).map(StatusFormatter::isVideo))
    }
}
