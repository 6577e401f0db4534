/*
 * Binds the message screen to a SearchHandler. The content TextView gets a click listener with
 * index 1, and a click calls the handler's search when one is set. With no observables, dirtyFlags
 * holds two bits, 0x1 for a new handler and 0x2 for a full rebind, and only the full rebind
 * attaches the listener.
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

import com.obnevel.youqiplatform.R;
import com.obnevel.youqiplatform.listeners.IndexedClickListener;
import com.obnevel.youqiplatform.ui.fragment.MessageFragment;

public class FragmentMessageBindingImpl extends FragmentMessageBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The search field is located by id into slot 2; slot 0 is the root and slot 1 the content
        // text.
        viewIds.put(R.id.edt_search, 2);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final TextView contentText;
    @Nullable
    private final View.OnClickListener sendClick;

    public FragmentMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the base as searchInput and slot 0 as rootLayout, whose tag is cleared
        // next.
        super(bindingComponent, root, 0
                , ((EditText) bindings[2])
                , ((LinearLayout) bindings[0])
        );
        this.rootLayout.setTag(null);
        this.contentText = ((TextView) bindings[1]);
        this.contentText.setTag(null);
        setRootTag(root);
        // listeners
        sendClick = new IndexedClickListener(this, 1);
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
            // 0x2 is the only bit that executeBindings tests.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setProxyClick((com.obnevel.youqiplatform.ui.fragment.MessageFragment.SearchHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.obnevel.youqiplatform.ui.fragment.MessageFragment.SearchHandler ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized(this) {
            // executeBindings does not test 0x1. onItemClick reads proxyClick at click time, so
            // the new handler takes effect without re-attaching anything.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached once per full rebind, not on each handler change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentText.setOnClickListener(sendClick);
        }
    }

    @Override
    public final void onItemClick(int field, android.view.View view) {
        // proxyClick::search
        com.obnevel.youqiplatform.ui.fragment.MessageFragment.SearchHandler proxyClick = this.proxyClick;
        // proxyClick != null
        boolean proxyClickJavaLangObjectNull = false;

        proxyClickJavaLangObjectNull = (proxyClick) != (null);
        if (proxyClickJavaLangObjectNull) {
            proxyClick.search();
        }
    }
}
