/*
 * Gives every page its binding and view model, and reruns its setup each time its view is created.
 * Observers attach to the view's lifecycle, so they end with that view and are attached again with
 * the next one. firstResume is reset with each view, so lazyLoad runs once per view rather than
 * once per page. The view model class comes from the generic superclass, as in BaseActivity.
 */
package com.obnevel.youqiplatform.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obnevel.youqiplatform.app.App
import com.obnevel.youqiplatform.app.event.AppViewModel
import com.obnevel.youqiplatform.app.ext.dismissLoadingDialog
import com.obnevel.youqiplatform.app.ext.showLoadingDialog
import me.xiaoyang.base.base.viewmodel.BaseViewModel
import me.xiaoyang.base.network.manager.NetState
import me.xiaoyang.base.network.manager.NetworkStateManager

/**
 * A page bound to the layout of [getLayoutId], with the view model of its first type argument.
 * Once its view exists it runs initView, then observeViewModel, then initData; lazyLoad runs at the
 * view's first resume. loadData is the page's own reload, which this class never calls.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    open val viewModel: VM by lazy { ViewModelProvider(this)[viewModelClass<VM>()] }

    lateinit var binding: DB

    val appViewModel: AppViewModel get() = App.appViewModel

    /**
     * Throws when the page sits in an activity that is not an AppCompatActivity.
     */
    val hostActivity: AppCompatActivity get() = requireActivity() as AppCompatActivity

    private var firstResume = true

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun observeViewModel() {}

    open fun initData() {}

    open fun lazyLoad() {}

    open fun loadData() {}

    open fun onNetworkChanged(netState: NetState) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view's lifecycle rather than the fragment's, so binding updates stop when the
        // view is destroyed even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        firstResume = true
        viewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoadingDialog(hostActivity, it) }
        viewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoadingDialog() }
        initView(savedInstanceState)
        observeViewModel()
        initData()
        NetworkStateManager.netState.observe(viewLifecycleOwner) { onNetworkChanged(it) }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume after onViewCreated loads; later resumes, such as returning from
        // another screen, do not.
        if (firstResume) {
            firstResume = false
            lazyLoad()
        }
    }
}
