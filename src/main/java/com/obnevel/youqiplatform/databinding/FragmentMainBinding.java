/*
 * Abstract binding base for a layout holding a bottom navigation bar and a ViewPager2. Its
 * constructor passes only the root and the local field count to ViewDataBinding and keeps neither
 * view.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public abstract class FragmentMainBinding extends ViewDataBinding {
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationViewEx navigation
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
