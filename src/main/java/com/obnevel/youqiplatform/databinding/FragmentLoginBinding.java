/*
 * Abstract binding for a login layout. It exposes the login and register text views and holds two
 * bindable values, a LoginActions click handler and a LoginRegisterViewModel. An implementing
 * class must provide the setters for both.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnevel.youqiplatform.ui.fragment.login.LoginFragment;
import com.obnevel.youqiplatform.viewmodel.state.LoginRegisterViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final TextView loginView;
    @NonNull
    public final TextView registerView;

    /**
     * Both bindable fields stay null until their setters run; this class only declares them for
     * the implementation to read.
     */
    @Bindable
    protected LoginFragment.LoginActions clickHandler;
    @Bindable
    protected LoginRegisterViewModel viewModel;

    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView loginView
        , TextView registerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginView = loginView;
        this.registerView = registerView;
    }

    /**
     * Abstract setters, so each implementation decides which dirty bit a change marks and which
     * views it refreshes.
     */
    public abstract void setClickHandler(@Nullable LoginFragment.LoginActions clickHandler);
    public abstract void setViewModel(@Nullable LoginRegisterViewModel viewModel);

}
