// Stand-in for the me.xiaoyang.base MVVM library (not served by any registry): one-off events.
package me.xiaoyang.base.callback.livedata.event

import me.xiaoyang.base.callback.livedata.UnPeekLiveData

/** Live data for events: an observer gets only the events sent after it subscribed. */
class EventLiveData<T> : UnPeekLiveData<T>()
