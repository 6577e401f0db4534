/*
 * Abstract binding for a repair detail layout, holding the root LinearLayout, an action TextView
 * and three bindable slots: a click handler, the repair info and the repair document. The
 * implementing class fills two groups of text views from the two entities and sends action-button
 * taps to the handler.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnevel.youqiplatform.data.model.bean.MyRepairInfoEntity;
import com.obnevel.youqiplatform.data.model.bean.RepairDocInfoEntity;
import com.obnevel.youqiplatform.message.MineRepairDetailActivity;

public abstract class ActivityMineRepairDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Read only when the action button's callback fires, not during binding; while it is null,
     * taps do nothing.
     */
    @Bindable
    protected MineRepairDetailActivity.ShowFileAction clickHandler;
    @Bindable
    protected MyRepairInfoEntity repairInfo;
    @Bindable
    protected RepairDocInfoEntity repairDoc;
    /**
     * Public so the hosting screen can reach the button; its click listener is attached during the
     * first full binding pass.
     */
    @NonNull
    public final TextView actionButton;

    protected ActivityMineRepairDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    /**
     * Setters that each mark their own dirty bit in the implementation, so one entity can change
     * without refreshing the other's views.
     */
    public abstract void setClickHandler(@Nullable MineRepairDetailActivity.ShowFileAction clickHandler);

    public abstract void setRepairInfo(@Nullable MyRepairInfoEntity repairInfo);
    public abstract void setRepairDoc(@Nullable RepairDocInfoEntity repairDoc);

}
