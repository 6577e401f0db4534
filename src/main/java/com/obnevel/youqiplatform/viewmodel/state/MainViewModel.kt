/*
 * Keeps two colours for the main screen, both read from AppPrefs when the view model is built.
 */
package com.obnevel.youqiplatform.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.obnevel.youqiplatform.app.util.AppPrefs
import me.xiaoyang.base.base.appContext
import me.xiaoyang.base.base.viewmodel.BaseViewModel

/** The main screen's colours: the status bar's, and the one its bottom bar selects with. */
class MainViewModel : BaseViewModel() {
    /**
     * These are two separate LiveData objects that start from the same theme colour, so setting
     * one leaves the other unchanged.
     */
    private val statusBarColor = MutableLiveData(AppPrefs.getThemeColor(appContext))
    private val color = MutableLiveData(AppPrefs.getThemeColor(appContext))

    fun getStatusBarColor(): MutableLiveData<Int> = statusBarColor

    fun colorLiveData(): MutableLiveData<Int> = color
}
