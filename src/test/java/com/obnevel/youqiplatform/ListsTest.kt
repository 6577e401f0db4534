/*
 * Runs the main screen, the message centre with its three paged lists, and the detail screens
 * under Robolectric, with a signed-in session and routes that page fixed JSON rows. Tests start
 * MainActivity and reach nested fragments by the tags ViewPager2 gives them. They wait on the main
 * looper until rows arrive, then check both what the screen shows and the requests the server
 * recorded. Detail screens are built by hand from the intent the list fired, since Robolectric
 * only records started activities.
 */
package com.obnevel.youqiplatform

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.data.model.bean.MessageInfoEntity
import com.obnevel.youqiplatform.message.MessageDetailActivity
import com.obnevel.youqiplatform.message.MineApplyDetailActivity
import com.obnevel.youqiplatform.message.MineFeedBackDetailActivity
import com.obnevel.youqiplatform.message.MineRepairDetailActivity
import com.obnevel.youqiplatform.ui.activity.MainActivity
import com.obnevel.youqiplatform.ui.dialog.DialogSeeFileFragment
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import java.net.URLEncoder

/**
 * A tall screen lets the lists lay out many rows at once; rowTexts and
 * findViewHolderForAdapterPosition give null for rows that are not laid out.
 */
@Config(qualifiers = "w400dp-h1600dp")
class ListsTest : AppTest() {
    /**
     * The company name alternates with parity, status is i % 3, and the day is 10 + i. Row 1 is
     * odd with status 1. The even company's name matches rows 2, 4 … 12, six in all, which is the
     * count the search test waits for.
     */
    private fun applyRow(i: Int) = """{"applyTryID":$i,"autoID":$i,"companyName":"${if (i % 2 == 0) "华远机械" else "东方液压"}",
        "contactName":"王强$i","contactPhone":"1380000$i","createDate":"2024-03-${10 + i}T09:30:00",
        "email":"a$i@example.com","projectName":"项目$i","status":${i % 3}}"""

    /**
     * The day is built as "0" followed by i, so these rows are used only with single-digit i (1 to
     * 3). Each contact name ends in i, so the name plus "2" matches row 2 only.
     */
    private fun feedbackRow(i: Int) = """{"feedbackID":$i,"autoID":$i,"companyName":"北辰电气","companyUserID":1,
        "contactName":"李娜$i","contactPhone":"139$i","content":"反馈$i","createDate":"2024-03-0${i}T08:00:00",
        "email":"f$i@example.com","feedbackContent":"已处理$i","feedbackID":$i,"status":2}"""

    /**
     * One attachment whose URL ends in .mp4; the file dialog later lists it with the video label.
     */
    private val file = """{"sn":1,"url":"http://localhost/a.mp4"}"""
    /**
     * With files, both attachment lists hold the one file. Without, both are JSON null, which the
     * row shows as its no-file text; clicking that row's image toasts instead of opening the
     * dialog.
     */
    private fun repairRow(i: Int, files: Boolean) = """{"repairID":$i,"autoID":$i,"code":"WX$i","companyName":"中科精工",
        "contactName":"赵磊","contactPhone":"137$i","createDate":"2024-03-0${i}T08:00:00","faultMachineName":"注塑机$i",
        "status":1,"file_AttrList":${if (files) "[$file]" else "null"},"attr_FilesList":${if (files) "[$file]" else "null"}}"""

    /**
     * The GetByID reply wraps its data in code and message, unlike the errorCode wrapper that
     * pages uses; its document fields are what the repair detail assertions read.
     */
    private val repairDoc = """{"code":200,"message":"","data":{"repairID":1,"repairDocModel":{"autoID":1,"companyID":1,
        "companyName":"中科精工","days":3,"difficultyDesc":"一般","inDate":"2024-03-05T10:00:00","machineCode":"MC-1",
        "machineTypeID":1,"machineTypeName":"高压CR","price":"300.00","processDesc":"更换密封件","repairDocID":1,
        "repairID":1,"teamContactName":"维修一组","teamContactPhone":"13900001111","userCnt":2},"status":1}}"""

