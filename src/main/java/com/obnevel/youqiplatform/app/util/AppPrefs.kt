/*
 * Reads display settings from the app_prefs preferences, each with a default when unset, so a
 * fresh install shows colorPrimary and no item animations.
 */
package com.obnevel.youqiplatform.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.obnevel.youqiplatform.R
import me.xiaoyang.base.base.appContext

/**
 * The app's display preferences, kept in SharedPreferences.
 */
object AppPrefs {
    /**
     * A getter, so each call opens the preferences through appContext, which App.onCreate must
     * already have set.
     */
    private val prefs get() = appContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /** The theme colour, by default colorPrimary. */
    fun getThemeColor(context: Context): Int =
        prefs.getInt("theme_color", ContextCompat.getColor(context, R.color.colorPrimary))

    /** Tints a button's background with the given colour. */
    fun setButtonColor(view: View, color: Int) {
        // The tint colours the existing background drawable rather than replacing it.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
    }

    /** The list adapters' item animation: 0 for none, else the BaseQuickAdapter animation type plus one. */
    fun getAdapterMode(): Int = prefs.getInt("adapter_mode", 0)

    /** The file list's item animation, with the same values as getAdapterMode. */
    fun getListMode(): Int = prefs.getInt("list_mode", 0)

    /**
     * Returns 0 when no count has been stored.
     */
    fun getUnreadCount(): Int = prefs.getInt("unread_count", 0)
}
