/*
 * Binds the login form to a LoginRegisterViewModel and a LoginActions handler in both directions.
 * The account, password and show-password observables are registered as local fields 0 to 2. A
 * change in one of them, or a call to a setter, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock and then redoes only the view updates
 * they cover. Text typed into the two EditTexts flows back into the view model through the two
 * inverse listeners, and clicks reach the handler through index-numbered listeners whose numbers
 * select the branch in resolve and onItemClick.
 */
package com.obnevel.youqiplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.obnevel.youqiplatform.listeners.IndexedClickListener;
import com.obnevel.youqiplatform.listeners.IndexedInvoker;
import com.obnevel.youqiplatform.data.bindadapter.CustomBindAdapter;
import com.obnevel.youqiplatform.ui.fragment.login.LoginFragment;
import com.obnevel.youqiplatform.viewmodel.state.LoginRegisterViewModel;

import kotlin.Unit;

import me.xiaoyang.base.callback.databind.BooleanObservableField;
import me.xiaoyang.base.callback.databind.StringObservableField;
import me.xiaoyang.base.callback.livedata.StringLiveData;

/**
 * One object serves as the index resolver for the login invoker and as the click callback for the
 * register and clear-account listeners, so all three actions are dispatched here by index.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements IndexedInvoker.IndexResolver, IndexedClickListener.ClickCallback {

    /**
     * Both statics are null, so mapBindings receives no included layouts and no id-to-slot map for
     * this layout.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    /**
     * Bits: 0x1 account, 0x2 password, 0x4 show-password observable, 0x10 click handler, 0x20 view
     * model, 0x40 full rebind. It starts at -1, but the constructor's invalidateAll replaces that
     * with 0x40.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText accountEdit;
    @NonNull
    private final ImageView clearIcon;
    @NonNull
    private final EditText passwordEdit;
    @NonNull
    private final CheckBox showPwdCheck;
    @Nullable
    private final kotlin.jvm.functions.Function0<Unit> loginAction;
    @Nullable
    private final View.OnClickListener registerClick;
    @Nullable
    private final View.OnClickListener clearAccountClick;
    /**
     * Attached to the account EditText in executeBindings. On each edit it copies the text into
     * viewModel.getAccount() through setValue, and does nothing while the view model or its
     * account holder is null.
     */
    private InverseBindingListener accountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited account text back to the view model
            String textString = TextViewBindingAdapter.getTextString(accountEdit);
            // viewModel.accountLiveData != null
            boolean viewModelAccountLiveDataJavaLangObjectNull = false;
            // viewModel.accountLiveData
            MutableLiveData<String> viewModelAccountLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginRegisterViewModel viewModel = FragmentLoginBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAccountLiveData = viewModel.getAccount();

                viewModelAccountLiveDataJavaLangObjectNull = (viewModelAccountLiveData) != (null);
                if (viewModelAccountLiveDataJavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread, which is where EditText
                    // text-change callbacks arrive.
                    viewModelAccountLiveData.setValue(((java.lang.String) textString));
                }
            }
        }
    };
    /**
     * Does the same write-back for the password EditText, but into an ObservableField through set.
     * A new value notifies local field 1, which sets bit 0x2 and so sends the value through the
     * next rebind.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited password text back to the view model
            String textString = TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel.passwordData
            ObservableField<String> viewModelPasswordData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordData != null
            boolean viewModelPasswordDataJavaLangObjectNull = false;
            // viewModel
            LoginRegisterViewModel viewModel = FragmentLoginBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPasswordData = viewModel.getPassword();

                viewModelPasswordDataJavaLangObjectNull = (viewModelPasswordData) != (null);
                if (viewModelPasswordDataJavaLangObjectNull) {
                    viewModelPasswordData.set(((java.lang.String) textString));
                }
            }
        }
    };


    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 the root layout, 1 account, 2 clear icon, 3 password, 4
        // check box, and 5 and 6 the TextViews passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the account, password and show-password observables,
        // which are registered as ids 0, 1 and 2.
        super(bindingComponent, root, 3
                , ((TextView) bindings[5])
                , ((TextView) bindings[6])
        );
        this.loginView.setTag(null);
        this.registerView.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.accountEdit = ((EditText) bindings[1]);
        this.accountEdit.setTag(null);
        this.clearIcon = ((ImageView) bindings[2]);
        this.clearIcon.setTag(null);
        this.passwordEdit = ((EditText) bindings[3]);
        this.passwordEdit.setTag(null);
        this.showPwdCheck = ((CheckBox) bindings[4]);
        this.showPwdCheck.setTag(null);
        setRootTag(root);
        // listeners
        loginAction = new IndexedInvoker(this, 2);
        registerClick = new IndexedClickListener(this, 3);
        clearAccountClick = new IndexedClickListener(this, 1);
        // Marks everything dirty with 0x40, so the first executeBindings attaches the listeners
        // and reads every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and field callbacks use to write
        // them.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone is enough: every mask tested in
            // executeBindings includes it.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings (0 account, 1 password, 2 show-password). Each cast assumes its slot
        // holds that type.
        switch (localFieldId) {
            case 0:
                return onAccountLiveDataChange((me.xiaoyang.base.callback.livedata.StringLiveData) object, fieldId);
            case 1:
                return onPasswordFieldChange((me.xiaoyang.base.callback.databind.StringObservableField) object, fieldId);
            case 2:
                return onShowPwdFieldChange((me.xiaoyang.base.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onAccountLiveDataChange(me.xiaoyang.base.callback.livedata.StringLiveData AccountLiveData, int fieldId) {
        // Only fieldId 0, the whole-value change, is handled. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordFieldChange(me.xiaoyang.base.callback.databind.StringObservableField PasswordData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPwdFieldChange(me.xiaoyang.base.callback.databind.BooleanObservableField ShowPwdField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 4, 1 and 5 select view, click handler and view model. Any other id returns false, so
        // the caller learns this layout has no such variable.
        boolean variableSet = true;
        if (4 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClickHandler((com.obnevel.youqiplatform.ui.fragment.login.LoginFragment.LoginActions) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.obnevel.youqiplatform.viewmodel.state.LoginRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // the view variable is not used by any binding expression
    public void setView(@Nullable android.view.View View) {
    }
    @Override
    public void setClickHandler(@Nullable com.obnevel.youqiplatform.ui.fragment.login.LoginFragment.LoginActions ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // 0x10 feeds only the 0x50 mask, so a new handler has its checked listener re-read
            // without the text fields being touched.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obnevel.youqiplatform.viewmodel.state.LoginRegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every value mask (0x61, 0x62, 0x64), so a new view model
            // re-registers all three observables and refreshes every field.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // updates below run sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obnevel.youqiplatform.ui.fragment.login.LoginFragment.LoginActions handler = clickHandler;
        com.obnevel.youqiplatform.viewmodel.state.LoginRegisterViewModel viewModel = FragmentLoginBindingImpl.this.viewModel;
        // read handler::getCheckedListener
        CompoundButton.OnCheckedChangeListener handlerCheckedListener = (dirtyFlags & 0x50L) != 0 && handler != null ? handler.getCheckedListener() : null;
        int clearIconVisibility = 0;
        java.lang.String AccountLiveDataGetValue;
        java.lang.String PasswordDataGet;
        int showPwdCheckVisibility;
        boolean ShowPwdFieldGet;

        // 0x67 covers the three observables plus view model and full rebind, so a pass triggered
        // only by the handler (0x10) skips every view model read.
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                StringLiveData AccountLiveData = null;
                if (viewModel != null) {
                    // read viewModel.accountLiveData
                    AccountLiveData = viewModel.getAccount();
                }
                // Points slot 0 at the current account holder in place of its previous
                // registration, so later account changes come through onFieldChange case 0.
                // Passing null leaves the slot unobserved.
                updateLiveDataRegistration(0, AccountLiveData);

                AccountLiveDataGetValue = null;
                if (AccountLiveData != null) {
                    // read viewModel.accountLiveData.value
                    AccountLiveDataGetValue = AccountLiveData.getValue();
                }

                // A null value counts as length 0, so both null and "" give false and hide the
                // icon, while "a" gives true.
                boolean hasAccount = (AccountLiveDataGetValue != null ? AccountLiveDataGetValue.length() : 0) > 0;
                if((dirtyFlags & 0x61L) != 0) {
                    if(hasAccount) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // the clear icon is only shown while an account is entered
                clearIconVisibility = hasAccount ? View.VISIBLE : View.GONE;
            } else {
                // With the account bits clear, these values go unused, because the account setText
                // block below is skipped too.
                clearIconVisibility = 0;
                AccountLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                StringObservableField PasswordData = null;
                if (viewModel != null) {
                    // read viewModel.passwordData
                    PasswordData = viewModel.getPassword();
                }
                // Re-points slot 1 at the current password field so that its changes arrive
                // through onFieldChange case 1.
                updateRegistration(1, PasswordData);

                PasswordDataGet = null;
                if (PasswordData != null) {
                    // read viewModel.passwordData.get()
                    PasswordDataGet = PasswordData.get();
                }

                // As with the account, null and "" both count as no password.
                boolean hasPassword = (PasswordDataGet != null ? PasswordDataGet.length() : 0) > 0;
                if((dirtyFlags & 0x62L) != 0) {
                    if(hasPassword) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // the show-password check box is only shown while a password is entered
                showPwdCheckVisibility = hasPassword ? View.VISIBLE : View.GONE;
            } else {
                PasswordDataGet = null;
                showPwdCheckVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                BooleanObservableField ShowPwdField = null;
                if (viewModel != null) {
                    // read viewModel.showPwdField
                    ShowPwdField = viewModel.getShowPwd();
                }
                // Re-points slot 2 at the show-password field so that toggling it sets bit 0x4.
                updateRegistration(2, ShowPwdField);

                // read viewModel.showPwdField.get()
                ShowPwdFieldGet = safeUnbox(ShowPwdField != null ? ShowPwdField.get() : null);
            } else {
                ShowPwdFieldGet = false;
            }
        } else {
            ShowPwdFieldGet = false;
            PasswordDataGet = null;
            showPwdCheckVisibility = 0;
            AccountLiveDataGetValue = null;
        }
        // Listeners and text watchers are attached only on a full rebind. The view model and
        // handler are read when an event fires, so replacing either needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {
            this.registerView.setOnClickListener(registerClick);
            CustomBindAdapter.setOnClick(this.loginView, loginAction);
            // Passing the inverse listener as the last argument makes every edit call its
            // onChange, which writes the text back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, accountandroidTextAttrChanged);
            this.clearIcon.setOnClickListener(clearAccountClick);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text already matches, so the
            // round trip from watcher to view model and back stops after one pass.
            TextViewBindingAdapter.setText(this.accountEdit, AccountLiveDataGetValue);
            this.clearIcon.setVisibility(clearIconVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, PasswordDataGet);
            this.showPwdCheck.setVisibility(showPwdCheckVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Runs for a show-password change (0x4), a new view model or a full rebind, and passes
            // the unboxed flag to the custom adapter for the password field.
            CustomBindAdapter.showPwd(this.passwordEdit, ShowPwdFieldGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Re-applied whenever the handler changes, because this listener, unlike the click
            // listeners, is fetched from the handler once and then held by the check box.
            CustomBindAdapter.checkChange(this.showPwdCheck, handlerCheckedListener);
        }
    }

    @Override
    public final Unit resolve(int field) {
        // handler::onLoginClick
        com.obnevel.youqiplatform.ui.fragment.login.LoginFragment.LoginActions handler = clickHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onLoginClick();
        }
        return null;
    }

    @Override
    public final void onItemClick(int field, android.view.View view) {
        // The cases must match the indices given in the constructor: 3 for the register listener
        // and 1 for the clear-icon listener. Any other index is ignored, as is a click while the
        // handler is null.
        switch(field) {
            case 3: {
                // handler::onRegisterClick
                com.obnevel.youqiplatform.ui.fragment.login.LoginFragment.LoginActions handler = clickHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onRegisterClick();
                }
                break;
            }
            case 1: {
                // handler::clearAccount
                com.obnevel.youqiplatform.ui.fragment.login.LoginFragment.LoginActions handler = clickHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.clearAccount();
                }
                break;
            }
        }
    }
}
