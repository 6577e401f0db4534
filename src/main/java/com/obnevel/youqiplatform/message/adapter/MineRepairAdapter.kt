/*
 * Binds each MyRepairInfoEntity to a row of item_mine_repair, showing the faulty device name after
 * a fixed prefix, the repair code, a status label in its matching color, the date and the company.
 * The picture cell becomes a blue clickable entry when the record has an attachment list, and a
 * black plain label otherwise.
 */
package com.obnevel.youqiplatform.message.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.ext.setAdapterMode
import com.obnevel.youqiplatform.app.util.AppPrefs
import com.obnevel.youqiplatform.app.util.DateUtils
import com.obnevel.youqiplatform.app.util.StatusFormatter
import com.obnevel.youqiplatform.data.model.bean.MyRepairInfoEntity
import java.util.ArrayList

class MineRepairAdapter(data: ArrayList<MyRepairInfoEntity>) :
    BaseQuickAdapter<MyRepairInfoEntity, BaseViewHolder>(
        R.layout.item_mine_repair,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: MyRepairInfoEntity) {
        // Status text and status color are both derived from item.status, so the label and its
        // color always describe the same state.
        holder.setText(R.id.tv_faultMachineName, "故障设备名称：" + StatusFormatter.formatText(item.faultMachineName))
            .setText(
                R.id.tv_repairCode,
                StatusFormatter.formatText(item.code)
            )
            .setText(R.id.tv_repair_status, StatusFormatter.statusText(item.status))
            .setTextColor(R.id.tv_repair_status, StatusFormatter.statusColor(item.status))
            .setText(R.id.tv_repair_date, DateUtils.formatDate(item.createDate))
            .setText(
                R.id.tv_repair_companyName,
                item.companyName
            )

        // Only null counts as having no attachments; a non-null but empty file_AttrList still gets
        // the blue clickable entry.
        if (item.file_AttrList != null) {
            holder.setText(R.id.tv_picSee, "查看")
            holder.setTextColor(R.id.tv_picSee, Color.BLUE)
            addChildClickViewIds(R.id.tv_picSee)
        } else {
            holder.setText(R.id.tv_picSee, "暂无")
            holder.setTextColor(R.id.tv_picSee, Color.BLACK)
        }
    }

    init {
        setAdapterMode(this, (AppPrefs.getAdapterMode()))
    }

}
