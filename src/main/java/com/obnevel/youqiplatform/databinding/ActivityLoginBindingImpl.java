/*
 * Keeps the sign-in form and its view model in step: each pass copies the account live data and
 * the password field into the two edits, text watchers copy typed text back, and a tap on the
 * login view reaches clickProxy.login through an IndexedClickListener. Setters and field callbacks
 * only set dirty bits under the lock and request a rebind; executeBindings then snapshots the
 * bits, re-registers observation on what the current viewModel holds, and touches only the views
 * whose bits are set.
 */
package com.obnevel.youqiplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnevel.youqiplatform.listeners.IndexedClickListener;
import com.obnevel.youqiplatform.ui.activity.login.LoginActivity;
import com.obnevel.youqiplatform.viewmodel.state.LoginViewModel;

import me.xiaoyang.base.callback.databind.StringObservableField;
import me.xiaoyang.base.callback.livedata.StringLiveData;

/**
 * Binds the sign-in layout: two-way text on the account and password edits, and the login click.
 * Dirty bits: 0x1 account live data, 0x2 password field, 0x4 click proxy, 0x8 view model, 0x10 full
 * rebind.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * Replaced by invalidateAll's 0x10 in the constructor, so the first pass wires the listeners
     * and fills both edits.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Built once in the constructor with index 1, and installed on loginView during the first full
     * pass.
     */
    @Nullable
    private final View.OnClickListener loginClick;

    /**
     * Writes the typed account back into viewModel.account.
     */
    private InverseBindingListener accountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(accountEdit);
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            // With no viewModel or no account holder, the typed text is dropped.
            if (viewModel != null && viewModel.getAccount() != null) {
                viewModel.getAccount().setValue(textString);
            }
        }
    };
    /**
     * Writes the typed password back into viewModel.password.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(passwordEdit);
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            // The same null rule as the account path applies here.
            if (viewModel != null && viewModel.getPassword() != null) {
                viewModel.getPassword().set(textString);
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 account edit, 2 password edit, 3 login view, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the account live data, 1 the password field.
        super(bindingComponent, root, 2
                , ((EditText) bindings[1])
                , ((EditText) bindings[2])
                , ((TextView) bindings[3])
        );
        this.accountEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.loginView.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        loginClick = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Sets only the full-rebind bit; that bit is in both field masks, so the next pass
            // redoes everything.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a change; any other id leaves the flags alone and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 is the account and slot 1 the password; for example, a password change sets
            // 0x2 and the next pass refreshes only that edit.
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 selects viewModel and id 1 selects clickProxy; any other id returns false so the
        // caller knows it was ignored.
        if (5 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else if (1 == variableId) {
            setClickProxy((LoginActivity.LoginClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 lies in both field masks, so a new viewModel refreshes both edits and moves both
            // registrations.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable LoginActivity.LoginClickHandler clickProxy) {
        this.clickProxy = clickProxy;
        synchronized(this) {
            // 0x4 lies in no mask that executeBindings tests, so a new proxy updates no view; it
            // is read at tap time instead.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under one lock, so bits set while this pass runs are kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        String accountValue = null;
        String passwordGet = null;

        // 0x19 is account (0x1), viewModel (0x8) and full (0x10); for example, flags of 0x2 fail
        // this test and skip the account.
        if ((dirtyFlags & 0x19L) != 0) {
            StringLiveData account = viewModel != null ? viewModel.getAccount() : null;
            // Moves slot 0's observation onto the current live data, so later account changes
            // reach onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, account);
            accountValue = account != null ? account.getValue() : null;
        }
        // 0x1a is password (0x2), viewModel (0x8) and full (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {
            StringObservableField password = viewModel != null ? viewModel.getPassword() : null;
            updateRegistration(1, password);
            passwordGet = password != null ? password.get() : null;
        }
        // Listeners are attached only in a full pass; later passes reuse the ones already
        // installed.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, accountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordandroidTextAttrChanged);
            this.loginView.setOnClickListener(loginClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.accountEdit, accountValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, passwordGet);
        }
    }

    @Override
    public final void onItemClick(int field, View view) {
        // clickProxy::login; a tap while no proxy is set does nothing.
        LoginActivity.LoginClickHandler clickProxy = this.clickProxy;
        if (clickProxy != null) {
            clickProxy.login();
        }
    }
}
