package com.obnevel.youqiplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnevel.youqiplatform.R;
import com.obnevel.youqiplatform.listeners.IndexedClickListener;
import com.obnevel.youqiplatform.ui.activity.WelcomeActivity;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // These two views are found by resource id, while the tagged root and action view take
        // slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_image, 2);
        sViewsWithIds.put(R.id.copyright_text, 3);
    }

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order is action view, secondary view, root, image, so
        // the slots are passed as 1, 3, 0, 2 to match.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[2]);
        actionView.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so it exists when the first pass attaches it.
        mCallback3 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Setting the handler alone (mask 0x1) does no view work, because the current handler is
        // read at callback time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionView.setOnClickListener(mCallback3);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit executeBindings tests, so this is what triggers attaching
                // the listener.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted; other ids return false, and a wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setClickHandler((WelcomeActivity.NavigateToMainTask) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable WelcomeActivity.NavigateToMainTask clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int _internalCallbackPosition, View _internalCallbackVewId) {
        // localize variables for thread safety
        // clickHandler
        WelcomeActivity.NavigateToMainTask clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // With no handler set, the callback does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.navigateToMain();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //flag mapping
        // flag 0 (0x1L): clickHandler
        // flag 1 (0x2L): null
    // flag mapping end

}
