/*
 * Shows a repair record and its attachments. initView binds the MyRepairInfoEntity from the "info"
 * extra, labels the attachment entry, stores the attachment list as JSON and requests the repair
 * document by repairID. createObserver binds repairDocModel when repairDocLiveData delivers a
 * state that parseState hands to its callback. ShowFileAction later turns the stored JSON back
 * into a list for DialogSeeFileFragment.
 */
package com.obnevel.youqiplatform.message

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseActivity
import com.obnevel.youqiplatform.app.util.ImmersionHelper
import com.obnevel.youqiplatform.data.model.bean.DrawImageEntity
import com.obnevel.youqiplatform.data.model.bean.MyRepairInfoEntity
import com.obnevel.youqiplatform.databinding.ActivityMineRepairDetailBinding
import com.obnevel.youqiplatform.ui.dialog.DialogSeeFileFragment
import com.obnevel.youqiplatform.viewmodel.request.RequestRepairViewModel
import me.xiaoyang.base.ext.parseState

/**
 * 维修记录详情
 * */
class MineRepairDetailActivity :
    BaseActivity<RequestRepairViewModel, ActivityMineRepairDetailBinding>() {

    /**
     * Replaces the base view model with one from viewModels, so the same lazily created instance
     * serves both the request and the observer.
     */
    override val viewModel by viewModels<RequestRepairViewModel>()

    /**
     * Set only when an "info" extra is present; it stays empty otherwise, and showFileDialog
     * parses whatever it holds at tap time.
     */
    private var fileAttrJson = ""

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionHelper.initImmersion(this)
        ImmersionHelper.applyTitleBar(
            this,
            findViewById(R.id.ll_mine_repair_detail)
        )
        findViewById<TextView>(R.id.tv_toolbar_title).text = "维修详情"
        findViewById<ImageView>(R.id.img_back).setOnClickListener { finish() }
        // The handler is given to the binding now, but it reads fileAttrJson only when
        // showFileDialog is invoked.
        binding.setClickHandler(ShowFileAction())

        intent.extras?.getParcelable<MyRepairInfoEntity>("info")?.let {
            binding.setRepairInfo(it)
            // Only a null list shows "暂无" in black; an empty but non-null list still shows "查看" in
            // blue.
            if (it.file_AttrList != null) {
                findViewById<TextView>(R.id.repair_detail_see_file).text = "查看"
                findViewById<TextView>(R.id.repair_detail_see_file).setTextColor(Color.BLUE)
            } else {
                findViewById<TextView>(R.id.repair_detail_see_file).text = "暂无"
                findViewById<TextView>(R.id.repair_detail_see_file).setTextColor(Color.BLACK)
            }

            // A null list is serialized as well, and showFileDialog later receives whatever Gson
            // parses back from that text.
            fileAttrJson = GsonUtils.toJson(it.file_AttrList)
            // repairID is sent as a string, and the reply arrives through repairDocLiveData, not
            // as a return value.
            viewModel.getRepairDocInfo(it.repairID.toString())
        } ?: Log.v("yxy", "维修数据为空")
    }

    override fun createObserver() {
        viewModel.repairDocLiveData.observe(this) { result ->
            parseState(result, {
                binding.setRepairDoc(it.repairDocModel)
            })
        }
    }

    override fun getLayoutId() = R.layout.activity_mine_repair_detail

    inner class ShowFileAction {

        fun showFileDialog() {

            // The list is rebuilt from JSON on every tap. The anonymous TypeToken keeps the
            // DrawImageEntity element type through generic erasure.
            val list: ArrayList<DrawImageEntity>? =
                GsonUtils.fromJson(fileAttrJson, object : TypeToken<ArrayList<DrawImageEntity>>() {}.type)
            DialogSeeFileFragment().apply {
                setFileList(list)
            }.show(supportFragmentManager, "")
        }
    }
}
