/*
 * Static binding adapters that the generated bindings call for the noRepeatClick, showPwd and
 * checkChange attributes.
 */
package com.obnevel.youqiplatform.data.bindadapter

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import androidx.databinding.BindingAdapter

/**
 * The binding adapters the layouts' bindings call.
 */
object CustomBindAdapter {
    @JvmStatic
    @BindingAdapter("noRepeatClick")
    fun setOnClick(view: View, action: () -> Unit) {
        // Every click runs the action.
        view.setOnClickListener { action() }
    }

    /** Shows the text of a password field, or hides it again; the cursor stays at the end. */
    @JvmStatic
    @BindingAdapter("showPwd")
    fun showPwd(view: EditText, show: Boolean) {
        // HideReturnsTransformationMethod shows the characters as they were typed.
        view.transformationMethod =
            if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Moves the cursor after the last character, so typing continues at the end after the
        // switch.
        view.setSelection(view.text.length)
    }

    @JvmStatic
    @BindingAdapter("checkChange")
    fun checkChange(checkBox: CheckBox, listener: CompoundButton.OnCheckedChangeListener?) {
        // A null listener removes the current one.
        checkBox.setOnCheckedChangeListener(listener)
    }
}
