/*
 * Declares the message detail binding type, with its root view and one bindable input,
 * messageInfo, which the implementation turns into four text views.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnevel.youqiplatform.data.model.bean.MessageInfoEntity;

/**
 * Binding for the message detail layout. Set messageInfo through setMessageInfo so that the text views
 * are refreshed on the next binding pass.
 */
public abstract class ActivityMessageDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Null is allowed; the implementation then writes null title, company and content text.
     */
    @Bindable
    protected MessageInfoEntity messageInfo;

    protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations record the value and request a rebind, so the views change on that later
     * pass, not during this call.
     */
    public abstract void setMessageInfo(@Nullable MessageInfoEntity messageInfo);

}
