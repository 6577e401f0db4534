/*
 * Prepares process-wide state when the application starts: the shared app context, the default
 * LoadSir layers, network-state watching, and two view models. The view models are held in the
 * application's own ViewModelStore, so they live as long as the process and every screen reads the
 * same instances.
 */
package com.obnevel.youqiplatform.app

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.Utils
import com.kingja.loadsir.core.LoadSir
import com.obnevel.youqiplatform.app.event.AppViewModel
import com.obnevel.youqiplatform.app.event.EventViewModel
import com.obnevel.youqiplatform.app.weight.loadCallBack.EmptyCallback
import com.obnevel.youqiplatform.app.weight.loadCallBack.ErrorCallback
import com.obnevel.youqiplatform.app.weight.loadCallBack.LoadingCallback
import me.xiaoyang.base.base.appContext
import me.xiaoyang.base.network.manager.NetworkStateManager

/**
 * Starts the app-wide parts: the app context, the list state layers, the network watch, and the one
 * AppViewModel and EventViewModel that every screen shares.
 */
class App : Application(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        // Set first because AppPrefs and UserSession read appContext when they open their
        // preferences.
        appContext = this
        Utils.init(this)
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .commit()
        NetworkStateManager.register(this)
        val provider = ViewModelProvider(this)
        appViewModel = provider[AppViewModel::class.java]
        eventViewModel = provider[EventViewModel::class.java]
    }

    companion object {
        /**
         * Set in onCreate; because they are lateinit, reading either one before then throws.
         */
        lateinit var appViewModel: AppViewModel
        lateinit var eventViewModel: EventViewModel
    }
}
