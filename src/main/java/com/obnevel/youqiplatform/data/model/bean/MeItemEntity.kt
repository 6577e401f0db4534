/*
 * Holds one list row: its MeItemType, display position and untyped data object.
 */
package com.obnevel.youqiplatform.data.model.bean

import com.obnevel.youqiplatform.data.model.enums.MeItemType

data class MeItemEntity(
    var itemType: MeItemType,  //列表数据类型
    var itemPosition: Int,  //列表显示位置
    var data: Any   //列表对象
)
