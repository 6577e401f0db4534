/*
 * Holds the name the Me page binds to; the prompt stays until something sets the field.
 */
package com.obnevel.youqiplatform.viewmodel.state

import me.xiaoyang.base.base.viewmodel.BaseViewModel
import me.xiaoyang.base.callback.databind.StringObservableField

class MeViewModel : BaseViewModel() {
    /** The user's name, or the sign-in prompt while nobody is signed in. */
    val name = StringObservableField("请先登录~")
}
