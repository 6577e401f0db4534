/*
 * Binds each FeedBackEntity to a row of item_mine_feedback, where company, contact, phone and
 * email pass through StatusFormatter.formatText, status becomes a label and the creation date is
 * formatted.
 */
package com.obnevel.youqiplatform.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.ext.setAdapterMode
import com.obnevel.youqiplatform.app.util.AppPrefs
import com.obnevel.youqiplatform.app.util.DateUtils
import com.obnevel.youqiplatform.app.util.StatusFormatter
import com.obnevel.youqiplatform.data.model.bean.FeedBackEntity
import java.util.ArrayList

class MineFeedBackAdapter(data: ArrayList<FeedBackEntity>) :
    BaseQuickAdapter<FeedBackEntity, BaseViewHolder>(
        R.layout.item_mine_feedback,
        data
    ) {

    /**
     * All four free-text columns go through formatText here, so they are shown however that helper
     * renders their values, unlike the apply list, which shows its text fields directly.
     */
    override fun convert(holder: BaseViewHolder, item: FeedBackEntity) {
        holder.setText(R.id.tv_company, StatusFormatter.formatText(item.companyName))
            .setText(R.id.tv_feedback_contact, StatusFormatter.formatText(item.contactName))
            .setText(R.id.tv_feedback_phone, StatusFormatter.formatText(item.contactPhone))
            .setText(R.id.tv_feedback_status, StatusFormatter.statusText(item.status))
            .setText(R.id.tv_email, StatusFormatter.formatText(item.email))
            .setText(R.id.tv_feedback_date, DateUtils.formatDate(item.createDate))
    }

    /**
     * The adapter mode is taken from AppPrefs once, at construction.
     */
    init {
        setAdapterMode(this, AppPrefs.getAdapterMode())
    }
}
