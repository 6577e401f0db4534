/*
 * Abstract base for the registration screen binding. It holds the bindable view model and the
 * RegisterProxyClick handler and exposes seven views. Several views are stored under field names
 * that differ from their parameter names: nickname becomes accountEdit, pwd becomes passwordEdit,
 * registerView becomes codeText and confirmPwd becomes confirmPasswordEdit.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnevel.youqiplatform.ui.fragment.login.RegisterFrgment;
import com.obnevel.youqiplatform.viewmodel.state.LoginRegisterViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
    @Bindable
    protected LoginRegisterViewModel viewModel;
    @Bindable
    protected RegisterFrgment.RegisterProxyClick proxyClick;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final CheckBox agreeCheck;
    @NonNull
    public final CheckBox showPwdCheck;
    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final EditText confirmPasswordEdit;
    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , CheckBox agreeCheck
        , CheckBox showPwdCheck
        , EditText nickname
        , EditText pwd
        , TextView registerView
        , EditText confirmPwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.agreeCheck = agreeCheck;
        this.showPwdCheck = showPwdCheck;
        this.accountEdit = nickname;
        this.passwordEdit = pwd;
        this.codeText = registerView;
        this.confirmPasswordEdit = confirmPwd;
    }
    /**
     * Subclasses supply these setters, which fill proxyClick and viewModel.
     */
    public abstract void setProxyClick(@Nullable RegisterFrgment.RegisterProxyClick proxyClick);
    public abstract void setViewModel(@Nullable LoginRegisterViewModel viewModel);
}
