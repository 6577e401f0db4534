/*
 * Gives every screen its data binding, its view model, and hooks that run in a fixed order. The
 * view model class is read from the subclass's generic superclass, so a screen must extend
 * BaseActivity directly with a concrete view model type, or the cast in viewModelClass fails. The
 * loading dialog follows the view model's loadingChange events, and network changes reach
 * onNetworkChanged.
 */
package com.obnevel.youqiplatform.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.obnevel.youqiplatform.app.App
import com.obnevel.youqiplatform.app.event.AppViewModel
import com.obnevel.youqiplatform.app.ext.dismissLoadingDialog
import com.obnevel.youqiplatform.app.ext.showLoadingDialog
import me.xiaoyang.base.base.viewmodel.BaseViewModel
import me.xiaoyang.base.network.manager.NetState
import me.xiaoyang.base.network.manager.NetworkStateManager
import java.lang.reflect.ParameterizedType

/**
 * A screen bound to the layout of [getLayoutId], with the view model of its first type argument.
 * onCreate runs initView, then createObserver, then observeStatusBarColor.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    /**
     * Lazy, so the view model is first created by onCreate's loading observers; open, so a screen
     * can supply another.
     */
    open val viewModel: VM by lazy { ViewModelProvider(this)[viewModelClass<VM>()] }

    lateinit var binding: DB

    val appViewModel: AppViewModel get() = App.appViewModel

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun observeStatusBarColor() {}

    open fun onNetworkChanged(netState: NetState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData used in the layout's expressions update the views while this screen is
        // alive.
        binding.lifecycleOwner = this
        // Observed before initView, so a loading request made while the screen sets itself up
        // already shows a dialog.
        viewModel.loadingChange.showDialog.observe(this) { showLoadingDialog(this, it) }
        viewModel.loadingChange.dismissDialog.observe(this) { dismissLoadingDialog() }
        initView(savedInstanceState)
        createObserver()
        observeStatusBarColor()
        NetworkStateManager.netState.observe(this) { onNetworkChanged(it) }
    }
}

/** The class of the first type argument that this screen gives its base class. */
@Suppress("UNCHECKED_CAST")
internal fun <VM> Any.viewModelClass(): Class<VM> =
    (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
