/*
 * Abstract base for the message screen binding. It holds the bindable SearchHandler and exposes
 * the root LinearLayout, while the search EditText reaches the constructor but is not kept.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnevel.youqiplatform.ui.fragment.MessageFragment;

public abstract class FragmentMessageBinding extends ViewDataBinding {
    @Bindable
    protected MessageFragment.SearchHandler proxyClick;
    @NonNull
    public final LinearLayout rootLayout;
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchInput
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    /**
     * FragmentMessageBindingImpl implements this by storing the handler and requesting a rebind.
     */
    public abstract void setProxyClick(@Nullable MessageFragment.SearchHandler proxyClick);
}