    /**
     * Runs before each test. The saved token makes requests carry "Bearer abc". The 12 application
     * rows make two pages, one of 10 and one of 2, at the page size of 10 the app asks for.
     */
    @Before
    fun signedIn() {
        UserSession.accountSession.saveToken("abc")
        UserSession.accountSession.setLoggedIn(true)
        routes["POST api/ApplyTry/GetPage"] = pages((1..12).map(::applyRow))
        routes["POST api/Feedback/GetPage"] = pages((1..3).map(::feedbackRow))
        routes["POST api/Repair/GetPage"] = pages(listOf(repairRow(1, true), repairRow(2, false)))
        // There are no system messages, so the message search only needs its request to be
        // recorded.
        routes["POST api/SysMsgRecord/GetPage"] = pages(emptyList())
        routes["GET api/Repair/GetByID/1"] = reply(repairDoc)
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its fragments and
     * their views exist when it returns.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The NavHostFragment's primary navigation fragment is the destination on show, which is the
     * dashboard at start.
     */
    private fun MainActivity.mainPage() =
        (supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * "f0" is the tag FragmentStateAdapter gives the fragment at position 0 when item ids are
     * positions; here that fragment is the message centre inside the main pager.
     */
    private fun MainActivity.messages() = mainPage().childFragmentManager.findFragmentByTag("f0")!!

    /**
     * The message centre's own pager tags its lists "f0" to "f2". The !! throws for a page the
     * pager has not created yet, which is why the repair test clicks its tab first.
     */
    private fun MainActivity.list(index: Int) = messages().childFragmentManager.findFragmentByTag("f$index")!!

    private fun Fragment.rows() = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)

    /**
     * Idles first so pending adapter changes are laid out. originAdapter counts only the data
     * rows; a row with no laid-out holder maps to null, and each row's texts come in layout order.
     */
    private fun Fragment.rowTexts() = rows().let { list ->
        idle()
        (0 until list.originAdapter.itemCount).map { list.findViewHolderForAdapterPosition(it)?.itemView?.views<TextView>()?.map { t -> t.text.toString() } }
    }

    /**
     * Waits for an exact count, so ending up with more rows than expected also times out.
     */
    private fun Fragment.waitForRows(count: Int) = waitFor { rows().originAdapter.itemCount == count }

    /**
     * Types into the search box and presses the search button as a user would; the request this
     * fires is read from the server afterwards.
     */
    private fun Fragment.search(text: String) {
        requireView().findViewById<EditText>(R.id.edt_search).setText(text)
        requireView().findViewById<TextView>(R.id.btn_search).performClick()
    }

    /**
     * Builds the form body the app sends for a search. Tests type text padded with spaces and
     * expect it trimmed in this body.
     */
    private fun encoded(text: String) = "_SearchInput=" + URLEncoder.encode(text, "UTF-8")

    @Test
    fun mainScreenSwitchesPagesAndAsksTwiceBeforeLeaving() {
        val main = start()
        val view = main.mainPage().requireView()
        val pager = view.findViewById<ViewPager2>(R.id.mainViewpager)
        // The main pager holds two pages, switched by the bottom bar's two items.
        assertEquals(2, pager.adapter!!.itemCount)
        view.findViewById<BottomNavigationView>(R.id.mainBottom).selectedItemId = R.id.mainBottom_two
        assertEquals(1, pager.currentItem)
        view.findViewById<BottomNavigationView>(R.id.mainBottom).selectedItemId = R.id.mainBottom_one
        assertEquals(0, pager.currentItem)

        // Leaving the login destination with back returns to the dashboard.
        val nav = Navigation.findNavController(main, R.id.host_fragment)
        nav.navigate(R.id.loginFragment)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.dashboardFragment, nav.currentDestination!!.id)
        // On the dashboard, the first back only toasts and keeps the activity; the second back
        // finishes it.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("再按一次退出程序", toastText())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun networkChangesAreToasted() {
        start()
        // Calls every network callback the app registered with the shadow ConnectivityManager;
        // idle() lets any work they post run before the toast is read.
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        idle()
        assertEquals("网络异常!", toastText())
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle()
        assertEquals("网络正常!", toastText())
    }

    @Test
    fun messageCentreShowsTheTabsAndSearchesMessages() {
        val main = start()
        val view = main.messages().requireView()
        // The tab titles are the TextViews inside the indicator, in order.
        val tabs = view.findViewById<android.view.View>(R.id.magic_indicator).views<TextView>()
        assertEquals(listOf("我的申请", "我的反馈", "我的维修"), tabs.map { it.text.toString() })
        val pager = view.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.itemCount)
        // Clicking the third tab moves the pager to it and marks that tab selected.
        tabs[2].performClick()
        idle()
        assertEquals(2, pager.currentItem)
        assertTrue(tabs[2].isSelected)

