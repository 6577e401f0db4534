/*
 * Turns a binding layout's resource id and its inflated root view into the matching generated
 * binding class. A static table gives each of the sixteen layouts a position from 1 to 16, and
 * maps each root tag to its layout id. getDataBinder first checks that the view's tag names the
 * same layout it was asked for, then builds the binding by position. The array form serves only
 * include_recyclerview, and getLayoutId answers the reverse question, from tag to layout id.
 */
package com.obnevel.youqiplatform;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnevel.youqiplatform.databinding.*;

import java.util.HashMap;

/**
 * Maps each of the app's binding layouts to its binding class, checking the root tag the layout
 * carries ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its position plus one; SparseIntArray.get answers 0 for an id
     * that is not listed, which is why positions start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);
    private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<>();

    static {
        // The two arrays run in parallel: names[i] must be the resource name of layouts[i], or
        // tags will map to the wrong layout.
        int[] layouts = {R.layout.activity_about_us, R.layout.activity_login, R.layout.activity_main,
                R.layout.activity_message_detail, R.layout.activity_mine_apply_detail,
                R.layout.activity_mine_feedback_detail, R.layout.activity_mine_repair_detail,
                R.layout.activity_welcome, R.layout.fragment_login, R.layout.fragment_main, R.layout.fragment_me,
                R.layout.fragment_message, R.layout.fragment_register, R.layout.fragment_web,
                R.layout.include_list, R.layout.include_recyclerview};
        String[] names = {"activity_about_us", "activity_login", "activity_main", "activity_message_detail",
                "activity_mine_apply_detail", "activity_mine_feedback_detail", "activity_mine_repair_detail",
                "activity_welcome", "fragment_login", "fragment_main", "fragment_me", "fragment_message",
                "fragment_register", "fragment_web", "include_list", "include_recyclerview"};
        for (int i = 0; i < layouts.length; i++) {
            INTERNAL_LAYOUT_ID_LOOKUP.put(layouts[i], i + 1);
            // For example, i = 2 stores position 3 under activity_main's id, and stores
            // activity_main's id under the tag "layout/activity_main_0".
            TAG_LOOKUP.put("layout/" + names[i] + "_0", layouts[i]);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means the layout is not one of this mapper's, so the method falls through to null
        // and another mapper can answer.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            Integer tagLayoutId = TAG_LOOKUP.get(tag);
            // A tag from a different listed layout also fails here, not only an unknown tag,
            // because the two ids must be equal.
            if (tagLayoutId == null || tagLayoutId != layoutId) {
                throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
            }
            switch (localizedLayoutId) {
                case 1: return new ActivityAboutUsBindingImpl(component, view);
                case 2: return new ActivityLoginBindingImpl(component, view);
                case 3: return new ActivityMainBindingImpl(component, view);
                case 4: return new ActivityMessageDetailBindingImpl(component, view);
                case 5: return new ActivityMineApplyDetailBindingImpl(component, view);
                case 6: return new ActivityMineFeedbackDetailBindingImpl(component, view);
                case 7: return new ActivityMineRepairDetailBindingImpl(component, view);
                case 8: return new ActivityWelcomeBindingImpl(component, view);
                case 9: return new FragmentLoginBindingImpl(component, view);
                case 10: return new FragmentMainBindingImpl(component, view);
                case 11: return new FragmentMeBindingImpl(component, view);
                case 12: return new FragmentMessageBindingImpl(component, view);
                case 13: return new FragmentRegisterBindingImpl(component, view);
                case 14: return new FragmentWebBindingImpl(component, view);
                case 15: return new IncludeListBindingImpl(component, view);
                // This binding's constructor takes an array of roots, so the single view is
                // wrapped.
                case 16: return new IncludeRecyclerviewBindingImpl(component, new View[] {view});
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Any other layout, or no views, gives null rather than an exception.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) != 16) {
            return null;
        }
        return new IncludeRecyclerviewBindingImpl(component, views);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : TAG_LOOKUP.get(tag);
        // An unknown or null tag gives 0.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are mapped here, so every id converts to null.
        return null;
    }
}
