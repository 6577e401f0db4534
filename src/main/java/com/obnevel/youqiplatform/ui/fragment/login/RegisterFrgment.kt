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
import me.xiaoyang.base.ext.a
import me.xiaoyang.base.ext.c
import me.xiaoyang.base.ext.e

class RegisterFrgment : BaseFragment<LoginRegisterViewModel, FragmentRegisterBinding>() {

    /**
     * Scoped to this fragment, so this request view model lives and dies with the fragment, not
     * the activity.
     */
    private val requestViewModel by viewModels<RequestLoginRegisterViewModel>()

    override fun observeViewModel() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and never touch a
        // dead view.
        requestViewModel.userInfo.observe(viewLifecycleOwner) {
            e(it, {
                // Session and shared user are updated before navigating, so the next screen sees
                // the new login state.
                UserSession.setLoggedIn(true)
                UserSession.setUser(it)
                appViewModel().userLiveData.value = it
                a().c(R.id.action_to_mainFragment)
            }, {
                showMessageDialog(this, it.a())
            })
        }
    }

    override fun getLayoutId() = R.layout.fragment_register

    override fun initView(savedInstanceState: Bundle?) {
        binding().setViewModel(viewModel())
        binding().setProxyClick(RegisterProxyClick())
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setupToolbar("注册") { a().navigateUp() }
        // Apply the shared color to the subtitle and the toolbar
        appViewModel().appColor.value?.let {
            // Runs only when a shared color is set; otherwise both views keep their layout colors.
            ColorUtil.applyColor(requireView().findViewById<TextView>(R.id.registerSub), it)
            requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(it)
        }

    }

    inner class RegisterProxyClick {
        /**
         * Each listener mirrors its checkbox state into the view model field.
         */
        val firstCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel().agreeText.set(isChecked)
        }
        val secondCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel().sussText.set(isChecked)
        }

        fun clearInput() {
            viewModel().inputText.value = ""
        }

        // Intentionally does nothing
        fun placeholder() {
        }
    }
}
