/*
 * Abstract base for the profile screen binding. It holds the bindable view model and the
 * ProxyClick handler that the implementation's setters fill, and it exposes the about-us layout
 * and the logout text as fields. The implementation passes all nine of its mapped views to the
 * constructor.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnevel.youqiplatform.ui.fragment.me.MeFragment;
import com.obnevel.youqiplatform.viewmodel.state.MeViewModel;

public abstract class FragmentMeBinding extends ViewDataBinding {
    @Bindable
    protected MeViewModel viewModel;
    @Bindable
    protected MeFragment.ProxyClick proxyClick;
    @NonNull
    public final LinearLayout aboutUsLayout;
    @NonNull
    public final TextView logoutText;
    /**
     * Of the nine views passed in, only aboutUsLayout and logoutText are stored.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , LinearLayout aboutUsLayout
        , LinearLayout settingLayout
        , RelativeLayout personInfo
        , TextView cacheSizeText
        , TextView versionText
        , TextView logoutText
        , TextView logoutHint
        , TextView loginText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUsLayout = aboutUsLayout;
        this.logoutText = logoutText;
    }
    /**
     * FragmentMeBindingImpl implements both setters by storing the value, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setProxyClick(@Nullable MeFragment.ProxyClick proxyClick);
    public abstract void setViewModel(@Nullable MeViewModel viewModel);
}
