/*
 * Tests the Me page, the about screen, the web page and two list widgets under Robolectric. The Me
 * page tests reach the page by selecting the second bottom item, then check how sign-in state,
 * cache size and logout show there. The web test navigates to the web destination with a title and
 * a URL, then drives its menu and its back handling. The last three tests build widgets directly
 * and check their layout or colour.
 */
package com.obnevel.youqiplatform

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceViewHolder
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obnevel.youqiplatform.app.network.NetworkApi
import com.obnevel.youqiplatform.app.util.AppPrefs
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.app.weight.preference.PreferenceCategory
import com.obnevel.youqiplatform.app.weight.recyclerview.GridDividerItemDecoration
import com.obnevel.youqiplatform.data.model.bean.UserInfo
import com.obnevel.youqiplatform.ui.activity.AboutUsActivity
import com.obnevel.youqiplatform.ui.activity.MainActivity
import com.obnevel.youqiplatform.ui.activity.login.LoginActivity
import com.obnevel.youqiplatform.ui.fragment.web.WebFragment
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.io.File

@Config(qualifiers = "w400dp-h1600dp")
class MeWebTest : AppTest() {
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The destination fragment that the NavHostFragment shows.
     */
    private fun MainActivity.current() =
        (supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Selecting the second item makes the main pager create its second page, tagged "f1"; idle()
     * lets that happen before the lookup.
     */
    private fun MainActivity.mePage(): View {
        current().requireView().findViewById<BottomNavigationView>(R.id.mainBottom).selectedItemId = R.id.mainBottom_two
        idle()
        return current().childFragmentManager.findFragmentByTag("f1")!!.requireView()
    }

    /**
     * Presses a button of the most recent AlertDialog, then idles so whatever the click posts has
     * run.
     */
    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    @Test
    fun mePageAsksToSignInWhenSignedOut() {
        val main = start()
        val me = main.mePage()
        val name = me.findViewById<TextView>(R.id.tv_name)
        assertEquals("请先登录~", name.text.toString())
        assertEquals("V1.0.0", me.findViewById<TextView>(R.id.setting_version).text.toString())
        name.performClick()
        // When signed out, tapping the name starts LoginActivity, and the about row, found through
        // its title's parent, starts AboutUsActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        (me.withText("关于我们").parent as View).performClick()
        assertEquals(AboutUsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun mePageClearsTheCacheAndLogsOut() {
        // The user is set in both UserSession and App.appViewModel before start, so the Me page
        // shows the name when it is created.
        UserSession.setUser(UserInfo(1, name = "张经理"))
        com.obnevel.youqiplatform.app.App.appViewModel.userInfo.value = UserSession.getUserInfo()
        UserSession.accountSession.setLoggedIn(true)
        // 2048 bytes in cacheDir show as 2.00KB, since 2048 / 1024 = 2.
        File(app.cacheDir, "image.bin").writeBytes(ByteArray(2048))
        // A cookie is saved for localhost first, so an empty jar after logout shows that logout
        // cleared it.
        val cookie = Cookie.parse("http://localhost/".toHttpUrl(), "sid=1")!!
        NetworkApi.instance.cookieJar.saveFromResponse("http://localhost/".toHttpUrl(), listOf(cookie))
        val main = start()
        val me = main.mePage()
        assertEquals("张经理", me.findViewById<TextView>(R.id.tv_name).text.toString())
        me.findViewById<TextView>(R.id.tv_name).performClick()
        // When signed in, tapping the name starts nothing.
        assertNull(shadowOf(main).nextStartedActivity)

        val cacheSize = me.findViewById<TextView>(R.id.setting_cache_num)
        assertEquals("2.00KB", cacheSize.text.toString())
        me.withText("清除缓存").performClick()
        // The negative button leaves the cache and its size text as they were.
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("2.00KB", cacheSize.text.toString())
        me.withText("清除缓存").performClick()
        // The positive button clears the cache, and the size text drops to 0B.
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals("0B", cacheSize.text.toString())

        me.withText("退出登录").performClick()
        // Confirming logout ends the session, drops the user, restores the prompt, empties the
        // cookie jar and opens LoginActivity.
        answer(AlertDialog.BUTTON_POSITIVE)
        assertFalse(UserSession.accountSession.isLoggedIn())
        assertNull(UserSession.getUserInfo())
        assertEquals("请先登录~", me.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(NetworkApi.instance.cookieJar.loadForRequest("http://localhost/".toHttpUrl()).isEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutUsShowsItsTitleAndGoesBack() {
        // Built on its own with no intent; its back arrow finishes it.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("关于我们", about.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        about.findViewById<ImageView>(R.id.img_back).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun webPageLoadsItsUrlAndServesItsMenu() {
        val main = start()
        val nav = Navigation.findNavController(main, R.id.host_fragment)
        // The title and url arguments become the toolbar title and the page the WebView loads.
        nav.navigate(R.id.webFragment, bundleOf("title" to "帮助", "url" to "http://localhost/help"))
        idle()
        val web = main.current() as WebFragment
        val toolbar = web.requireView().findViewById<Toolbar>(R.id.toolbar)
        assertEquals("帮助", toolbar.title)
        // The WebView sits inside the webcontent container, so the test looks for it among that
        // container's descendants.
        val webView = web.requireView().findViewById<LinearLayout>(R.id.webcontent).views<WebView>().single()
        assertEquals("http://localhost/help", shadowOf(webView).lastLoadedUrl)

        // Reads which drawable resource the collect item's icon was made from.
        val collect = { shadowOf(toolbar.menu.findItem(R.id.web_collect).icon).createdFromResId }
        assertEquals(R.drawable.ic_collect_off, collect())
        web.viewModel.isCollect = true
        // The icon follows viewModel.isCollect only once the menu is rebuilt.
        main.invalidateOptionsMenu()
        idle()
        assertEquals(R.drawable.ic_collect_on, collect())

        // The browser item opens the URL with ACTION_VIEW, and refresh reloads once. Share sends a
        // chooser whose EXTRA_INTENT carries the title, a colon and the URL.
        web.onOptionsItemSelected(RoboMenuItem(R.id.action_browser))
        val browse = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "http://localhost/help", browse.action to browse.dataString)
        web.onOptionsItemSelected(RoboMenuItem(R.id.action_refresh))
        assertEquals(1, shadowOf(webView).reloadInvocations)
        web.onOptionsItemSelected(RoboMenuItem(R.id.action_share))
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("帮助:http://localhost/help", share.getStringExtra(Intent.EXTRA_TEXT))

        // While the WebView can go back, back moves within the page and stays on the web
        // destination; once it cannot, back returns to the dashboard.
        shadowOf(webView).setCanGoBack(true)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(R.id.webFragment, nav.currentDestination!!.id)
        shadowOf(webView).setCanGoBack(false)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.dashboardFragment, nav.currentDestination!!.id)
    }

    @Test
    fun listButtonHidesOnScrollDownAndShowsOnScrollUp() {
        val main = start()
        // The first list is the message centre's first page, inside the main pager's first page.
        val list = main.current().childFragmentManager.findFragmentByTag("f0")!!
            .childFragmentManager.findFragmentByTag("f0")!!.requireView()
        val fab = list.findViewById<FloatingActionButton>(R.id.fab_top)
        val rows = list.findViewById<View>(R.id.recyclerView)
        assertTrue((fab.layoutParams as CoordinatorLayout.LayoutParams).behavior is
            com.obnevel.youqiplatform.app.weight.recyclerview.FatScrollAwareFABBehavior)
        // True means a parent took the nested scroll, which lets the button's behaviour see the
        // scrolls that follow.
        assertTrue(ViewCompat.startNestedScroll(rows, ViewCompat.SCROLL_AXIS_VERTICAL))
        // Scrolling down by 30 makes the button INVISIBLE; scrolling up by 30 shows it again after
        // idle().
        ViewCompat.dispatchNestedScroll(rows, 0, 30, 0, 0, null)
        assertEquals(View.INVISIBLE, fab.visibility)
        ViewCompat.dispatchNestedScroll(rows, 0, -30, 0, 0, null)
        idle()
        assertEquals(View.VISIBLE, fab.visibility)
    }

    @Test
    fun gridDividerLaysOutOneAndSeveralColumns() {
        // Covers one column and three, each with 4 items of 50 by 50 in a 400 by 800 list that is
        // measured and laid out by hand.
        for (spans in listOf(1, 3)) {
            val rows = RecyclerView(app).apply {
                layoutManager = GridLayoutManager(app, spans)
                addItemDecoration(GridDividerItemDecoration())
                adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun getItemCount() = 4
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                        object : RecyclerView.ViewHolder(View(app).apply { layoutParams = RecyclerView.LayoutParams(50, 50) }) {}
                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                }
            }
            rows.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 400, 800)
            // The divider adds no left offset before the first column.
            assertEquals(0, rows.getChildAt(0).left)
        }
    }

    @Test
    fun preferenceCategoryTitleTakesTheThemeColour() {
        // A row holding a TextView with android.R.id.title, so binding has a title view to colour.
        val title = TextView(app).apply { id = android.R.id.title }
        val row = LinearLayout(app).apply { addView(title) }
        PreferenceCategory(app, null).onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row))
        // The title takes the theme colour from AppPrefs, and a new category is not enabled.
        assertEquals(AppPrefs.getThemeColor(app), title.currentTextColor)
        assertFalse(PreferenceCategory(app, null).isEnabled)
    }
}
