/*
 * Sets a TextView's text colour from a resolved colour int.
 */
package com.obnevel.youqiplatform.app.util

import android.widget.TextView

object ColorUtil {
    fun applyColor(view: TextView, color: Int) = view.setTextColor(color)
}
