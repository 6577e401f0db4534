// Stand-in for the me.xiaoyang.base MVVM library (not served by any registry): the network state and its source.
package me.xiaoyang.base.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import me.xiaoyang.base.callback.livedata.event.EventLiveData

class NetState(val isSuccess: Boolean = true)

/** Posts a NetState whenever the default network comes or goes. */
object NetworkStateManager {
    val netState = EventLiveData<NetState>()

    fun register(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = netState.postValue(NetState(true))
            override fun onLost(network: Network) = netState.postValue(NetState(false))
        })
    }
}
