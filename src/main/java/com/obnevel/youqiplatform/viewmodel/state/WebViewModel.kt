/*
 * Plain mutable state for the web page: its title, URL and collect flag.
 */
package com.obnevel.youqiplatform.viewmodel.state

import me.xiaoyang.base.base.viewmodel.BaseViewModel

class WebViewModel : BaseViewModel() {
    var title = ""
    var url = ""
    var isCollect = false
}