        view.findViewById<EditText>(R.id.edt_search).setText(" 通知 ")
        view.withText("搜索").performClick()
        // The search asks for page 1 with its text trimmed. The body is read once here, because
        // reading consumes it; pages reads a clone, which is why this body is still intact.
        val search = request("api/SysMsgRecord/GetPage")
        assertEquals("1", search.requestUrl!!.queryParameter("pageIndex"))
        assertEquals(encoded("通知"), search.body.readUtf8())
    }

    @Test
    fun applicationsPageSearchRefreshLoadMoreAndOpenDetail() {
        val main = start()
        val page = main.list(0)
        // The first page holds 10 of the 12 rows. Its request carries the bearer token and asks
        // for page 1 of 10, newest applyTryID first.
        page.waitForRows(10)
        val first = request("api/ApplyTry/GetPage")
        assertEquals("Bearer abc", first.getHeader("Authorization"))
        assertEquals("/api/ApplyTry/GetPage?pageIndex=1&pageSize=10&orderBy=applyTryID%20desc", first.path)
        assertEquals("企业名称", page.requireView().findViewById<EditText>(R.id.edt_search).hint)
        // Row 1's texts in layout order: project, company, contact, phone, the label for status 1,
        // and the day with the time dropped.
        assertEquals(listOf("项目1", "东方液压", "王强1", "13800001", "处理中", "2024-03-11"), page.rowTexts()[0])

        // Scrolling near the end loads page 2, which adds the remaining 2 rows.
        page.rows().smoothScrollToPosition(10)
        page.waitForRows(12)
        assertEquals("2", request("api/ApplyTry/GetPage").requestUrl!!.queryParameter("pageIndex"))

        // A new search restarts at page 1 with the trimmed text, and 6 rows match.
        page.search(" 华远机械 ")
        page.waitForRows(6)
        assertEquals(encoded("华远机械"), request("api/ApplyTry/GetPage").body.readUtf8())

        val refresh = page.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // mListener is private and setRefreshing does not call it, so the test invokes the
        // listener directly, as a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A refresh goes back to page 1 and keeps the search text.
        val again = request("api/ApplyTry/GetPage")
        assertEquals("1", again.requestUrl!!.queryParameter("pageIndex"))
        assertEquals(encoded("华远机械"), again.body.readUtf8())

        // Brings row 0 back on screen, since its holder may have been recycled during the earlier
        // scrolling.
        page.rows().scrollToPosition(0)
        waitFor { page.rows().findViewHolderForAdapterPosition(0) != null }
        // Row 0 now holds data row 2, the first match. The click starts its detail, which the test
        // builds from the recorded intent.
        page.rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MineApplyDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(MineApplyDetailActivity::class.java, intent).setup().get()
        idle()
        val texts = detail.window.decorView.views<TextView>().map { it.text.toString() }
        // The detail shows row 2's fields, including the label for status 2 and day 12 as a date
        // only.
        assertTrue(texts.containsAll(listOf("申请详情", "项目2", "华远机械", "王强2", "a2@example.com", "已完成", "2024-03-12")))
    }

    @Test
    fun failedFirstPageShowsTheErrorLayerAndRetryReloads() {
        // The latch holds the first reply on the server's thread, so the loading layer can be seen
        // before any answer arrives.
        val answer = java.util.concurrent.CountDownLatch(1)
        routes["POST api/ApplyTry/GetPage"] = { answer.await(); json("""{"errorCode":500}""", 500) }
        val page = start().list(0)
        assertTrue(page.requireView().withText("加载中...").isShown)
        // Releasing the latch lets the 500 reply through, and the error layer replaces the loading
        // layer.
        answer.countDown()
        waitFor { page.requireView().views<TextView>().any { it.text == "加载失败，点击重试" } }
        // Replacing the route keeps its place in routes; the retry click then loads 3 rows.
        routes["POST api/ApplyTry/GetPage"] = pages((1..3).map(::applyRow))
        page.requireView().withText("加载失败，点击重试").performClick()
        page.waitForRows(3)
        assertTrue(page.rows().isShown)
    }

    @Test
    fun feedbackPageLoadsAndOpensDetail() {
        val main = start()
        val page = main.list(1)
        page.waitForRows(3)
        // The first request asks for page 1 of 10, newest feedbackID first.
        assertEquals("/api/Feedback/GetPage?pageIndex=1&pageSize=10&orderBy=feedbackID%20desc", request("api/Feedback/GetPage").path)
        assertEquals("企业名称，联系人，联系电话", page.requireView().findViewById<EditText>(R.id.edt_search).hint)
        // The next search fails with 500, which brings up the error layer.
        routes["POST api/Feedback/GetPage"] = reply("""{"errorCode":500}""", 500)
        page.search("李娜2")
        waitFor { page.requireView().views<TextView>().any { it.text == "加载失败，点击重试" } }
        // Retry keeps the search text, so only the one matching row comes back.
        routes["POST api/Feedback/GetPage"] = pages((1..3).map(::feedbackRow))
        page.requireView().withText("加载失败，点击重试").performClick()
        page.waitForRows(1)
        page.rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(MineFeedBackDetailActivity::class.java, intent).setup().get()
        idle()
        val texts = detail.window.decorView.views<TextView>().map { it.text.toString() }
        // The detail shows row 2's company, contact, phone, email and reply text.
        assertTrue(texts.containsAll(listOf("用户反馈", "北辰电气", "李娜2", "139" + "2", "f2@example.com", "已处理2")))
    }

    @Test
    fun repairPageShowsAttachmentsAndOpensDetailWithItsDocument() {
        val main = start()
        // Opening the third tab creates the repair list before list(2) looks it up.
        main.messages().requireView().withText("我的维修").performClick()
        val page = main.list(2)
        page.waitForRows(2)
        // Here orderBy names the column together with its table, unlike the other lists.
        assertEquals("[repair].repairID desc", request("api/Repair/GetPage").requestUrl!!.queryParameter("orderBy"))
        val rows = page.rowTexts()
        // Row 0 has files, so its last text is the link to view them; row 1 has none.
        assertEquals(listOf("WX1", "故障设备名称：注塑机1", "中科精工", "处理中", "2024-03-01", "查看"), rows[0])
        assertEquals("暂无", rows[1]!!.last())

        // Clicking row 1's image only toasts; clicking row 0's opens the file dialog as the list
        // page's only child fragment.
        page.rows().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.iv_image).performClick()
        assertEquals("暂无图片", toastText())
        page.rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_image).performClick()
        idle()
        assertTrue(page.childFragmentManager.fragments.single() is DialogSeeFileFragment)

        // Clicking row 0 opens its detail. The detail asks for GetByID/1, the row's repairID, and
        // the test waits until the team name from the document appears.
        page.rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MineRepairDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(MineRepairDetailActivity::class.java, intent).setup().get()
        waitFor { detail.window.decorView.views<TextView>().any { it.text == "维修一组" } }
        assertEquals("GET /api/Repair/GetByID/1", request("api/Repair/GetByID/1").let { "${it.method} ${it.path}" })
        val texts = detail.window.decorView.views<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("维修详情", "WX1", "注塑机1", "高压CR", "300.00", "2024-03-05", "3", "更换密封件")))

        // The detail's file link opens the dialog with the row's one attachment: its URL and the
        // type label for a video.
        detail.findViewById<TextView>(R.id.repair_detail_see_file).performClick()
        idle()
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<DialogSeeFileFragment>().single()
        val files = dialog.requireView().findViewById<RecyclerView>(R.id.file_list)
        assertEquals(1, files.adapter!!.itemCount)
        assertEquals(listOf("http://localhost/a.mp4", "视频"), files.views<TextView>().map { it.text.toString() })

        // Started with no intent extras, the detail still opens the dialog, with an empty list.
        val bare = Robolectric.buildActivity(MineRepairDetailActivity::class.java).setup().get()
        bare.findViewById<TextView>(R.id.repair_detail_see_file).performClick()
        idle()
        val none = bare.supportFragmentManager.fragments.filterIsInstance<DialogSeeFileFragment>().single()
        assertEquals(0, none.requireView().findViewById<RecyclerView>(R.id.file_list).adapter!!.itemCount)
    }

    @Test
    fun messageDetailShowsTheMessageOrOnlyTheTitle() {
        // The detail shows the entity's title, the date part of its time, its company and its
        // content.
        val message = MessageInfoEntity(3, "2024-05-06T07:08:09", false, "设备已修复", null, 1, "华远机械", 9, "维修完成", 3)
        val intent = Intent(app, MessageDetailActivity::class.java).putExtra("info", message)
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
        idle()
        val texts = detail.window.decorView.views<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("消息详情", "维修完成", "2024-05-06", "华远机械", "设备已修复")))

        // Without the "info" extra, only the screen title has text; the other TextViews stay
        // empty.
        val empty = Robolectric.buildActivity(MessageDetailActivity::class.java).setup().get()
        idle()
        assertEquals(listOf("消息详情"), empty.window.decorView.views<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() })
    }
}
