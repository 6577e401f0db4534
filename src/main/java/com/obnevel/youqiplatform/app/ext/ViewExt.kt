/*
 * View wiring shared by screens: the toolbar's back arrow, hiding the keyboard, the pagers, the
 * tab strip bound to a pager, and the bottom bar's colours and selection callback.
 * setupMagicIndicator keeps the strip and the ViewPager2 in step both ways: a tab tap sets the
 * pager's page, and a page change selects the tab.
 */
package com.obnevel.youqiplatform.app.ext

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.util.AppPrefs
import com.obnevel.youqiplatform.ui.fragment.MessageFragment
import com.obnevel.youqiplatform.ui.fragment.me.MeFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

fun Toolbar.setupToolbar(titleText: String, onBack: () -> Unit): Toolbar {
    title = titleText
    setNavigationIcon(R.drawable.ic_back)
    setNavigationOnClickListener { onBack() }
    return this
}

fun hideKeyboard(activity: Activity?) {
    // A null activity does nothing.
    activity?.let { KeyboardUtils.hideSoftInput(it) }
}

/** The main screen's pages: the message centre, then the me page. */
fun ViewPager2.setupPager(fragment: Fragment): ViewPager2 {
    // Swiping is off, so only code changes the page.
    isUserInputEnabled = false
    // Keeps both pages alive while the other one is shown, so neither is rebuilt when switching.
    offscreenPageLimit = 2
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 2
        override fun createFragment(position: Int): Fragment = if (position == 0) MessageFragment() else MeFragment()
    }
    return this
}

fun ViewPager2.setupFragmentPager(fragment: Fragment, fragments: List<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }
    return this
}

/** A tab strip of [titles]: a tap selects the pager's page, and the selected tab follows the pager. */
fun MagicIndicator.setupMagicIndicator(viewPager: ViewPager2, titles: List<String>) {
    // ColorStateList takes the first matching state set, so the selected colour must come before
    // the empty set, which matches everything.
    val colors = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(AppPrefs.getThemeColor(context), Color.DKGRAY)
    )
    navigator = CommonNavigator(context).apply {
        adapter = object : CommonNavigator.CommonNavigatorAdapter() {
            override fun getCount() = titles.size
            override fun getTitleView(context: android.content.Context, index: Int) = TextView(context).apply {
                text = titles[index]
                gravity = Gravity.CENTER
                setPadding(0, SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f))
                setTextColor(colors)
                // Each tab captures its own index, so a tap moves the pager to that page.
                setOnClickListener { viewPager.currentItem = index }
            }
        }
    }
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // Forwards the pager's page to the indicator, which marks that tab as selected.
        override fun onPageSelected(position: Int) = this@setupMagicIndicator.onPageSelected(position)
    })
}

/** Colours the bottom bar's checked item with [color]; the others stay grey. */
fun selectNavItem(color: Int, bottom: BottomNavigationView) {
    // Same ordering rule as for the tab strip: the checked colour comes first, and every other
    // state gets grey.
    val colors = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(color, Color.GRAY)
    )
    bottom.itemTextColor = colors
}

fun BottomNavigationView.setOnNavItemSelected(onSelected: (Int) -> Unit) {
    setOnItemSelectedListener {
        onSelected(it.itemId)
        // Returning true marks the tapped item as selected.
        true
    }
}
