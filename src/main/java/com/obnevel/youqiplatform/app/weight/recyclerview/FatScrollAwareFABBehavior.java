/*
 * CoordinatorLayout behavior that hides a FloatingActionButton when content scrolls down and shows
 * it again when content scrolls up. onStartNestedScroll accepts vertical nested scrolls, so
 * onNestedScroll receives their consumed distances.
 */
package com.obnevel.youqiplatform.app.weight.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FatScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    /**
     * This Context and AttributeSet constructor lets CoordinatorLayout create the behavior from a
     * layout_behavior attribute in XML.
     */
    public FatScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               FloatingActionButton child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
                dyConsumed, dxUnconsumed, dyUnconsumed);

        // Hiding sets INVISIBLE directly with no animation, while showing goes through show().
        // INVISIBLE still counts as not visible, so the next upward scroll shows the button again.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            // for hide
            child.setVisibility(View.INVISIBLE);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // for show
            child.show();
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       FloatingActionButton child,
                                       View directTargetChild, View target, int axes) {

        return (axes == ViewCompat.SCROLL_AXIS_VERTICAL)
                || super.onStartNestedScroll(coordinatorLayout, child,
                directTargetChild, target, axes);
    }
}
