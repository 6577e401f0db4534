// Stand-in for the LoadSir library (com.kingja.loadsir, not served by any registry): a state layer.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.View

/** A layer shown over a registered view: its layout, and whether it consumes a tap instead of reloading. */
abstract class Callback {
    protected abstract fun onCreateView(): Int

    protected open fun onReloadEvent(context: Context, view: View): Boolean = false

    internal fun layout() = onCreateView()

    internal fun consumesTap(context: Context, view: View) = onReloadEvent(context, view)

    fun interface OnReloadListener {
        fun onReload(view: View)
    }
}
