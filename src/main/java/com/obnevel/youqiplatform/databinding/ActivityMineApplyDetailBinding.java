/*
 * Declares the application detail binding type: the root view plus one bindable input,
 * applyEntity, which the implementation spreads over seven text views after formatting its status
 * and date.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnevel.youqiplatform.data.model.bean.MyApplyEntity;

/**
 * Binding for the application detail layout. Set applyEntity through setApplyEntity so that the text
 * views are refreshed on the next binding pass.
 */
public abstract class ActivityMineApplyDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Read directly by each pass; a null entity yields null text for the five plain string fields.
     */
    @Bindable
    protected MyApplyEntity applyEntity;

    protected ActivityMineApplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setApplyEntity(@Nullable MyApplyEntity applyEntity);

}
