/*
 * Binds each MyApplyEntity to a row of item_mine_apply, showing project, company, contact and
 * phone as they are, plus a status label from StatusFormatter and a formatted creation date.
 */
package com.obnevel.youqiplatform.message.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.ext.setAdapterMode
import com.obnevel.youqiplatform.app.util.AppPrefs
import com.obnevel.youqiplatform.app.util.DateUtils
import com.obnevel.youqiplatform.app.util.StatusFormatter
import com.obnevel.youqiplatform.data.model.bean.MyApplyEntity
import java.util.ArrayList

class MineApplyAdapter(data: ArrayList<MyApplyEntity>) :
    BaseQuickAdapter<MyApplyEntity, BaseViewHolder>(
        R.layout.item_mine_apply,
        data
    ) {

    /**
     * BaseQuickAdapter calls this for every row it binds; setText returns the holder, so all six
     * writes chain on one expression.
     */
    override fun convert(holder: BaseViewHolder, item: MyApplyEntity) {
        Log.v("dev", item.contactPhone)
        holder.setText(R.id.tv_projectName, item.projectName)
            .setText(R.id.tv_companyName, item.companyName)
            .setText(R.id.tv_contact, item.contactName)
            .setText(R.id.tv_phone, item.contactPhone)
            .setText(R.id.tv_type, StatusFormatter.statusText(item.status))
            .setText(R.id.tv_date, DateUtils.formatDate(item.createDate))
    }

    /**
     * The mode is read from AppPrefs once, when the adapter is built, so this code does not
     * re-read a later change of that preference.
     */
    init {
        setAdapterMode(this, (AppPrefs.getAdapterMode()))
    }

}
