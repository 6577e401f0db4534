/*
 * Turns text into standard Base64 with java.util.Base64's basic encoder.
 */
package com.obnevel.youqiplatform.app.util

import java.util.Base64

object Base64Utils {
    /** The UTF-8 bytes of [text] in Base64, on one line: "a:b" gives "YTpi". */
    fun encodeToString(text: String): String = Base64.getEncoder().encodeToString(text.toByteArray())
}
