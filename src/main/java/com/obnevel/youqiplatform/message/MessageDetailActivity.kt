/*
 * Shows one message's details. initView passes the header layout to ImmersionHelper, sets the
 * toolbar title and makes the back icon finish the activity. It then binds the MessageInfoEntity
 * sent under the "info" extra to the layout.
 */
package com.obnevel.youqiplatform.message

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseActivity
import com.obnevel.youqiplatform.app.util.ImmersionHelper
import com.obnevel.youqiplatform.data.model.bean.MessageInfoEntity
import com.obnevel.youqiplatform.databinding.ActivityMessageDetailBinding
import com.obnevel.youqiplatform.viewmodel.request.RequestMessageDetailViewModel

class MessageDetailActivity :
    BaseActivity<RequestMessageDetailViewModel, ActivityMessageDetailBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionHelper.initImmersion(this)
        ImmersionHelper.applyTitleBar(
            this,
            findViewById<LinearLayout>(R.id.ll_message_detail)
        )
        findViewById<TextView>(R.id.tv_toolbar_title).text = "消息详情"
        findViewById<ImageView>(R.id.img_back).setOnClickListener { finish() }


        // If the extras bundle or the "info" entry is missing, the safe calls skip binding
        // entirely, and the layout keeps whatever its binding defaults show.
        intent.extras?.getParcelable<MessageInfoEntity>("info")?.let { info ->

            binding.setMessageInfo(info)
            if (!info.isRead) {

            }
        }
    }

    override fun getLayoutId() = R.layout.activity_message_detail
}
