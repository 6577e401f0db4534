package com.obnevel.youqiplatform.data.model.enums

/**
 * 我的页面列表数据类型
 */
enum class MeItemType
