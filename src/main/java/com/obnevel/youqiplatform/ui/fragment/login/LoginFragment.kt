/*
 * Login screen. LoginActions is bound to the layout; it checks that the account and password are
 * filled, builds a Basic authorization header, and asks RequestLoginRegisterViewModel for a token
 * using the password grant. When the login LiveData emits, the token is saved in UserSession, the
 * session is marked logged in, and the screen navigates up. The theme color is read once in
 * initView and tints the submit button, the register link and the toolbar.
 */
package com.obnevel.youqiplatform.ui.fragment.login

import android.os.Bundle
import android.util.Log
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseFragment
import com.obnevel.youqiplatform.app.ext.hideKeyboard
import com.obnevel.youqiplatform.app.ext.setupToolbar
import com.obnevel.youqiplatform.app.ext.showMessage
import com.obnevel.youqiplatform.app.util.AppPrefs
import com.obnevel.youqiplatform.app.util.Base64Utils
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.databinding.FragmentLoginBinding
import com.obnevel.youqiplatform.viewmodel.request.RequestLoginRegisterViewModel
import com.obnevel.youqiplatform.viewmodel.state.LoginRegisterViewModel
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import me.xiaoyang.base.ext.navController

class LoginFragment : BaseFragment<LoginRegisterViewModel, FragmentLoginBinding>() {

    private val requestViewModel by viewModels<RequestLoginRegisterViewModel>()

    private val toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)
    private val loginSub get() = requireView().findViewById<TextView>(R.id.loginSub)
    private val loginGoregister get() = requireView().findViewById<TextView>(R.id.loginGoregister)

    override fun observeViewModel() {
        // Every emission is treated as a successful login. The token is saved before the logged-in
        // flag is set and before the screen is left.
        requestViewModel.getLoginInfo().observe(viewLifecycleOwner, Observer {
            Log.v("AppLog","登录成功")
            //保存登录token
            UserSession.accountSession.saveToken(it.access_token)
            //修改登录状态
            UserSession.accountSession.setLoggedIn(true)
            //登录成功
            navController().navigateUp()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.setClickHandler(LoginActions())

        toolbar.setupToolbar("登录") {
            navController().navigateUp()
        }
        // The color is read once through value rather than observed, so a color posted later does
        // not restyle this screen. If nothing has been posted yet, the tinting is skipped.
        val colorPrimary = viewModel.colorLiveData().value
        colorPrimary?.let {
            AppPrefs.setButtonColor(loginSub, it)
            loginGoregister.setTextColor(it)
            toolbar.setBackgroundColor(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }


    inner class LoginActions {

        /**
         * One listener instance is reused and mirrors the checkbox into showPwd.
         */
        private val checkedListener =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                viewModel.showPwd.set(isChecked)
            }

        fun getCheckedListener(): CompoundButton.OnCheckedChangeListener {
            return checkedListener
        }

        /*** 登录操作 */
        fun onLoginClick() {
            Log.v("AppLog","登录操作")
            //登录
            val authUsername = "YOUR_CLIENT_ID"
            val authPwd = ""

            // Joins the client id and secret with a colon, removes any double quotes, and then
            // Base64-encodes the result.
            val authorization = Base64Utils.encodeToString((authUsername+ ":"+authPwd).replace("\"",""))
            // Any CR or LF characters in the encoded text are removed so the header value stays on
            // one line.
            val authorTypes = "Basic ${authorization.replace(Regex("\r|\n"),"")}"
            // The header is built before validation, but no request is sent unless both fields are
            // non-empty. The password is not trimmed, so spaces count as input.
            if (viewModel.account.value.isEmpty()) {
                this@LoginFragment.showMessage("请填写账号")
                return
            }
            if (viewModel.password.get().isEmpty()) {
                this@LoginFragment.showMessage("请填写密码")
                return
            }
            requestViewModel.getToken(authorTypes, viewModel.account.value, viewModel.password.get(), "password")
        }

        /*** 跳转注册界面 */
        fun onRegisterClick() {
            hideKeyboard(activity)
            this@LoginFragment.navController().navigate(R.id.action_loginFragment_to_registerFragment)
        }

        fun clearAccount() {
            viewModel.account.value = ""
        }

    }



}
