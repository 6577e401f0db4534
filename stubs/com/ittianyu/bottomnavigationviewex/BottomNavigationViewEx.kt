// Stand-in for the BottomNavigationViewEx library (com.ittianyu, not served by any registry): Material's
// BottomNavigationView under the name the app's layouts and bindings use.
package com.ittianyu.bottomnavigationviewex

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Adds none of the library's extra helpers.
 */
class BottomNavigationViewEx(context: Context, attrs: AttributeSet? = null) : BottomNavigationView(context, attrs)
