/*
 * Base type for the web layout binding; the constructor takes the progresslayout LinearLayout
 * along with the binding component, root and slot count.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;

public abstract class FragmentWebBinding extends androidx.databinding.ViewDataBinding {

    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout progresslayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
