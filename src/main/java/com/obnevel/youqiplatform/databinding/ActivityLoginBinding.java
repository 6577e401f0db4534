/*
 * Declares the sign-in binding type: the account edit, password edit and login view that the
 * implementation wires, plus two bindable inputs, viewModel and clickProxy, whose abstract setters
 * the implementation uses to set dirty bits and schedule a rebind.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnevel.youqiplatform.ui.activity.login.LoginActivity;
import com.obnevel.youqiplatform.viewmodel.state.LoginViewModel;

/**
 * Binding for the sign-in layout: the account and password edits follow viewModel both ways, and a tap
 * on loginView calls clickProxy.login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final TextView loginView;

    /**
     * Read at the start of every pass and by the text watchers; null leaves both edits without
     * values and drops typed text.
     */
    @Bindable
    protected LoginViewModel viewModel;
    /**
     * Read only when the login view is tapped, never during a pass.
     */
    @Bindable
    protected LoginActivity.LoginClickHandler clickProxy;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText accountEdit
        , EditText passwordEdit
        , TextView loginView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.loginView = loginView;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
    public abstract void setClickProxy(@Nullable LoginActivity.LoginClickHandler clickProxy);

}
