/*
 * Binds MessageInfoEntity rows: a bracketed type label, title, formatted creation date and
 * content. A red dot marks unread messages. The base adapter gets layout id 0 and no data, so both
 * must come from elsewhere.
 */
package com.obnevel.youqiplatform.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.util.DateUtils
import com.obnevel.youqiplatform.app.util.StatusFormatter
import com.obnevel.youqiplatform.data.model.bean.MessageInfoEntity

class MessageListAdapter protected constructor() :
    BaseQuickAdapter<MessageInfoEntity, BaseViewHolder>(0, null) {

    override fun convert(holder: BaseViewHolder, item: MessageInfoEntity) {
        // The label from StatusFormatter.typeLabel is wrapped in 【】 brackets.
        holder.setText(R.id.text_msg_type,"【${StatusFormatter.typeLabel(item.type)}】")
        holder.setText(R.id.text_title, item.title)
        holder.setText(R.id.text_date, DateUtils.formatDate(item.createDate))
        holder.setText(R.id.text_describe, item.msgContent)

        // Both branches set visibility, so a recycled row never keeps the dot state of the message
        // it showed before.
        val read = item.isRead
        holder.getView<ImageView>(R.id.image_red).visibility =
            if (read) View.GONE else View.VISIBLE
    }

}
