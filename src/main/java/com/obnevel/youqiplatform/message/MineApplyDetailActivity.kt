/*
 * Shows a submitted application read-only. initView runs the ImmersionHelper setup on the header,
 * titles the toolbar and wires back to finish. It then hands the MyApplyEntity from the
 * "applyInfo" extra to the data-binding layout.
 */
package com.obnevel.youqiplatform.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseActivity
import com.obnevel.youqiplatform.app.util.ImmersionHelper
import com.obnevel.youqiplatform.data.model.bean.MyApplyEntity
import com.obnevel.youqiplatform.databinding.ActivityMineApplyDetailBinding
import com.obnevel.youqiplatform.viewmodel.request.RequestMyApplyViewModel

/**
 * 查看已提交申请单
 * */
class MineApplyDetailActivity :
    BaseActivity<RequestMyApplyViewModel, ActivityMineApplyDetailBinding>() {

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionHelper.initImmersion(this)
        ImmersionHelper.applyTitleBar(
            this,
            findViewById<LinearLayout>(R.id.ll_mine_apply_detail)
        )
        findViewById<TextView>(R.id.tv_toolbar_title).text = "申请详情"
        findViewById<ImageView>(R.id.img_back).setOnClickListener { finish() }

        // The setter returns Unit rather than null, so the elvis branch runs only when the extras
        // bundle or the "applyInfo" entry is absent. In that case nothing is bound and a verbose
        // log line records it.
        intent.extras?.getParcelable<MyApplyEntity>("applyInfo")?.let {
            binding.setApplyEntity(it)
        } ?: Log.v("yxy", "applyinfo 为空")
    }

    override fun getLayoutId() = R.layout.activity_mine_apply_detail
}
