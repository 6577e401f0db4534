/*
 * Binds a form of three text fields, two check boxes, an image and a text view to a
 * LoginRegisterViewModel and a RegisterProxyClick. Setters and observable-change handlers only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock, then refreshes only the views whose inputs changed. Three inverse listeners
 * copy edits from accountEdit, passwordEdit and confirmPasswordEdit back into the view model,
 * closing a two-way loop with the setText calls. Two indexed click listeners route taps on
 * avatarImage and codeText to onItemClick, which calls into proxyClick.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnevel.youqiplatform.listeners.IndexedClickListener;
import com.obnevel.youqiplatform.viewmodel.state.LoginRegisterViewModel;

import me.xiaoyang.base.callback.databind.BooleanObservableField;
import me.xiaoyang.base.callback.databind.StringObservableField;
import me.xiaoyang.base.callback.livedata.StringLiveData;

/**
 * Implements ClickCallback so the two IndexedClickListener instances built in the constructor can
 * hand their clicks back to this binding, tagged with their id.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements IndexedClickListener.ClickCallback {

    /**
     * Both tables are null: mapBindings gets no included layouts and no id-to-slot entries for
     * this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 of the mapped views, the layout root; it holds no binding expression and only has its
     * tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor with ids 2 and 1; onItemClick switches on that id to decide
     * which proxyClick method to call.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        // Called by the text watcher that executeBindings attaches to accountEdit on a full
        // rebind. It copies the current text into viewModel.firstInput and does nothing when
        // viewModel or firstInput is null. The set fires onFirstInputChanged, and the later
        // setText on accountEdit is skipped by TextViewBindingAdapter when the text already
        // matches, so the loop stops after one round.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstInput.get()
            //         is viewModel.firstInput.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountEdit);
            // localize variables for thread safety
            // viewModel
            LoginRegisterViewModel viewModel = FragmentRegisterBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstInput != null
            boolean viewModelFirstInputJavaLangObjectNull = false;
            // viewModel.firstInput
            me.xiaoyang.base.callback.databind.StringObservableField viewModelFirstInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFirstInput = viewModel.getFirstInput();

                viewModelFirstInputJavaLangObjectNull = (viewModelFirstInput) != (null);
                if (viewModelFirstInputJavaLangObjectNull) {

                    viewModelFirstInput.set((((java.lang.String) callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        // Same write-back for passwordEdit into viewModel.secondInput; that change raises bit 0x1
        // and so also refreshes showPwdCheck's visibility.
        @Override
        public void onChange() {
            // Inverse of viewModel.secondInput.get()
            //         is viewModel.secondInput.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewModel
            LoginRegisterViewModel viewModel = FragmentRegisterBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.secondInput != null
            boolean viewModelSecondInputJavaLangObjectNull = false;
            // viewModel.secondInput
            me.xiaoyang.base.callback.databind.StringObservableField viewModelSecondInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSecondInput = viewModel.getSecondInput();

                viewModelSecondInputJavaLangObjectNull = (viewModelSecondInput) != (null);
                if (viewModelSecondInputJavaLangObjectNull) {

                    viewModelSecondInput.set((((java.lang.String) callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener liveInputListener = new InverseBindingListener() {
        // Write-back for confirmPasswordEdit into the StringLiveData from getInputText, through
        // setValue, which LiveData only allows on the main thread; text watchers are called on it.
        @Override
        public void onChange() {
            // Inverse of viewModel.liveInput.getValue()
            //         is viewModel.liveInput.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            // localize variables for thread safety
            // viewModel.liveInput != null
            boolean viewModelLiveInputJavaLangObjectNull = false;
            // viewModel.liveInput
            me.xiaoyang.base.callback.livedata.StringLiveData viewModelLiveInput = null;
            // viewModel
            LoginRegisterViewModel viewModel = FragmentRegisterBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLiveInput = viewModel.getInputText();

                viewModelLiveInputJavaLangObjectNull = (viewModelLiveInput) != (null);
                if (viewModelLiveInputJavaLangObjectNull) {

                    viewModelLiveInput.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots: index 0 is the root LinearLayout and 1 to 7 are
        // the child views passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, ids 0 to 4, shared by updateRegistration and
        // onFieldChange: 0 secondInput, 1 secondShowPwd, 2 liveInput, 3 firstShowPwd, 4
        // firstInput.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            );
        // Each view's tag is cleared once mapBindings has used it to place the view in its slot.
        this.avatarImage.setTag(null);
        this.agreeCheck.setTag(null);
        this.accountEdit.setTag(null);
        this.codeText.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEdit.setTag(null);
        this.showPwdCheck.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        // Schedules the first pass with the full-rebind bit so every view gets its initial values
        // and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x100 rather than ORing. Every mask tested in executeBindings
        // includes 0x100, so the next pass recomputes everything and attaches the watchers and
        // click listeners.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is until executeBindings has taken and cleared
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 4 view, 1 proxyClick, 5 viewModel. Any other id returns
        // false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (4 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setProxyClick((com.obnevel.youqiplatform.ui.fragment.login.RegisterFrgment.RegisterProxyClick) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.obnevel.youqiplatform.viewmodel.state.LoginRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable android.view.View View) {
    }
    @Override
    public void setProxyClick(@Nullable com.obnevel.youqiplatform.ui.fragment.login.RegisterFrgment.RegisterProxyClick ProxyClick) {
        // Sets bit 0x40, which only the checked-change listener block tests. The click callbacks
        // read proxyClick directly at click time and need no rebind.
        this.proxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obnevel.youqiplatform.viewmodel.state.LoginRegisterViewModel ViewModel) {
        // Sets bit 0x80, which is in the mask of all five view-model blocks, so a new view model
        // re-reads and re-registers each field. For example, flags 0x80 pass the 0x181, 0x182,
        // 0x184, 0x188 and 0x190 tests but fail 0x140.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the slot given to
        // updateRegistration, and a true result makes the runtime schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onSecondInputChanged((me.xiaoyang.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onSecondPwdShowChanged((me.xiaoyang.base.callback.databind.BooleanObservableField) object, fieldId);
            case 2 :
                return onLiveInputChanged((me.xiaoyang.base.callback.livedata.StringLiveData) object, fieldId);
            case 3 :
                return onFirstPwdShowChanged((me.xiaoyang.base.callback.databind.BooleanObservableField) object, fieldId);
            case 4 :
                return onFirstInputChanged((me.xiaoyang.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks only its own bit, and only for fieldId 0; any other fieldId returns
     * false and leaves the flags alone. The bits are firstShowPwd 0x8, secondShowPwd 0x2,
     * firstInput 0x10, secondInput 0x1 and liveInput 0x4.
     */
    private boolean onFirstPwdShowChanged(me.xiaoyang.base.callback.databind.BooleanObservableField ViewModelFirstShowPwd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondPwdShowChanged(me.xiaoyang.base.callback.databind.BooleanObservableField ViewModelSecondShowPwd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstInputChanged(me.xiaoyang.base.callback.databind.StringObservableField ViewModelFirstInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondInputChanged(me.xiaoyang.base.callback.databind.StringObservableField ViewModelSecondInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLiveInputChanged(me.xiaoyang.base.callback.livedata.StringLiveData ViewModelLiveInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags inside the lock means a change that arrives mid-pass
        // sets fresh bits and gets its own pass instead of being lost. Each block then runs when
        // its mask meets the copy; for example, 0x181 is secondInput 0x1, viewModel 0x80 and full
        // rebind 0x100.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null viewModel or field: null text and false booleans. Each int
        // visibility is always assigned inside the block whose mask also guards the setVisibility
        // that reads it.
        java.lang.String viewModelSecondInputJavaLangObjectNullviewModelSecondInputGet = null;
        boolean viewModelFirstShowPwdGet = false;
        java.lang.String viewModelLiveInputGetValue = null;
        int viewModelSecondInputJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean viewModelSecondShowPwdGet = false;
        java.lang.String viewModelFirstInputGet = null;
        int viewModelFirstInputGetLengthInt0ViewVISIBLEViewGONE = 0;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelFirstListener = null;
        int viewModelLiveInputGetValueLengthInt0ViewVISIBLEViewGONE = 0;
        com.obnevel.youqiplatform.ui.fragment.login.RegisterFrgment.RegisterProxyClick proxyClick = this.proxyClick;
        com.obnevel.youqiplatform.viewmodel.state.LoginRegisterViewModel viewModel = FragmentRegisterBindingImpl.this.viewModel;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelSecondListener = null;

        // Passing null to updateRegistration, when viewModel or its field is null, drops whatever
        // observer was left in slot 0.
        if ((dirtyFlags & 0x181L) != 0) {
            StringObservableField viewModelSecondInput = null;
            if (viewModel != null) {
                // read viewModel.secondInput
                viewModelSecondInput = viewModel.getSecondInput();
            }
            updateRegistration(0, viewModelSecondInput);
            if (viewModelSecondInput != null) {
                // read viewModel.secondInput.get()
                viewModelSecondInputJavaLangObjectNullviewModelSecondInputGet = viewModelSecondInput.get();
            }

            // Length stays 0 for a null string, so null and "" both give GONE, while "abc" gives
            // length 3 and VISIBLE.
            int viewModelSecondInputJavaLangObjectNullviewModelSecondInputGetLength = 0;
            // read viewModel.secondInput.get() != null
            boolean viewModelSecondInputJavaLangObjectNull = (viewModelSecondInputJavaLangObjectNullviewModelSecondInputGet) != (null);
            if (viewModelSecondInputJavaLangObjectNull) {
                // read viewModel.secondInput.get().length()
                viewModelSecondInputJavaLangObjectNullviewModelSecondInputGetLength = viewModelSecondInputJavaLangObjectNullviewModelSecondInputGet.length();
            }
            // read viewModel.secondInput.get().length() > 0
            boolean viewModelSecondInputJavaLangObjectNullviewModelSecondInputGetLengthInt0 = (viewModelSecondInputJavaLangObjectNullviewModelSecondInputGetLength) > (0);
            if((dirtyFlags & 0x181L) != 0) {
                if(viewModelSecondInputJavaLangObjectNullviewModelSecondInputGetLengthInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read viewModel.secondInput.get().length() > 0 ? View.VISIBLE : View.GONE
            viewModelSecondInputJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelSecondInputJavaLangObjectNullviewModelSecondInputGetLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns a missing field or a null Boolean into false, so the password flag
        // defaults to false.
        if (((dirtyFlags & 0x182L) != 0)) {
            BooleanObservableField viewModelSecondShowPwd = null;
            if (viewModel != null) {
                // read viewModel.secondShowPwd
                viewModelSecondShowPwd = viewModel.getSecondShowPwd();
            }
            updateRegistration(1, viewModelSecondShowPwd);
            // read viewModel.secondShowPwd.get()
            viewModelSecondShowPwdGet = ViewDataBinding.safeUnbox(viewModelSecondShowPwd != null ? viewModelSecondShowPwd.get() : null);
        }
        // Slot 2 is LiveData and uses updateLiveDataRegistration, which observes through the
        // binding's lifecycle owner. Without an owner set, later setValue calls never reach
        // onLiveInputChanged.
        if ((dirtyFlags & 0x184L) != 0) {
            StringLiveData viewModelLiveInput = null;
            if (viewModel != null) {
                // read viewModel.liveInput
                viewModelLiveInput = viewModel.getInputText();
            }
            updateLiveDataRegistration(2, viewModelLiveInput);
            if (viewModelLiveInput != null) {
                // read viewModel.liveInput.getValue()
                viewModelLiveInputGetValue = viewModelLiveInput.getValue();
            }

            int viewModelLiveInputGetValueLength = 0;
            // read viewModel.liveInput.getValue() != null
            boolean viewModelLiveInputJavaLangObjectNull = (viewModelLiveInputGetValue) != (null);
            if (viewModelLiveInputJavaLangObjectNull) {
                // read viewModel.liveInput.getValue().length()
                viewModelLiveInputGetValueLength = viewModelLiveInputGetValue.length();
            }
            // read viewModel.liveInput.getValue().length() > 0
            boolean viewModelLiveInputGetValueLengthInt0 = (viewModelLiveInputGetValueLength) > (0);
            if((dirtyFlags & 0x184L) != 0) {
                if(viewModelLiveInputGetValueLengthInt0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read viewModel.liveInput.getValue().length() > 0 ? View.VISIBLE : View.GONE
            viewModelLiveInputGetValueLengthInt0ViewVISIBLEViewGONE = ((viewModelLiveInputGetValueLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BooleanObservableField viewModelFirstShowPwd = null;
            if (viewModel != null) {
                // read viewModel.firstShowPwd
                viewModelFirstShowPwd = viewModel.getFirstShowPwd();
            }
            updateRegistration(3, viewModelFirstShowPwd);
            // read viewModel.firstShowPwd.get()
            viewModelFirstShowPwdGet = ViewDataBinding.safeUnbox(viewModelFirstShowPwd != null ? viewModelFirstShowPwd.get() : null);
        }
        // firstInput feeds both accountEdit's text and agreeCheck's visibility; null or empty text
        // hides agreeCheck.
        if ((dirtyFlags & 0x190L) != 0) {
            StringObservableField viewModelFirstInput = null;
            if (viewModel != null) {
                // read viewModel.firstInput
                viewModelFirstInput = viewModel.getFirstInput();
            }
            updateRegistration(4, viewModelFirstInput);
            if (viewModelFirstInput != null) {
                // read viewModel.firstInput.get()
                viewModelFirstInputGet = viewModelFirstInput.get();
            }

            int viewModelFirstInputGetLength = 0;
            // read viewModel.firstInput.get() != null
            boolean viewModelFirstInputJavaLangObjectNull = (viewModelFirstInputGet) != (null);
            if (viewModelFirstInputJavaLangObjectNull) {
                // read viewModel.firstInput.get().length()
                viewModelFirstInputGetLength = viewModelFirstInputGet.length();
            }
            // read viewModel.firstInput.get().length() > 0
            boolean viewModelFirstInputGetLengthInt0 = (viewModelFirstInputGetLength) > (0);
            if((dirtyFlags & 0x190L) != 0) {
                if(viewModelFirstInputGetLengthInt0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read viewModel.firstInput.get().length() > 0 ? View.VISIBLE : View.GONE
            viewModelFirstInputGetLengthInt0ViewVISIBLEViewGONE = ((viewModelFirstInputGetLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When proxyClick is null both listeners stay null and are still passed to the adapter
        // below.
        if ((dirtyFlags & 0x140L) != 0) {
            if (proxyClick != null) {
                // read proxyClick's checked-change listeners
                viewModelFirstListener = proxyClick.getFirstCheckListener();
                viewModelSecondListener = proxyClick.getSecondCheckListener();
            }
        }
        // Runs for a new proxyClick (0x40) or a full rebind (0x100), never for view-model changes
        // alone.
        if ((dirtyFlags & 0x140L) != 0) {
            com.obnevel.youqiplatform.data.bindadapter.CustomBindAdapter.checkChange(this.agreeCheck, viewModelFirstListener);
            com.obnevel.youqiplatform.data.bindadapter.CustomBindAdapter.checkChange(this.showPwdCheck, viewModelSecondListener);
        }
        // Click listeners and text watchers depend on no variable, so they are attached only on a
        // full rebind. The click callbacks read proxyClick at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.avatarImage.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            this.codeText.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, liveInputListener);
        }
        // agreeCheck is shown only while the bound firstInput text is non-empty.
        if ((dirtyFlags & 0x190L) != 0) {
            this.agreeCheck.setVisibility(viewModelFirstInputGetLengthInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, viewModelFirstInputGet);
        }
        // avatarImage's visibility follows the length of the LiveData text shown in
        // confirmPasswordEdit.
        if ((dirtyFlags & 0x184L) != 0) {
            this.avatarImage.setVisibility(viewModelLiveInputGetValueLengthInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelLiveInputGetValue);
        }
        // showPwdCheck's visibility follows the length of the bound secondInput text shown in
        // passwordEdit.
        if ((dirtyFlags & 0x181L) != 0) {
            this.showPwdCheck.setVisibility(viewModelSecondInputJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelSecondInputJavaLangObjectNullviewModelSecondInputGet);
        }
        // firstShowPwd goes to CustomBindAdapter.showPwd for accountEdit; secondShowPwd goes below
        // for passwordEdit.
        if ((dirtyFlags & 0x188L) != 0) {
            com.obnevel.youqiplatform.data.bindadapter.CustomBindAdapter.showPwd(this.accountEdit, viewModelFirstShowPwdGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            com.obnevel.youqiplatform.data.bindadapter.CustomBindAdapter.showPwd(this.passwordEdit, viewModelSecondShowPwdGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxyClick != null
        boolean proxyClickJavaLangObjectNull = false;
        // proxyClick
        com.obnevel.youqiplatform.ui.fragment.login.RegisterFrgment.RegisterProxyClick proxyClick = this.proxyClick;

        // proxyClick is read when the click happens, so a later setProxyClick takes effect
        // without rebinding. A null proxyClick ignores the click.
        switch(sourceId) {
            // Id 2 is mCallback2, attached to codeText, and calls placeholder.
            case 2: {
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    // proxyClick.placeholder()
                    proxyClick.placeholder();
                }
                break;
            }
            // Id 1 is mCallback1, attached to avatarImage, and calls clearInput.
            case 1: {
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    // proxyClick.clearInput()
                    proxyClick.clearInput();
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
