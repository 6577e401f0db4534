/*
 * Declares a binding type whose only public member is the root ConstraintLayout;
 * ActivityMainBindingImpl supplies that view and the pass logic.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a layout with no variables. It only keeps the root view.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here and final, so it holds the same view for the binding's whole life.
        this.rootLayout = rootLayout;
    }
}
