/*
 * Runs the sign-in flows through real activities and fragments under Robolectric, with canned
 * replies for the token, user and push-id calls. The launch test checks how WelcomeActivity routes
 * by the saved session and by launch flags. The LoginActivity tests check the field checks, the
 * order and content of the three requests, and what is saved. The fragment tests reach
 * LoginFragment and RegisterFrgment by navigating MainActivity's host with mainWith and reading
 * the shown page with current. Results are read from started intents, toasts, dialogs, the nav
 * controller and UserSession.
 */
package com.obnevel.youqiplatform

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.method.HideReturnsTransformationMethod
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.obnevel.youqiplatform.app.util.AppPrefs
import com.obnevel.youqiplatform.app.util.Base64Utils
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.data.model.bean.UserInfo
import com.obnevel.youqiplatform.ui.activity.MainActivity
import com.obnevel.youqiplatform.ui.activity.WelcomeActivity
import com.obnevel.youqiplatform.ui.activity.login.LoginActivity
import com.obnevel.youqiplatform.ui.fragment.login.LoginFragment
import com.obnevel.youqiplatform.ui.fragment.login.RegisterFrgment
import com.obnevel.youqiplatform.viewmodel.request.RequestLoginRegisterViewModel
import me.xiaoyang.base.network.AppException
import me.xiaoyang.base.state.RequestState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

class SignInTest : AppTest() {
    /**
     * The successful user reply; its name is what the session and the app view model must hold
     * afterwards.
     */
    private val userJson = """{"errorCode":0,"errorMsg":"","data":{"userID":1,"departmentID":1,"password":"",
        "token":"","type":1,"name":"张经理","loginName":"admin"}}"""
    private val tokenJson = """{"access_token":"abc","token_type":"bearer","refresh_token":"","error_description":""}"""
    /**
     * An OAuth-style refusal: error_description is the text the sign-in screens must show as a
     * toast.
     */
    private val refusalJson = """{"error":"invalid_grant","error_description":"用户名或密码错误"}"""

    @Test
    fun launchOpensSignInOrMainAndFinishes() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // With no saved session, the welcome screen starts LoginActivity and finishes itself.
        assertEquals(LoginActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
        val background = welcome.findViewById<android.view.View>(R.id.welcome_baseview).background
        assertEquals(AppPrefs.getThemeColor(welcome), (background as ColorDrawable).color)
        // The action view starts MainActivity directly and clears first_launch in user_session.
        welcome.binding.actionView.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertFalse(app.getSharedPreferences("user_session", 0).getBoolean("first_launch", true))

        UserSession.accountSession.setLoggedIn(true)
        val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)

        // An intent flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT makes the welcome screen finish without
        // starting anything.
        val front = Intent(app, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        val resumed = Robolectric.buildActivity(WelcomeActivity::class.java, front).setup().get()
        assertTrue(resumed.isFinishing)
        assertNull(shadowOf(resumed).nextStartedActivity)
    }

