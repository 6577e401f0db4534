/*
 * Shows one message in four text views: setMessageInfo stores the entity, sets bit 0x1 and
 * requests a rebind. The next executeBindings snapshots the bits, reads title, creation date,
 * receiver company name and content, formats the date through DateUtils.formatDate and writes all
 * four views. The entity's fields are not observed, so editing them in place shows only after
 * setMessageInfo or invalidateAll runs again.
 */
package com.obnevel.youqiplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnevel.youqiplatform.app.util.DateUtils;
import com.obnevel.youqiplatform.data.model.bean.MessageInfoEntity;

/**
 * Fills four text views from one MessageInfoEntity. Bit 0x1 marks that messageInfo changed and bit 0x2
 * marks a full refresh; either rebinds every view.
 */
public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView createDateView;
    @NonNull
    private final TextView companyNameView;
    @NonNull
    private final TextView contentView;
    /**
     * Begins at -1, then the constructor's invalidateAll sets it to 2, so the first pass fills the
     * views.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, and 1 to 4 are the title, date, company and
        // content views in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        createDateView = (TextView) bindings[2];
        createDateView.setTag(null);
        companyNameView = (TextView) bindings[3];
        companyNameView.setTag(null);
        contentView = (TextView) bindings[4];
        contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock keeps a setMessageInfo that lands mid-pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageInfoEntity messageInfo = this.messageInfo;
        String messageInfoTitle = null;
        String formatDateMessageInfoCreateDate = null;
        String messageInfoReceiverCompanyName = null;
        String messageInfoMsgContent = null;

        // Mask 3 joins the changed-entity bit 0x1 and the refresh bit 0x2; for example, after
        // setMessageInfo the flags are 1, 1 & 3 is nonzero, and every view is rewritten.
        if ((dirtyFlags & 3L) != 0) {
                if (messageInfo != null) {
                    // read messageInfo.title, createDate, receiverCompanyName and msgContent
                    messageInfoTitle = messageInfo.getTitle();
                    formatDateMessageInfoCreateDate = messageInfo.getCreateDate();
                    messageInfoReceiverCompanyName = messageInfo.getReceiverCompanyName();
                    messageInfoMsgContent = messageInfo.getMsgContent();
                }
                // Runs even when messageInfo is null, so formatDate then receives null.
                formatDateMessageInfoCreateDate = DateUtils.formatDate(formatDateMessageInfoCreateDate);
        }
        // This uses the same mask as the read step, so views are written only in a pass that also
        // read fresh values.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, messageInfoTitle);
            TextViewBindingAdapter.setText(this.createDateView, formatDateMessageInfoCreateDate);
            TextViewBindingAdapter.setText(this.companyNameView, messageInfoReceiverCompanyName);
            TextViewBindingAdapter.setText(this.contentView, messageInfoMsgContent);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so any pending 0x1 is replaced, which loses
                // nothing since 0x2 rebinds the same views.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, matching the notifyPropertyChanged(2) call in setMessageInfo.
        if (2 == variableId) {
            setMessageInfo((MessageInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageInfo(@Nullable MessageInfoEntity messageInfo) {
        this.messageInfo = messageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero local fields, so nothing observed can mark the binding
        // dirty here.
        return false;
    }
}
