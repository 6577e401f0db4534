// Stand-in for the LoadSir library (com.kingja.loadsir, not served by any registry): swaps the loading, empty and
// error layers and the content of a registered view.
package com.kingja.loadsir.core

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

class LoadSir private constructor(private val callbacks: List<Callback>) {

    /** Puts [target] in a frame at its place in its parent; a tap on a layer calls [onReload]. */
    fun register(target: View, onReload: Callback.OnReloadListener): LoadService<Any> {
        val parent = target.parent as android.view.ViewGroup
        val index = parent.indexOfChild(target)
        val frame = FrameLayout(target.context)
        parent.removeViewAt(index)
        parent.addView(frame, index, target.layoutParams)
        frame.addView(target, FrameLayout.LayoutParams(-1, -1))
        return LoadService(frame, target, callbacks, onReload)
    }

    /**
     * Builder has no setDefaultCallback, so a registered view starts on its content, whereas
     * LoadSir can start on a chosen layer.
     */
    class Builder {
        private val callbacks = mutableListOf<Callback>()

        fun addCallback(callback: Callback) = apply { callbacks += callback }

        fun commit() {
            default = LoadSir(callbacks.toList())
        }
    }

    companion object {
        private var default = LoadSir(emptyList())

        @JvmStatic
        fun beginBuilder() = Builder()

        @JvmStatic
        fun getDefault() = default
    }
}

class LoadService<T> internal constructor(
    private val frame: FrameLayout,
    private val content: View,
    private val callbacks: List<Callback>,
    private val onReload: Callback.OnReloadListener
) {
    private var layer: View? = null

    /** Shows the layer of the registered callback of [type] over the content. */
    fun showCallback(type: Class<out Callback>) {
        val callback = callbacks.first { type.isInstance(it) }
        removeLayer()
        val view = LayoutInflater.from(frame.context).inflate(callback.layout(), frame, false)
        view.setOnClickListener { if (!callback.consumesTap(it.context, it)) onReload.onReload(it) }
        frame.addView(view)
        layer = view
        content.visibility = View.INVISIBLE
    }

    /** Shows the content again. */
    fun showSuccess() {
        removeLayer()
        content.visibility = View.VISIBLE
    }

    private fun removeLayer() {
        layer?.let { frame.removeView(it) }
        layer = null
    }
}
