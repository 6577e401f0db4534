/*
 * Fills sixteen TextViews of a repair detail screen from two entities and wires the action button
 * to a click handler. Four dirty bits track changes: 0x1 repair info, 0x2 repair document, 0x4
 * click handler and 0x8 full invalidation. executeBindings refreshes the eight info views when 0x1
 * or 0x8 is set and the eight document views when 0x2 or 0x8 is set, so changing one entity does
 * not rewrite the other group. The handler bit drives no view work, because onItemClick reads
 * clickHandler only when it is called.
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
import com.obnevel.youqiplatform.data.model.bean.MyRepairInfoEntity;
import com.obnevel.youqiplatform.data.model.bean.RepairDocInfoEntity;
import com.obnevel.youqiplatform.listeners.IndexedClickListener;
import com.obnevel.youqiplatform.message.MineRepairDetailActivity;

public class ActivityMineRepairDetailBindingImpl extends ActivityMineRepairDetailBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once with this binding as its callback and index 1; it is attached to actionButton
     * only on a full-invalidation pass.
     */
    @Nullable
    private final View.OnClickListener mCallback13;
    @NonNull
    private final TextView codeView;
    @NonNull
    private final TextView machineTypeView;
    @NonNull
    private final TextView teamContactNameView;
    @NonNull
    private final TextView teamContactPhoneView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView userCountView;
    @NonNull
    private final TextView inDateView;
    @NonNull
    private final TextView daysView;
    @NonNull
    private final TextView processDescView;
    @NonNull
    private final TextView companyNameView;
    @NonNull
    private final TextView contactNameView;
    @NonNull
    private final TextView contactPhoneView;
    @NonNull
    private final TextView emailView;
    @NonNull
    private final TextView faultMachineNameView;
    @NonNull
    private final TextView faultDetailsView;
    @NonNull
    private final TextView statusView;
    /**
     * All bits set at the start, so pending bindings are reported until the first pass clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public ActivityMineRepairDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 0 is the root, and 1 to 17 are text views, with slot 6 being the action button
        // passed up to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityMineRepairDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[6]);
        rootLayout.setTag(null);
        codeView = (TextView) bindings[1];
        codeView.setTag(null);
        machineTypeView = (TextView) bindings[10];
        machineTypeView.setTag(null);
        teamContactNameView = (TextView) bindings[11];
        teamContactNameView.setTag(null);
        teamContactPhoneView = (TextView) bindings[12];
        teamContactPhoneView.setTag(null);
        priceView = (TextView) bindings[13];
        priceView.setTag(null);
        userCountView = (TextView) bindings[14];
        userCountView.setTag(null);
        inDateView = (TextView) bindings[15];
        inDateView.setTag(null);
        daysView = (TextView) bindings[16];
        daysView.setTag(null);
        processDescView = (TextView) bindings[17];
        processDescView.setTag(null);
        companyNameView = (TextView) bindings[2];
        companyNameView.setTag(null);
        contactNameView = (TextView) bindings[3];
        contactNameView.setTag(null);
        contactPhoneView = (TextView) bindings[4];
        contactPhoneView.setTag(null);
        emailView = (TextView) bindings[5];
        emailView.setTag(null);
        faultMachineNameView = (TextView) bindings[7];
        faultMachineNameView.setTag(null);
        faultDetailsView = (TextView) bindings[8];
        faultDetailsView.setTag(null);
        statusView = (TextView) bindings[9];
        statusView.setTag(null);
        actionButton.setTag(null);
        setRootTag(root);
        // Must be assigned here, before invalidateAll schedules the pass that attaches it to the
        // button.
        mCallback13 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter that runs while this pass is in progress sets its bit again, so its change is
        // picked up by the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyRepairInfoEntity repairInfo = this.repairInfo;
        RepairDocInfoEntity repairDoc = this.repairDoc;
        String repairInfoCode = null;
        String repairInfoContactPhone = null;
        String repairInfoFaultDetails = null;
        String repairInfoCompanyName = null;
        String repairInfoFaultMachineName = null;
        String repairInfoEmail = null;
        String repairInfoContactName = null;
        String formatterStatusRepairInfoStatus = null;
        // Primitive default: with a null repairInfo, the status handed to StatusFormatter is 0.
        int repairInfoStatus = 0;
        String repairDocTeamContactName = null;
        String stringValueOfRepairDocDays = null;
        String stringValueOfRepairDocUserCnt = null;
        String formatDateRepairDocInDate = null;
        String repairDocMachineTypeName = null;
        String repairDocTeamContactPhone = null;
        String repairDocProcessDesc = null;
        String stringValueOfRepairDocPrice = null;
        // With a null repairDoc these stay 0 and are rendered as the text "0", not as empty text.
        int repairDocDays = 0;
        int repairDocUserCnt = 0;
        String repairDocInDate = null;
        String repairDocPrice = null;

        // 0x9 = 0x1 | 0x8, meaning repair info changed or everything was invalidated. For example,
        // after setRepairDoc alone the mask is 0x2, and 0x2 & 0x9 = 0, so this group is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null repairInfo leaves the seven strings null, but StatusFormatter.statusText
                // is still called with status 0, so the status view shows whatever that call
                // returns for 0.
                if (repairInfo != null) {
                    // read repairInfo.code
                    repairInfoCode = repairInfo.getCode();
                    // read repairInfo.contactPhone
                    repairInfoContactPhone = repairInfo.getContactPhone();
                    // read repairInfo.faultDetails
                    repairInfoFaultDetails = repairInfo.getFaultDetails();
                    // read repairInfo.companyName
                    repairInfoCompanyName = repairInfo.getCompanyName();
                    // read repairInfo.status
                    repairInfoStatus = repairInfo.getStatus();
                    // read repairInfo.faultMachineName
                    repairInfoFaultMachineName = repairInfo.getFaultMachineName();
                    // read repairInfo.email
                    repairInfoEmail = repairInfo.getEmail();
                    // read repairInfo.contactName
                    repairInfoContactName = repairInfo.getContactName();
                }


                // read StatusFormatter.statusText(repairInfo.status)
                formatterStatusRepairInfoStatus = StatusFormatter.statusText(repairInfoStatus);
        }
        // 0xa = 0x2 | 0x8, meaning the repair document changed or a full invalidation happened.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null repairDoc passes a null inDate to DateUtils.formatDate, turns the null
                // price into the empty string and leaves days and user count at "0".
                if (repairDoc != null) {
                    // read repairDoc.teamContactName
                    repairDocTeamContactName = repairDoc.getTeamContactName();
                    // read repairDoc.machineTypeName
                    repairDocMachineTypeName = repairDoc.getMachineTypeName();
                    // read repairDoc.days
                    repairDocDays = repairDoc.getDays();
                    // read repairDoc.userCnt
                    repairDocUserCnt = repairDoc.getUserCnt();
                    // read repairDoc.inDate
                    repairDocInDate = repairDoc.getInDate();
                    // read repairDoc.teamContactPhone
                    repairDocTeamContactPhone = repairDoc.getTeamContactPhone();
                    // read repairDoc.processDesc
                    repairDocProcessDesc = repairDoc.getProcessDesc();
                    // read repairDoc.price
                    repairDocPrice = repairDoc.getPrice();
                }


                // read String.valueOf(repairDoc.days)
                stringValueOfRepairDocDays = String.valueOf(repairDocDays);
                // read String.valueOf(repairDoc.userCnt)
                stringValueOfRepairDocUserCnt = String.valueOf(repairDocUserCnt);
                // read DateUtils.formatDate(repairDoc.inDate)
                formatDateRepairDocInDate = DateUtils.formatDate(repairDocInDate);
                // read repairDoc.price, empty while it is null
                stringValueOfRepairDocPrice = repairDocPrice != null ? repairDocPrice : "";
        }
        // Same mask as the reads, so these views are only written in a pass that read fresh values
        // for them.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.codeView, repairInfoCode);
            TextViewBindingAdapter.setText(this.companyNameView, repairInfoCompanyName);
            TextViewBindingAdapter.setText(this.contactNameView, repairInfoContactName);
            TextViewBindingAdapter.setText(this.contactPhoneView, repairInfoContactPhone);
            TextViewBindingAdapter.setText(this.emailView, repairInfoEmail);
            TextViewBindingAdapter.setText(this.faultMachineNameView, repairInfoFaultMachineName);
            TextViewBindingAdapter.setText(this.faultDetailsView, repairInfoFaultDetails);
            // The status view gets the text returned by StatusFormatter, not the raw status
            // number.
            TextViewBindingAdapter.setText(this.statusView, formatterStatusRepairInfoStatus);
        }
        // Same mask as the document reads, for the same reason as the info group.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.machineTypeView, repairDocMachineTypeName);
            TextViewBindingAdapter.setText(this.teamContactNameView, repairDocTeamContactName);
            TextViewBindingAdapter.setText(this.teamContactPhoneView, repairDocTeamContactPhone);
            TextViewBindingAdapter.setText(this.priceView, stringValueOfRepairDocPrice);
            TextViewBindingAdapter.setText(this.userCountView, stringValueOfRepairDocUserCnt);
            TextViewBindingAdapter.setText(this.inDateView, formatDateRepairDocInDate);
            TextViewBindingAdapter.setText(this.daysView, stringValueOfRepairDocDays);
            TextViewBindingAdapter.setText(this.processDescView, repairDocProcessDesc);
        }
        // Only full invalidation attaches the listener. The listener object never changes, so
        // entity and handler updates skip this step.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mCallback13);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x8 is enough, since it is part of both the 0x9 and 0xa masks and
                // also triggers the listener step.
                mDirtyFlags = 0x8L;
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
        // Ids map as 2 to repair info, 3 to repair document and 1 to click handler; any other id
        // returns false. A value of the wrong type for a known id throws ClassCastException.
        if (2 == variableId) {
            setRepairInfo((MyRepairInfoEntity) variable);
        }
        else if (3 == variableId) {
            setRepairDoc((RepairDocInfoEntity) variable);
        }
        else if (1 == variableId) {
            setClickHandler((MineRepairDetailActivity.ShowFileAction) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable MineRepairDetailActivity.ShowFileAction clickHandler) {
        // Bit 0x4 is recorded, but executeBindings has no branch for it alone, so the rebind
        // requested here writes no views; the new handler is used at the next callback.
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setRepairInfo(@Nullable MyRepairInfoEntity repairInfo) {
        // Marks 0x1, so the next pass refreshes only the eight repair-info views.
        this.repairInfo = repairInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setRepairDoc(@Nullable RepairDocInfoEntity repairDoc) {
        // Marks 0x2, so the next pass refreshes only the eight document views.
        this.repairDoc = repairDoc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Callback for the button listener built with index 1. The handler is copied to a local once,
     * so the null check and the call use the same reference even if setClickHandler runs in
     * between; the position and view arguments are not consulted.
     */
    @Override
    public final void onItemClick(int _internalCallbackPosition, View _internalCallbackVewId) {
        // localize variables for thread safety
        // clickHandler
        MineRepairDetailActivity.ShowFileAction clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // With no handler set, the callback returns without doing anything.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.showFileDialog();
        }
    }

    /**
     * No observable fields are tracked, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //flag mapping
        // flag 0 (0x1L): repairInfo
        // flag 1 (0x2L): repairDoc
        // flag 2 (0x4L): clickHandler
        // flag 3 (0x8L): null
    // flag mapping end

}
