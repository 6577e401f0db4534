/*
 * Holds the sign-in form's account and password for the layout to bind to; it has no logic of its
 * own.
 */
package com.obnevel.youqiplatform.viewmodel.state

import me.xiaoyang.base.base.viewmodel.BaseViewModel
import me.xiaoyang.base.callback.databind.StringObservableField
import me.xiaoyang.base.callback.livedata.StringLiveData

/** The sign-in screen's form. */
class LoginViewModel : BaseViewModel() {
    val account = StringLiveData()
    val password = StringObservableField()
}
