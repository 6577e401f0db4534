/*
 * Shows the about screen. It sets up immersive status bar styling and fits the ll_about_us title
 * bar to it. It then sets the shared toolbar's title and makes the back arrow close the screen.
 */
package com.obnevel.youqiplatform.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseActivity
import com.obnevel.youqiplatform.app.util.ImmersionHelper
import com.obnevel.youqiplatform.databinding.ActivityAboutUsBinding
import me.xiaoyang.base.base.viewmodel.BaseViewModel

class AboutUsActivity : BaseActivity<BaseViewModel, ActivityAboutUsBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionHelper.initImmersion(this)
        ImmersionHelper.applyTitleBar(this, findViewById<LinearLayout>(R.id.ll_about_us))
        val title =  findViewById<TextView>(R.id.tv_toolbar_title)
        val arrow_back = findViewById<ImageView>(R.id.img_back)
        title.text = "关于我们"
        // Back only finishes this activity, which returns to whatever screen opened it.
        arrow_back.setOnClickListener { finish() }
    }
}
