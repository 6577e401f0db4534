/*
 * Binds a CoordinatorLayout layout holding a LinearLayout with an included recyclerview layout,
 * plus a search field, a search button and a floating button found by id. The parent has no
 * variables or observed fields; its work is keeping the included IncludeRecyclerviewBinding in
 * step. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * that child, so one call on the parent reaches both bindings.
 */
package com.obnevel.youqiplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obnevel.youqiplatform.R;

public class IncludeListBindingImpl extends IncludeListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: index 1, contentLayout, contains the include_recyclerview layout placed at index
    // 2, and the ids edt_search, btn_search and fab_top fill 3, 4 and 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"include_recyclerview"},
        new int[] {2},
        new int[] {R.layout.include_recyclerview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edt_search, 3);
    sViewsWithIds.put(R.id.btn_search, 4);
    sViewsWithIds.put(R.id.fab_top, 5);
  }

  // views
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  private final LinearLayout contentLayout;

  @Nullable
  private final IncludeRecyclerviewBinding recyclerBinding;

  public IncludeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private IncludeListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 (btn_search) goes to the cancelBtn parameter, slot 3 (edt_search) to dialogEdittext
    // and slot 5 (fab_top) to diffBtn.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
        );
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.recyclerBinding = (com.obnevel.youqiplatform.databinding.IncludeRecyclerviewBinding) bindings[2];
    // Marks this binding as the child's container, so a rebind the child requests is scheduled
    // through this parent.
    setContainedBinding(this.recyclerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the parent also invalidates the child, so a full refresh covers the included
    // list.
    recyclerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending for the parent, even when the parent's own flags
    // are clear.
    if (recyclerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so any LiveData registrations in the child observe with the same owner.
    recyclerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings within the same pass as the parent's.
    executeBindingsOn(recyclerBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
