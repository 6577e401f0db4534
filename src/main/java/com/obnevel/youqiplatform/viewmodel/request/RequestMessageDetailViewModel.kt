/*
 * A view model that adds nothing to BaseViewModel.
 */
package com.obnevel.youqiplatform.viewmodel.request

import me.xiaoyang.base.base.viewmodel.BaseViewModel

class RequestMessageDetailViewModel : BaseViewModel()
