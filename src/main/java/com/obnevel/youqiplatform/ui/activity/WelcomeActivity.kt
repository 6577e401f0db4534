/*
 * Launch screen that sends a logged-in account session to the main screen and everyone else to
 * login, then finishes with a fade. If it was brought to the front from the background, it
 * finishes at once without routing. NavigateToMainTask is bound as the layout's click handler; it
 * clears the first-launch flag and opens the main screen.
 */
package com.obnevel.youqiplatform.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseActivity
import com.obnevel.youqiplatform.app.util.AppPrefs
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.databinding.ActivityWelcomeBinding
import com.obnevel.youqiplatform.ui.activity.login.LoginActivity
import me.xiaoyang.base.base.viewmodel.BaseViewModel

class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Tests only the FLAG_ACTIVITY_BROUGHT_TO_FRONT bit of the launch intent's flags.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            //由后台被带到前台时直接关闭
            finish()
            return
        }
        this.binding
            .setClickHandler(
                NavigateToMainTask()
            )
        findViewById<ConstraintLayout>(R.id.welcome_baseview).setBackgroundColor(
            AppPrefs.getThemeColor(this)
        )
        startActivity(
        if (UserSession.accountSession.isLoggedIn()) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(this@WelcomeActivity, LoginActivity::class.java)
        }
        )
        finish()
        // Called after startActivity and finish so that the switch to the next screen fades
        // instead of using the default animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun getLayoutId(): Int = R.layout.activity_welcome

    inner class NavigateToMainTask {
        fun navigateToMain() {
            UserSession.setFirstLaunch(false)
            startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

}
