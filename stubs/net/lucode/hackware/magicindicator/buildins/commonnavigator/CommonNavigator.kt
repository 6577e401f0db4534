// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served by any registry):
// a row of titles built by an adapter, one of them selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

class CommonNavigator(context: Context) : LinearLayout(context) {
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var selected = 0

    /** Builds the title views again from the adapter. */
    fun notifyDataSetChanged() {
        removeAllViews()
        val adapter = adapter ?: return
        for (index in 0 until adapter.getCount()) {
            addView(adapter.getTitleView(context, index), LayoutParams(0, -2, 1f))
        }
        onPageSelected(selected)
    }

    fun onPageSelected(position: Int) {
        selected = position
        for (index in 0 until childCount) getChildAt(index).isSelected = index == position
    }

    /**
     * There is no getIndicator here, while the library's adapter also returns the indicator drawn
     * under the selected title.
     */
    abstract class CommonNavigatorAdapter {
        abstract fun getCount(): Int
        abstract fun getTitleView(context: Context, index: Int): TextView
    }
}
