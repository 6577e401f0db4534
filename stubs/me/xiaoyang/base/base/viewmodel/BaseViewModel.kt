// Stand-in for the me.xiaoyang.base MVVM library (not served by any registry): the view model base class.
package me.xiaoyang.base.base.viewmodel

import androidx.lifecycle.ViewModel
import me.xiaoyang.base.callback.livedata.event.EventLiveData

/** A ViewModel whose requests report their loading state to the screen that shows it. */
open class BaseViewModel : ViewModel() {

    val loadingChange = UiLoadingChange()

    class UiLoadingChange {
        /** The text of the loading dialog to show. */
        val showDialog = EventLiveData<String>()

        /** Hides the loading dialog. */
        val dismissDialog = EventLiveData<Boolean>()
    }
}
