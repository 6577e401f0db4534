/*
 * View model on the shared base class whose constructor creates two EventLiveData instances of
 * Object.
 */
package com.obnevel.youqiplatform.app.event;

import me.xiaoyang.base.base.viewmodel.BaseViewModel;
import me.xiaoyang.base.callback.livedata.event.EventLiveData;

public final class EventViewModel extends BaseViewModel {
    public EventViewModel() {
        new EventLiveData<Object>();
        new EventLiveData<Object>();
    }
}
