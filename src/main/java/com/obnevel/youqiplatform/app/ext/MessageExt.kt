/*
 * Shows short toasts, a confirm dialog, and one app-wide loading dialog. The loading dialog lives
 * in a top-level variable, so showing and dismissing work across screens and at most one is shown
 * at a time.
 */
package com.obnevel.youqiplatform.app.ext

import android.app.Activity
import android.app.ProgressDialog
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun Activity.showMessage(message: String?) {
    Toast.makeText(this, message ?: "", Toast.LENGTH_SHORT).show()
}

fun Fragment.showMessage(message: String?) {
    Toast.makeText(requireContext(), message ?: "", Toast.LENGTH_SHORT).show()
}

/** A dialog with [message] and a positive button; the negative button shows when it has a text. */
fun showMessageDialog(
    fragment: Fragment,
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    // The dialog uses the fragment's context, so the fragment must be attached when this is
    // called.
    AlertDialog.Builder(fragment.requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> positiveAction() }
        .apply { if (negativeButtonText.isNotEmpty()) setNegativeButton(negativeButtonText) { _, _ -> negativeAction() } }
        .show()
}

private var loadingDialog: ProgressDialog? = null

fun showLoadingDialog(activity: Activity, message: String) {
    // Closes any earlier dialog first, so repeated requests never stack dialogs.
    dismissLoadingDialog()
    loadingDialog = ProgressDialog(activity).apply {
        setMessage(message)
        // The back key cannot close it; only dismissLoadingDialog does.
        setCancelable(false)
        show()
    }
}

fun dismissLoadingDialog() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
