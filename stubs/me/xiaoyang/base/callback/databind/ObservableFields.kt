// Stand-in for the me.xiaoyang.base MVVM library (not served by any registry): never-null observable fields.
package me.xiaoyang.base.callback.databind

import androidx.databinding.ObservableField

/** An observable String that reads "" until set. */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}

/** An observable Boolean that reads false until set. */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get() ?: false
}
