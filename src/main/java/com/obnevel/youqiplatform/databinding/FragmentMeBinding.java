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

/**
 * Base for the me-page binding, holding the view model and click proxy variables.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    @Bindable
    protected MeViewModel viewModel;
    @Bindable
    protected MeFragment.ProxyClick proxyClick;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final TextView nameText;
    /**
     * Of the nine views passed in, only 您的功能 (kept as listLayout) and nameText are stored.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LinearLayout 您的功能
        , LinearLayout 推荐功能
        , RelativeLayout personInfo
        , TextView 冷却缓存
        , TextView 关于我们
        , TextView nameText
        , TextView 退出登录
        , TextView 登录
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = 您的功能;
        this.nameText = nameText;
    }
    public abstract void setProxyClick(@Nullable MeFragment.ProxyClick proxyClick);
    public abstract void setViewModel(@Nullable MeViewModel viewModel);
}
