/*
 * Maps the server's status and type codes to display texts and colours, fills in empty text, and
 * recognises video URLs by their extension.
 */
package com.obnevel.youqiplatform.app.util

import android.graphics.Color

/**
 * The texts and colours of the server's codes, as the lists and details show them.
 */
object StatusFormatter {
    private val videoExtensions = setOf("mp4", "avi", "mov", "3gp", "mkv", "flv", "wmv", "rmvb")

    /** 0 待处理, 1 处理中, 2 已完成; any other status 未知. */
    @JvmStatic
    fun statusText(status: Int): String = when (status) {
        0 -> "待处理"
        1 -> "处理中"
        2 -> "已完成"
        else -> "未知"
    }

    /**
     * Uses the same codes as statusText; any other code is grey.
     */
    fun statusColor(status: Int): Int = when (status) {
        0 -> Color.parseColor("#FF8A00")
        1 -> Color.parseColor("#1E6FD9")
        2 -> Color.parseColor("#2E9E4F")
        else -> Color.GRAY
    }

    /** Null or empty text shows as 暂无. */
    fun formatText(text: String?): String = if (text.isNullOrEmpty()) "暂无" else text

    /** 1 申请, 2 反馈, 3 维修; any other type 系统. */
    fun typeLabel(type: Int): String = when (type) {
        1 -> "申请"
        2 -> "反馈"
        3 -> "维修"
        else -> "系统"
    }

    /** Whether the URL's file extension, before any query, is a video format. */
    fun isVideo(url: String?): Boolean =
        (url ?: "").substringBefore('?').substringAfterLast('.', "").lowercase() in videoExtensions
}
