/*
 * Shows one application record in seven text views: setApplyEntity stores the entity, sets bit 0x1
 * and requests a rebind. The next executeBindings snapshots the bits and reads the project,
 * company, contact name, phone, email, status and creation date. It converts the numeric status
 * through StatusFormatter.statusText and the date through DateUtils.formatDate, then writes every
 * view. The entity's own fields are not observed, so in-place edits appear only after
 * setApplyEntity or invalidateAll is called again.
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
import com.obnevel.youqiplatform.app.util.StatusFormatter;
import com.obnevel.youqiplatform.data.model.bean.MyApplyEntity;

/**
 * Fills seven text views from one MyApplyEntity. Bit 0x1 marks that applyEntity changed and bit 0x2
 * marks a full refresh; either rebinds every view.
 */
public class ActivityMineApplyDetailBindingImpl extends ActivityMineApplyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView projectNameView;
    @NonNull
    private final TextView companyNameView;
    @NonNull
    private final TextView contactNameView;
    @NonNull
    private final TextView contactPhoneView;
    @NonNull
    private final TextView emailView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView createDateView;
    /**
     * Begins at -1, then the constructor's invalidateAll sets it to 2, so the first pass fills all
     * seven views even before an entity is set.
     */
    private long mDirtyFlags = -1L;

    public ActivityMineApplyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root LinearLayout, then 1 to 7 hold the project name, company,
        // contact name, phone, email, status and creation date views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMineApplyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        projectNameView = (TextView) bindings[1];
        projectNameView.setTag(null);
        companyNameView = (TextView) bindings[2];
        companyNameView.setTag(null);
        contactNameView = (TextView) bindings[3];
        contactNameView.setTag(null);
        contactPhoneView = (TextView) bindings[4];
        contactPhoneView.setTag(null);
        emailView = (TextView) bindings[5];
        emailView.setTag(null);
        statusView = (TextView) bindings[6];
        statusView.setTag(null);
        createDateView = (TextView) bindings[7];
        createDateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under one lock, so bits set by a setter racing this pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyApplyEntity applyEntity = this.applyEntity;
        String applyEntityProjectName = null;
        String applyEntityCompanyName = null;
        String applyEntityContactName = null;
        String applyEntityContactPhone = null;
        String applyEntityEmail = null;
        String formatterStatusApplyEntityStatus = null;
        String formatDateApplyEntityCreateDate = null;
        // Stays 0 when applyEntity is null, and StatusFormatter.statusText is still called with
        // that 0.
        int applyEntityStatus = 0;

        // Mask 3 covers the changed-entity bit 0x1 and the refresh bit 0x2; for example, the first
        // pass sees 2, 2 & 3 is 2, so values are read, all null for a null entity.
        if ((dirtyFlags & 3L) != 0) {
                if (applyEntity != null) {
                    applyEntityProjectName = applyEntity.getProjectName();
                    applyEntityCompanyName = applyEntity.getCompanyName();
                    applyEntityContactName = applyEntity.getContactName();
                    applyEntityContactPhone = applyEntity.getContactPhone();
                    applyEntityEmail = applyEntity.getEmail();
                    applyEntityStatus = applyEntity.getStatus();
                    formatDateApplyEntityCreateDate = applyEntity.getCreateDate();
                }
                formatterStatusApplyEntityStatus = StatusFormatter.statusText(applyEntityStatus);
                // Formatting happens outside the null check, so a null entity passes a null date
                // to formatDate.
                formatDateApplyEntityCreateDate = DateUtils.formatDate(formatDateApplyEntityCreateDate);
        }
        // This uses the same mask as the read step, so views are only written with values read in
        // this pass.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.projectNameView, applyEntityProjectName);
            TextViewBindingAdapter.setText(this.companyNameView, applyEntityCompanyName);
            TextViewBindingAdapter.setText(this.contactNameView, applyEntityContactName);
            TextViewBindingAdapter.setText(this.contactPhoneView, applyEntityContactPhone);
            TextViewBindingAdapter.setText(this.emailView, applyEntityEmail);
            TextViewBindingAdapter.setText(this.statusView, formatterStatusApplyEntityStatus);
            TextViewBindingAdapter.setText(this.createDateView, formatDateApplyEntityCreateDate);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment replaces a pending 0x1, which loses nothing since 0x2 rewrites
                // the same views.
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
        // Only id 2 is accepted, the same id that setApplyEntity passes to notifyPropertyChanged.
        if (2 == variableId) {
            setApplyEntity((MyApplyEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApplyEntity(@Nullable MyApplyEntity applyEntity) {
        this.applyEntity = applyEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero local fields, so no observed field exists to report a
        // change.
        return false;
    }
}
