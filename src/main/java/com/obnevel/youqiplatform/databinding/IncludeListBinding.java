/*
 * Base type for the list layout binding; the constructor takes a cancel text view, a dialog edit
 * text and a floating action button, and passes component, root and slot count to ViewDataBinding.
 */
package com.obnevel.youqiplatform.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class IncludeListBinding extends ViewDataBinding {
  protected IncludeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, EditText dialogEdittext, FloatingActionButton diffBtn) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
