/*
 * Holds the state that the sign-in and register forms bind to: text inputs, password-visibility
 * flags and one colour. Sign-in and register keep separate fields, so typing in one form never
 * changes the other. The colour comes from AppPrefs once, when the view model is built.
 */
package com.obnevel.youqiplatform.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.obnevel.youqiplatform.app.util.AppPrefs
import me.xiaoyang.base.base.appContext
import me.xiaoyang.base.base.viewmodel.BaseViewModel
import me.xiaoyang.base.callback.databind.BooleanObservableField
import me.xiaoyang.base.callback.databind.StringObservableField
import me.xiaoyang.base.callback.livedata.StringLiveData

/** The in-app sign-in and register forms. */
class LoginRegisterViewModel : BaseViewModel() {
    /** Sign in: the account, the password, and the box that shows the password. */
    val account = StringLiveData()
    val password = StringObservableField()
    val showPwd = BooleanObservableField()

    /** Register: the account (with its clear icon), the password and its repeat, each with a show box. */
    val inputText = StringLiveData()
    val firstInput = StringObservableField()
    val secondInput = StringObservableField()
    val firstShowPwd = BooleanObservableField()
    val secondShowPwd = BooleanObservableField()

    /**
     * colorLiveData hands out this same instance, so callers can both observe the colour and set
     * it; a later change in AppPrefs reaches it only through such a set.
     */
    private val color = MutableLiveData(AppPrefs.getThemeColor(appContext))

    fun colorLiveData(): MutableLiveData<Int> = color
}
