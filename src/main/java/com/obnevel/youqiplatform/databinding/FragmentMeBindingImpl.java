/*
 * Binds the profile screen to a MeViewModel and a ProxyClick handler. The view model's nickname
 * observable is registered as local field 0 and shown in the name text, and four click listeners
 * carry indices 1 to 4 that onItemClick maps to handler calls. The setters and the field callback
 * set bits in dirtyFlags and request a rebind, and executeBindings clears them and redoes only the
 * work those bits cover.
 */
package com.obnevel.youqiplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnevel.youqiplatform.R;
import com.obnevel.youqiplatform.listeners.IndexedClickListener;
import com.obnevel.youqiplatform.ui.fragment.me.MeFragment;
import com.obnevel.youqiplatform.viewmodel.state.MeViewModel;

import me.xiaoyang.base.callback.databind.StringObservableField;

public class FragmentMeBindingImpl extends FragmentMeBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Views located by id. Each number is the view's slot in the twelve-slot bindings array.
        viewIds.put(R.id.rl_person_info, 5);
        viewIds.put(R.id.tv_logout, 6);
        viewIds.put(R.id.tv_login, 7);
        viewIds.put(R.id.iv_avatar, 8);
        viewIds.put(R.id.ll_setting, 9);
        viewIds.put(R.id.setting_cache_num, 10);
        viewIds.put(R.id.setting_version, 11);
    }

    /**
     * Bits: 0x1 nickname field, 0x2 view model, 0x4 proxyClick, 0x8 full rebind. The starting -1
     * is replaced by 0x8 in the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView clearCacheText;
    @Nullable
    private final View.OnClickListener logoutClick;
    @Nullable
    private final View.OnClickListener aboutUsClick;
    @Nullable
    private final View.OnClickListener clearCacheClick;
    @Nullable
    private final View.OnClickListener nameClick;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 root, 1 name text, 2 about-us layout, 3 clear-cache text, 4 logout text,
        // and 5 to 11 the views from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }

    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the nickname observable. Slot 4 goes to the base parameter named
        // logoutText, and slot 6, mapped from R.id.tv_logout, goes to logoutHint.
        super(bindingComponent, root, 1
                , ((ImageView) bindings[8])
                , ((LinearLayout) bindings[2])
                , ((LinearLayout) bindings[9])
                , ((RelativeLayout) bindings[5])
                , ((TextView) bindings[10])
                , ((TextView) bindings[11])
                , ((TextView) bindings[4])
                , ((TextView) bindings[6])
                , ((TextView) bindings[7])
        );
        this.aboutUsLayout.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.nameText = ((TextView) bindings[1]);
        this.nameText.setTag(null);
        this.clearCacheText = ((TextView) bindings[3]);
        this.clearCacheText.setTag(null);
        this.logoutText.setTag(null);
        setRootTag(root);
        // listeners
        logoutClick = new IndexedClickListener(this, 4);
        aboutUsClick = new IndexedClickListener(this, 2);
        clearCacheClick = new IndexedClickListener(this, 3);
        nameClick = new IndexedClickListener(this, 1);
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
            // 0x8 is part of both masks in executeBindings, so a full rebind both attaches the
            // listeners and refreshes the name.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onNicknameFieldChange((me.xiaoyang.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onNicknameFieldChange(me.xiaoyang.base.callback.databind.StringObservableField NicknameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the view model and id 1 the click handler; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.obnevel.youqiplatform.viewmodel.state.MeViewModel) variable);
        }
        else if (1 == variableId) {
            setProxyClick((com.obnevel.youqiplatform.ui.fragment.me.MeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obnevel.youqiplatform.viewmodel.state.MeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.obnevel.youqiplatform.ui.fragment.me.MeFragment.ProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, because the click listeners read proxyClick
            // only when clicked, so a new handler needs no view work.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change made during this pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obnevel.youqiplatform.viewmodel.state.MeViewModel viewModel = this.viewModel;
        me.xiaoyang.base.callback.databind.StringObservableField NicknameField = null;
        java.lang.String nicknameGet = null;

        // 0xb is 0x8 | 0x2 | 0x1, so the nickname is re-read on a full rebind, a new view model or
        // a nickname change, but not for a new handler (0x4).
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.nickname
                NicknameField = viewModel.getName();
            }
            // Points slot 0 at the current view model's field, or at nothing when there is none,
            // so later nickname changes call onNicknameFieldChange.
            updateRegistration(0, NicknameField);

            if (NicknameField != null) {
                // read viewModel.nickname.get()
                nicknameGet = NicknameField.get();
            }
        }
        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.nameText.setOnClickListener(nameClick);
            this.aboutUsLayout.setOnClickListener(aboutUsClick);
            this.logoutText.setOnClickListener(logoutClick);
            this.clearCacheText.setOnClickListener(clearCacheClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // nicknameGet stays null when there is no view model or field, and that null is what
            // gets written.
            TextViewBindingAdapter.setText(this.nameText, nicknameGet);
        }
    }

    @Override
    public final void onItemClick(int field, android.view.View view) {
        switch(field) {
            case 4: {
                // proxyClick::showLogoutDialog
                com.obnevel.youqiplatform.ui.fragment.me.MeFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.showLogoutDialog();
                }
                break;
            }
            case 2: {
                // proxyClick::openAboutUs
                com.obnevel.youqiplatform.ui.fragment.me.MeFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.openAboutUs();
                }
                break;
            }
            case 3: {
                // proxyClick::showClearCacheDialog
                com.obnevel.youqiplatform.ui.fragment.me.MeFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.showClearCacheDialog();
                }
                break;
            }
            case 1: {
                // proxyClick::navigateToLoginIfNeeded
                com.obnevel.youqiplatform.ui.fragment.me.MeFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.navigateToLoginIfNeeded();
                }
                break;
            }
        }
    }
}
