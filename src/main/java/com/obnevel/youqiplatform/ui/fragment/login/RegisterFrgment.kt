/*
 * Drives the registration screen: the bound layout gets this fragment's view model and a click
 * handler whose listeners toggle two password-visibility flags and clear the input, while the
 * fragment watches a user-info result from the request view model. A successful result marks the
 * account session as logged in, stores the user in the session and in the shared app view model,
 * then navigates to the main screen. A failed result shows its error message in a dialog. The
 * toolbar and subtitle take the shared theme color only when one is set.
 */
package com.obnevel.youqiplatform.ui.fragment.login

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseFragment
import com.obnevel.youqiplatform.app.ext.setupToolbar
import com.obnevel.youqiplatform.app.ext.showMessageDialog
import com.obnevel.youqiplatform.app.util.ColorUtil
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.databinding.FragmentRegisterBinding
import com.obnevel.youqiplatform.viewmodel.request.RequestLoginRegisterViewModel
import com.obnevel.youqiplatform.viewmodel.state.LoginRegisterViewModel
import me.xiaoyang.base.ext.navController
import me.xiaoyang.base.ext.parseState

class RegisterFrgment : BaseFragment<LoginRegisterViewModel, FragmentRegisterBinding>() {

    private val requestViewModel by viewModels<RequestLoginRegisterViewModel>()

    override fun observeViewModel() {
        requestViewModel.getUserInfo().observe(viewLifecycleOwner) {
            parseState(it, {
                // The session flag, stored user and shared userInfo are all updated before
                // navigate, so the login state is already in place when the action runs.
                UserSession.accountSession.setLoggedIn(true)
                UserSession.setUser(it)
                appViewModel.userInfo.value = it
                navController().navigate(R.id.action_to_mainFragment)
            }, {
                showMessageDialog(this, it.errorMsg)
            })
        }
    }

    override fun getLayoutId() = R.layout.fragment_register

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.setProxyClick(RegisterProxyClick())
        // The title is fixed, and the back arrow pops the navigation stack rather than finishing
        // the activity.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setupToolbar("注册") { navController().navigateUp() }
        // Apply the shared color to the subtitle and the toolbar
        appViewModel.themeColor.value?.let {
            ColorUtil.applyColor(requireView().findViewById<TextView>(R.id.registerSub), it)
            requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(it)
        }

    }

    inner class RegisterProxyClick {
        /**
         * Each listener mirrors its switch's checked state into its own flag, so toggling one
         * leaves the other unchanged.
         */
        val firstCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.firstShowPwd.set(isChecked)
        }
        val secondCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.secondShowPwd.set(isChecked)
        }

        fun clearInput() {
            viewModel.inputText.value = ""
        }

        // Intentionally does nothing
        fun placeholder() {
        }
    }
}
