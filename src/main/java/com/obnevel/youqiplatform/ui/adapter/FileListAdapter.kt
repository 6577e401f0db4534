/*
 * Shows one DrawImageEntity per row: the image loaded with Glide from its url, the url as its name
 * and a video or image label. The display mode comes from AppPrefs and is set when the adapter is
 * built.
 */
package com.obnevel.youqiplatform.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.ext.setAdapterMode
import com.obnevel.youqiplatform.app.util.AppPrefs
import com.obnevel.youqiplatform.app.util.StatusFormatter
import com.obnevel.youqiplatform.data.model.bean.DrawImageEntity

class FileListAdapter(data: ArrayList<DrawImageEntity>) :
    BaseQuickAdapter<DrawImageEntity, BaseViewHolder>(R.layout.list_file_item_layout, data) {

    init {
        // The stored list mode is read only here, once per adapter.
        setAdapterMode(this, AppPrefs.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: DrawImageEntity) {
        Glide.with(context).load(item.url).into(holder.getView<ImageView>(R.id.image_icon))
        holder.setText(R.id.text_name,item.url)
        // StatusFormatter.isVideo decides from the url alone whether the row says video or image.
        holder.setText(R.id.text_type, if(StatusFormatter.isVideo(item.url)) "视频" else "图片")
    }

}
