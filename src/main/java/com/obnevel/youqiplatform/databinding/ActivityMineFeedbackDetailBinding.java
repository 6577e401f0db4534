/*
 * Abstract binding for a feedback detail layout: it exposes the root LinearLayout and keeps one
 * bindable FeedBackEntity, whose setter a subclass provides to copy the entity's text fields into
 * views.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnevel.youqiplatform.data.model.bean.FeedBackEntity;

public abstract class ActivityMineFeedbackDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Null until setFeedBack runs; a null entity leaves every bound text view with null text.
     */
    @Bindable
    protected FeedBackEntity feedBack;

    protected ActivityMineFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setFeedBack(@Nullable FeedBackEntity feedBack);

}
