/*
 * Hosts the navigation graph and handles back presses, the status bar colour and network messages.
 * Away from the dashboard, back steps up the navigation stack. On the dashboard, a first press
 * shows a hint and a second press within two seconds closes the app. The colour comes from the
 * view model's LiveData: initView applies any value already set, and observeStatusBarColor
 * reapplies the colour and immersion on every change.
 */
package com.obnevel.youqiplatform.ui.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.blankj.utilcode.util.ToastUtils
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseActivity
import com.obnevel.youqiplatform.app.util.ImmersionHelper
import com.obnevel.youqiplatform.databinding.ActivityMainBinding
import com.obnevel.youqiplatform.viewmodel.state.MainViewModel
import me.xiaoyang.base.network.manager.NetState

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Time in milliseconds of the last hinted back press on the dashboard. Zero means none yet, so
     * the first press always shows the hint.
     */
    var lastBackPressTime = 0L

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun observeStatusBarColor() {
        viewModel.getStatusBarColor().observe(this, Observer { color ->
            supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
            ImmersionHelper.initImmersion(this)
            ImmersionHelper.applyTitleBar(this, findViewById<ConstraintLayout>(R.id.content))

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = Navigation.findNavController(this@MainActivity, R.id.host_fragment)
                // 不在首页时返回上一级,否则两次返回退出
                if (navController.currentDestination != null && navController.currentDestination!!.id != R.id.dashboardFragment) {
                    navController.navigateUp()
                } else {
                    val currentTime = System.currentTimeMillis()
                    // Example: a press at t=10000 shows the hint. A press at t=11500 (1500 ms
                    // later) finishes, while one at t=12500 shows the hint again and restarts the
                    // window.
                    if (currentTime - lastBackPressTime > 2000) {
                        ToastUtils.showShort("再按一次退出程序")
                        lastBackPressTime = System.currentTimeMillis()
                    } else {
                        finish()
                    }
                }
            }
        })
        val color = viewModel.getStatusBarColor().value
        if (color != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
            ImmersionHelper.initImmersion(this)
            ImmersionHelper.applyTitleBar(this, findViewById<ConstraintLayout>(R.id.content))
        }
    }

    /**
     * Shows a short toast on every network state change, after the base class has handled it.
     */
    override fun onNetworkChanged(netState: NetState) {
        super.onNetworkChanged(netState)
        val message = if (netState.isSuccess) "网络正常!" else "网络异常!"
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }


}
