/*
 * Shows one user feedback record. initView applies ImmersionHelper to the header, sets the toolbar
 * title and wires the back icon to finish. It then binds the FeedBackEntity carried in the "info"
 * extra to the layout, so the screen depends entirely on what the caller put in the intent.
 */
package com.obnevel.youqiplatform.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseActivity
import com.obnevel.youqiplatform.app.util.ImmersionHelper
import com.obnevel.youqiplatform.data.model.bean.FeedBackEntity
import com.obnevel.youqiplatform.databinding.ActivityMineFeedbackDetailBinding
import com.obnevel.youqiplatform.viewmodel.request.RequestMessageViewModel
import com.obnevel.youqiplatform.viewmodel.request.RequestRepairViewModel

/**
 * 用户反馈详情
 * */
class MineFeedBackDetailActivity :
    BaseActivity<RequestMessageViewModel, ActivityMineFeedbackDetailBinding>() {

    private val mViewModel: RequestRepairViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionHelper.initImmersion(this)
        ImmersionHelper.applyTitleBar(
            this,
            findViewById<LinearLayout>(R.id.ll_feedback)
        )
        findViewById<TextView>(R.id.tv_toolbar_title).text = "用户反馈"
        findViewById<ImageView>(R.id.img_back).setOnClickListener { finish() }

        // Without an "info" parcelable nothing is bound and no log is written, unlike the apply
        // detail screen.
        intent.extras?.getParcelable<FeedBackEntity>("info")?.let { feedback ->

            binding.setFeedBack(feedback)
        }
    }

    override fun getLayoutId() = R.layout.activity_mine_feedback_detail
}
