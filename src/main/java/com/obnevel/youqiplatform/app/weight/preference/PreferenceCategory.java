/*
 * Preference header group that always reports itself disabled, so its row cannot be clicked, while
 * its dependents follow the real enabled flag. On binding it marks the row as an accessibility
 * heading and, depending on API level, tints the title with the app theme color from AppPrefs.
 * Below Android P the heading flag is set through the collection item info instead.
 */
package com.obnevel.youqiplatform.app.weight.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.TypedArrayUtils;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.ktx.R;

import com.obnevel.youqiplatform.app.util.AppPrefs;

public class PreferenceCategory extends PreferenceGroup {

    TextView titleView;
    @SuppressLint("RestrictedApi")
    public PreferenceCategory(Context context, AttributeSet attrs) {
        // TypedArrayUtils.getAttr uses the AndroidX preferenceCategoryStyle if the theme defines
        // it, and falls back to the platform attribute otherwise.
        this(context, attrs, TypedArrayUtils.getAttr(context,
                R.attr.preferenceCategoryStyle,
                android.R.attr.preferenceCategoryStyle));
    }

    public PreferenceCategory(Context context,
                              AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Checks the stored enabled flag, because isEnabled here always returns false and would
     * otherwise disable every dependent.
     */
    @Override
    public boolean shouldDisableDependents() {
        return !super.isEnabled();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            holder.itemView.setAccessibilityHeading(true);
            titleView = (TextView) holder.findViewById(android.R.id.title);
            if (titleView == null) return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return;
        } else {
            // Before Lollipop the title is tinted only when the theme resolves colorAccent and the
            // title still shows the fallback accent color, so a custom title color is kept.
            TypedValue type = new TypedValue();
            if (!getContext().getTheme().resolveAttribute(R.attr.colorAccent, type, true)) return;
            titleView = (TextView) holder.findViewById(android.R.id.title);
            if (titleView == null) return;
            int colorFallback = ContextCompat.getColor(getContext(), R.color.preference_fallback_accent_color);
            if (titleView.getCurrentTextColor() != colorFallback) return;
        }
        titleView.setTextColor(AppPrefs.INSTANCE.getThemeColor(getContext()));
    }

    @Override
    @Deprecated
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Android P and later already get the heading flag from setAccessibilityHeading in
        // onBindViewHolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return;
        AccessibilityNodeInfoCompat.CollectionItemInfoCompat oldCollectionItemInfo = info.getCollectionItemInfo();
        if (oldCollectionItemInfo == null) return;
        // Copies the existing row and column data and passes true as the heading argument.
        AccessibilityNodeInfoCompat.CollectionItemInfoCompat collectionItemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                oldCollectionItemInfo.getRowIndex(), oldCollectionItemInfo.getRowSpan(),
                oldCollectionItemInfo.getColumnIndex(), oldCollectionItemInfo.getColumnSpan(), true,
                oldCollectionItemInfo.isSelected()
        );
        info.setCollectionItemInfo(collectionItemInfo);
    }
}
