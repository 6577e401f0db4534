/*
 * Abstract binding for a layout with no bindable variables and no exposed views; its constructor
 * only passes its arguments up.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDeviceIntelligentBinding extends ViewDataBinding {

    protected FragmentDeviceIntelligentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
