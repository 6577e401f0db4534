/*
 * Declares a binding type whose only public member is the root LinearLayout;
 * ActivityAboutUsBindingImpl supplies that view and the pass logic.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;

/**
 * Binding for a layout with no variables. It only keeps the root view.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final and set only here, so it names the same view for the binding's whole life.
        this.rootLayout = rootLayout;
    }
}
