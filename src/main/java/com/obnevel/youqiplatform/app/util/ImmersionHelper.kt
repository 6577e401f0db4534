/*
 * Lets a screen draw under a transparent status bar and pushes its title bar down by the bar's
 * height.
 */
package com.obnevel.youqiplatform.app.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.BarUtils

/**
 * Draws the screen under a transparent status bar and keeps the title bar clear of it.
 */
object ImmersionHelper {
    fun initImmersion(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        // These flags lay the content out behind the status bar while the bar stays visible.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Pads the title bar by the status bar's height. */
    fun applyTitleBar(activity: Activity, titleBar: View?) {
        titleBar ?: return
        // Replaces the top padding rather than adding to it, so calling this twice does not double
        // the gap.
        titleBar.setPadding(
            titleBar.paddingLeft, BarUtils.getStatusBarHeight(), titleBar.paddingRight, titleBar.paddingBottom
        )
    }
}
