/*
 * Binds one FeedBackEntity to six TextViews of a feedback detail screen. A long bit mask records
 * what changed: setFeedBack ORs in 0x1 and invalidateAll sets 0x2, and each then requests a
 * rebind. executeBindings takes and clears the mask under the object lock. When either bit is set,
 * it reads all six strings from the entity and writes them to their views. The mask is only
 * touched inside synchronized blocks, while the view writes happen outside the lock.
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

import com.obnevel.youqiplatform.data.model.bean.FeedBackEntity;

public class ActivityMineFeedbackDetailBindingImpl extends ActivityMineFeedbackDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView companyNameView;
    @NonNull
    private final TextView contactNameView;
    @NonNull
    private final TextView contactPhoneView;
    @NonNull
    private final TextView emailView;
    @NonNull
    private final TextView createDateView;
    @NonNull
    private final TextView feedbackContentView;
    /**
     * Starts with all bits set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMineFeedbackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 7-slot array that the private constructor casts by index: 0 is the
        // root LinearLayout and 1 to 6 are the text views; no include or id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMineFeedbackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        // Each bound view's tag is cleared once it has been picked up, and setRootTag then links
        // the root view to this binding.
        rootLayout.setTag(null);
        companyNameView = (TextView) bindings[1];
        companyNameView.setTag(null);
        contactNameView = (TextView) bindings[2];
        contactNameView.setTag(null);
        contactPhoneView = (TextView) bindings[3];
        contactPhoneView.setTag(null);
        emailView = (TextView) bindings[4];
        emailView.setTag(null);
        createDateView = (TextView) bindings[5];
        createDateView.setTag(null);
        feedbackContentView = (TextView) bindings[6];
        feedbackContentView.setTag(null);
        setRootTag(root);
        // Schedules the first pass over all six views; without it the views would keep their
        // inflated text until a variable is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside the lock means a setter running during this pass
        // sets its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedBackEntity feedBack = this.feedBack;
        String feedBackCompanyName = null;
        String feedBackCreateDate = null;
        String feedBackFeedbackContent = null;
        String feedBackContactPhone = null;
        String feedBackContactName = null;
        String feedBackEmail = null;

        // 3L covers both the feedBack bit 0x1 and the invalidateAll bit 0x2; for example, after
        // setFeedBack alone the mask is 0x1, and 0x1 & 3 = 1, so the views refresh.
        if ((dirtyFlags & 3L) != 0) {



                // With a null entity all six locals stay null, so every view is given null text.
                if (feedBack != null) {
                    // read feedBack.companyName
                    feedBackCompanyName = feedBack.getCompanyName();
                    // read feedBack.createDate
                    feedBackCreateDate = feedBack.getCreateDate();
                    // read feedBack.feedbackContent
                    feedBackFeedbackContent = feedBack.getFeedbackContent();
                    // read feedBack.contactPhone
                    feedBackContactPhone = feedBack.getContactPhone();
                    // read feedBack.contactName
                    feedBackContactName = feedBack.getContactName();
                    // read feedBack.email
                    feedBackEmail = feedBack.getEmail();
                }
        }
        // Uses the same mask as the reads above, so a view is written only in a pass that actually
        // read its value and never with a skipped null default.
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.companyNameView, feedBackCompanyName);
            TextViewBindingAdapter.setText(this.contactNameView, feedBackContactName);
            TextViewBindingAdapter.setText(this.contactPhoneView, feedBackContactPhone);
            TextViewBindingAdapter.setText(this.emailView, feedBackEmail);
            TextViewBindingAdapter.setText(this.createDateView, feedBackCreateDate);
            TextViewBindingAdapter.setText(this.feedbackContentView, feedBackFeedbackContent);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; 0x2 alone suffices because executeBindings treats it
                // the same as the feedBack bit.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id returns false and changes nothing.
        // A value of the wrong type for id 2 throws ClassCastException at the cast.
        if (2 == variableId) {
            setFeedBack((FeedBackEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeedBack(@Nullable FeedBackEntity feedBack) {
        // Stores the entity, marks bit 0x1, notifies observers of property 2 and requests a
        // rebind; the views change only when executeBindings later runs.
        this.feedBack = feedBack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and there is never a
        // change to react to.
        return false;
    }
    //flag mapping
        // flag 0 (0x1L): feedBack
        // flag 1 (0x2L): null
    // flag mapping end

}