    @Test
    fun signInAsksForAccountThenPasswordWithoutCallingTheServer() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val button = login.findViewById<TextView>(R.id.btn_login)
        // The checks run in order, account first and then password, and each refused click ends in
        // a toast.
        button.performClick()
        assertEquals("请填写账号", toastText())
        login.findViewById<EditText>(R.id.edt_phone).setText("admin")
        button.performClick()
        assertEquals("请填写密码", toastText())
        // No request reaches the server within 300 ms of either refused click.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun signInFetchesTokenUserAndPushIdThenOpensMain() {
        routes["POST token"] = reply(tokenJson)
        routes["GET api/user/me"] = reply(userJson)
        routes["PATCH api/user/SetUserRegistrationID"] = reply("""{"errorCode":0,"errorMsg":"","data":null}""")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Spaces around the account are trimmed, so the token body sends admin.
        login.findViewById<EditText>(R.id.edt_phone).setText(" admin ")
        login.findViewById<EditText>(R.id.edt_pwd).setText("123456")
        login.findViewById<TextView>(R.id.btn_login).performClick()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }

        val token = request()
        assertEquals("POST /token", "${token.method} ${token.path}")
        // LoginActivity's Basic header is the Base64 of CLIENT_ID followed by a colon and an empty
        // secret.
        assertEquals("Basic " + Base64Utils.encodeToString("CLIENT_ID:"), token.getHeader("Authorization"))
        assertEquals("username=admin&password=123456&grant_type=password", token.body.readUtf8())
        // The user fetch sends token_type and access_token joined by a space: bearer abc.
        val me = request()
        assertEquals("GET /api/user/me bearer abc", "${me.method} ${me.path} ${me.getHeader("Authorization")}")
        // The third call sends the device's push registration id as a form field.
        val push = request()
        assertEquals("PATCH /api/user/SetUserRegistrationID", "${push.method} ${push.path}")
        assertTrue(push.body.readUtf8().startsWith("registrationID="))

        // MainActivity starts, and the token, the logged-in flag and the user are saved in
        // UserSession and in the app-wide view model.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("abc", UserSession.accountSession.getAccessToken())
        assertTrue(UserSession.accountSession.isLoggedIn())
        assertEquals("张经理", UserSession.getUserInfo()!!.name)
        assertEquals("张经理", app.let { com.obnevel.youqiplatform.app.App.appViewModel.userInfo.value!!.name })
    }

    @Test
    fun refusedPasswordShowsTheServersMessageAndStays() {
        routes["POST token"] = reply(refusalJson, 400)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edt_phone).setText("admin")
        login.findViewById<EditText>(R.id.edt_pwd).setText("wrong")
        login.findViewById<TextView>(R.id.btn_login).performClick()
        // The refusal's error_description is shown as it is; the screen starts nothing and the
        // session stays logged out.
        waitFor { toastText() == "用户名或密码错误" }
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(UserSession.accountSession.isLoggedIn())
    }

    /**
     * Builds MainActivity, navigates its host to the destination and idles the main looper, so the
     * fragment transaction has run before the page is read.
     */
    private fun mainWith(destination: Int): Pair<MainActivity, androidx.navigation.NavController> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(main, R.id.host_fragment)
        nav.navigate(destination)
        idle()
        return main to nav
    }

    /**
     * The NavHostFragment's primary navigation fragment is the destination currently shown.
     */
    private fun current(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun inAppSignInChecksFieldsSavesTokenAndGoesBack() {
        routes["POST token"] = reply(tokenJson)
        val (main, nav) = mainWith(R.id.loginFragment)
        val page = current(main) as LoginFragment
        val view = page.requireView()
        view.findViewById<TextView>(R.id.loginSub).performClick()
        assertEquals("请填写账号", toastText())
        // The first two EditTexts in view order are the account and the password.
        val (account, password) = view.views<EditText>()
        account.setText("abc")
        // The one plain ImageView, with ImageButtons left out, is the clear icon; clicking it
        // empties the account field.
        view.views<ImageView>().single { it !is android.widget.ImageButton }.performClick()
        idle()
        assertEquals("", account.text.toString())
        account.setText("admin")
        view.findViewById<TextView>(R.id.loginSub).performClick()
        assertEquals("请填写密码", toastText())

        password.setText("123456")
        // Ticking the box switches the password field to HideReturnsTransformationMethod, so the
        // password shows as plain text.
        view.views<CheckBox>().single().performClick()
        idle()
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        // The same page first gets a refusal and then a token, so it must recover from the error
        // without being reopened.
        routes["POST token"] = reply(refusalJson, 400)
        view.findViewById<TextView>(R.id.loginSub).performClick()
        waitFor { toastText() == "用户名或密码错误" }
        routes["POST token"] = reply(tokenJson)
        view.findViewById<TextView>(R.id.loginSub).performClick()
        waitFor { nav.currentDestination!!.id == R.id.dashboardFragment }
        // The in-app form signs with YOUR_CLIENT_ID, not with the CLIENT_ID that LoginActivity
        // uses.
        assertEquals("Basic " + Base64Utils.encodeToString("YOUR_CLIENT_ID:"), request("token").getHeader("Authorization"))
        assertEquals("abc", UserSession.accountSession.getAccessToken())
        assertTrue(UserSession.accountSession.isLoggedIn())
    }

    @Test
    fun inAppSignInLinksToRegister() {
        val (main, nav) = mainWith(R.id.loginFragment)
        current(main).requireView().findViewById<TextView>(R.id.loginGoregister).performClick()
        idle()
        assertEquals(R.id.registerFragment, nav.currentDestination!!.id)
    }

    @Test
    fun registerFormBindsAndFollowsTheUserResult() {
        val (main, nav) = mainWith(R.id.registerFragment)
        val page = current(main) as RegisterFrgment
        val view = page.requireView()
        // Three EditTexts in view order: the account, the password and the repeated password.
        val (account, password, repeat) = view.views<EditText>()
        account.setText("bob")
        // Two-way binding: typing the account updates viewModel.inputText at once.
        assertEquals("bob", page.viewModel.inputText.value)
        view.views<ImageView>().single { it !is android.widget.ImageButton }.performClick()
        idle()
        assertEquals("", account.text.toString())
        password.setText("pw")
        repeat.setText("pw")
        // Each box drives its own flag: firstShowPwd for the password and secondShowPwd for the
        // repeat.
        val (showFirst, showSecond) = view.views<CheckBox>()
        showFirst.performClick()
        showSecond.performClick()
        idle()
        assertTrue(page.viewModel.firstShowPwd.get() && page.viewModel.secondShowPwd.get())
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)

        // A ViewModelProvider scoped to the fragment returns the same
        // RequestLoginRegisterViewModel the page observes. Setting its LiveData here hands the
        // page a result without any request being made.
        val requests = ViewModelProvider(page)[RequestLoginRegisterViewModel::class.java]
        // An Error result opens a dialog showing the server's message.
        requests.getUserInfo().value = RequestState.Error(AppException(-1, "账号已存在"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("账号已存在", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        dialog.dismiss()

        // A Success result marks the session logged in, saves the user and navigates to
        // dashboardFragment.
        requests.getUserInfo().value = RequestState.Success(UserInfo(7, name = "bob"))
        idle()
        assertTrue(UserSession.accountSession.isLoggedIn())
        assertEquals("bob", UserSession.getUserInfo()!!.name)
        assertEquals(R.id.dashboardFragment, nav.currentDestination!!.id)
    }
}
