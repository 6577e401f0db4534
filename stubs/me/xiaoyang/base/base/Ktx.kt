// Stand-in for the me.xiaoyang.base MVVM library (not served by any registry): the app context it keeps.
@file:JvmName("KtxKt")

package me.xiaoyang.base.base

import android.app.Application

/** The application context, set once by the app's Application class when it starts. */
lateinit var appContext: Application
