/*
 * Shows the account page with the user's name, the cache size and the app version, plus click
 * actions for login, about, cache clearing and logout. The name comes from the shared app view
 * model's userInfo: it is read once in initView and then observed from onResume, where a null user
 * becomes a prompt to log in. A separate request view model's successful result writes its name
 * straight into the tv_name view. Clearing the cache and logging out both go through a
 * confirmation dialog first.
 */
package com.obnevel.youqiplatform.ui.fragment.me

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseFragment
import com.obnevel.youqiplatform.app.ext.showMessageDialog
import com.obnevel.youqiplatform.app.network.NetworkApi
import com.obnevel.youqiplatform.app.util.CacheManager
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.databinding.FragmentMeBinding
import com.obnevel.youqiplatform.ui.activity.AboutUsActivity
import com.obnevel.youqiplatform.ui.activity.login.LoginActivity
import com.obnevel.youqiplatform.viewmodel.request.RequestMeViewModel
import com.obnevel.youqiplatform.viewmodel.state.MeViewModel
import me.xiaoyang.base.ext.parseState

class MeFragment : BaseFragment<MeViewModel, FragmentMeBinding>() {

    private val requestViewModel by viewModels<RequestMeViewModel>()

    override fun lazyLoad() {
    }

    override fun observeViewModel() {
        requestViewModel.userInfo.observe(viewLifecycleOwner) {
            parseState(it, {
                // Sets tv_name directly from a successful result, apart from viewModel.name, which
                // is set elsewhere.
                requireView().findViewById<TextView>(R.id.tv_name).setText(it.name)
            })
        }
    }

    override fun getLayoutId() = R.layout.fragment_me

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.setProxyClick(ProxyClick())
        // Seeds the name from the current shared user so it shows before the onResume observer
        // fires; a null user leaves it unset here.
        appViewModel.userInfo.value?.let {
            viewModel.name.set(it.name)
        }
        refreshSettingInfo()
    }

    override fun onResume() {
        super.onResume()
        // Observing delivers the current value and every later change, so the name follows the
        // shared user, including switching to the login prompt after logout.
        appViewModel.userInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.name.set(it.name)
            } else {
                viewModel.name.set("请先登录~")
            }
        }
    }

    inner class ProxyClick {
        fun navigateToLoginIfNeeded() {
            // Opens the login screen only when the session is not logged in; otherwise the click
            // does nothing.
            if (!UserSession.accountSession.isLoggedIn()) {
                startActivity(Intent(hostActivity, LoginActivity::class.java))
            }
        }

        fun openAboutUs() {
            startActivity(Intent(hostActivity, AboutUsActivity::class.java))
        }

        fun showClearCacheDialog() {
            // Refreshing after clearing keeps the shown cache size in step with what clearCache
            // removed.
            showMessageDialog(this@MeFragment, "确定清理缓存吗", positiveButtonText = "清理", positiveAction = {
                CacheManager.clearCache(hostActivity)
                refreshSettingInfo()
            }, negativeButtonText = "取消")
        }

        fun showLogoutDialog() {
            // Logout clears cookies, then the stored user and the shared userInfo, then the
            // logged-in flag, and only then opens the login activity.
            showMessageDialog(this@MeFragment, "确定退出登录吗", positiveButtonText = "退出", positiveAction = {
                NetworkApi.instance.cookieJar.clear()
                UserSession.setUser(null)
                appViewModel.userInfo.value = null
                UserSession.accountSession.setLoggedIn(false)
                startActivity(Intent(hostActivity, LoginActivity::class.java))
            }, negativeButtonText = "取消")
        }
    }

    fun refreshSettingInfo() {
        // The version is prefixed with V, so a version name of 1.2.0 shows as V1.2.0.
        requireView().findViewById<TextView>(R.id.setting_cache_num).setText(CacheManager.totalCacheSize(hostActivity))
        requireView().findViewById<TextView>(R.id.setting_version).setText("V" + AppUtils.getAppVersionName())
    }
}
