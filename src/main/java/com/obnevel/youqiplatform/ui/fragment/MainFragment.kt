/*
 * Hosts the main screen, where a ViewPager2 is paired with a BottomNavigationViewEx. Tapping a
 * bottom item switches the page, and each color emitted by MainViewModel is passed, together with
 * the bottom bar, to selectNavItem. Both views are looked up on every access, so they only work
 * while the fragment's view exists.
 */
package com.obnevel.youqiplatform.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseFragment
import com.obnevel.youqiplatform.app.ext.selectNavItem
import com.obnevel.youqiplatform.app.ext.setOnNavItemSelected
import com.obnevel.youqiplatform.app.ext.setupPager
import com.obnevel.youqiplatform.databinding.FragmentMainBinding
import com.obnevel.youqiplatform.viewmodel.state.MainViewModel
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>()  {

    /**
     * These custom getters call requireView() each time, so using them before the view is created
     * or after it is destroyed throws IllegalStateException.
     */
    private val mainViewpager get() = requireView().findViewById<ViewPager2>(R.id.mainViewpager)
    private val mainBottom get() = requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom)


    override fun observeViewModel() {
        viewModel.colorLiveData().observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(color: Int?) {
                // Because of the non-null assertion, a null value posted to colorLiveData throws
                // NullPointerException here.
                selectNavItem(color!!, mainBottom)
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mainViewpager.setupPager(this)
        mainBottom.setOnNavItemSelected {
            when (it) {
                // The page changes without smooth scrolling, and ids other than these two are
                // ignored.
                R.id.mainBottom_one -> mainViewpager.setCurrentItem(0, false)
                R.id.mainBottom_two -> mainViewpager.setCurrentItem(1, false)
            }
        }
        //图标显示原本颜色
        mainBottom.setItemIconTintList(null)
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_main
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
