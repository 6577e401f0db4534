/*
 * Holds fixed lookup lists; each item pairs a shown label with an optional type code.
 */
package com.obnevel.youqiplatform.data

/**
 * The app's fixed code tables.
 */
object BaseCode {
    class CodeItem(val label: String, val type: String?)

    /** The message centre's tabs: a label and the type of list each shows. */
    fun getMessageSource() = listOf(
        CodeItem("我的申请", "apply"),
        CodeItem("我的反馈", "feedback"),
        CodeItem("我的维修", "repair")
    )
}
