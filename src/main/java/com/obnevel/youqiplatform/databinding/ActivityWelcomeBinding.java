/*
 * Abstract binding for a welcome layout: it exposes the root ConstraintLayout and an action
 * TextView and holds a bindable handler whose navigateToMain the implementation calls from that
 * view's click callback.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnevel.youqiplatform.ui.activity.WelcomeActivity;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView actionView;

    /**
     * Null means the action view's clicks do nothing.
     */
    @Bindable
    protected WelcomeActivity.NavigateToMainTask clickHandler;

    /**
     * Receives four views from the implementation but keeps only actionView and rootLayout as
     * fields.
     */
    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionView
        , TextView secondaryView
        , ConstraintLayout rootLayout
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.rootLayout = rootLayout;
    }

    public abstract void setClickHandler(@Nullable WelcomeActivity.NavigateToMainTask clickHandler);

}
