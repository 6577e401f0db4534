/*
 * Inflates each of the app's data-binding layouts against a plain AppCompatActivity and makes
 * three checks. DataBindingUtil must pick the expected generated Impl class, every view field of
 * the binding must hold a view, and no binding tag may be left on the inflated tree. A layout
 * added to the app needs its own entry in the map to be covered.
 */
package com.obnevel.youqiplatform

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obnevel.youqiplatform.databinding.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

class BindingsTest : AppTest() {
    @Test
    fun eachLayoutInflatesThroughItsBindingWithItsViewsFound() {
        // A set-up AppCompatActivity supplies a themed layoutInflater; no app screen is started.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layouts = mapOf(
            R.layout.activity_about_us to ActivityAboutUsBindingImpl::class.java,
            R.layout.activity_login to ActivityLoginBindingImpl::class.java,
            R.layout.activity_main to ActivityMainBindingImpl::class.java,
            R.layout.activity_message_detail to ActivityMessageDetailBindingImpl::class.java,
            R.layout.activity_mine_apply_detail to ActivityMineApplyDetailBindingImpl::class.java,
            R.layout.activity_mine_feedback_detail to ActivityMineFeedbackDetailBindingImpl::class.java,
            R.layout.activity_mine_repair_detail to ActivityMineRepairDetailBindingImpl::class.java,
            R.layout.activity_welcome to ActivityWelcomeBindingImpl::class.java,
            R.layout.fragment_login to FragmentLoginBindingImpl::class.java,
            R.layout.fragment_main to FragmentMainBindingImpl::class.java,
            R.layout.fragment_me to FragmentMeBindingImpl::class.java,
            R.layout.fragment_message to FragmentMessageBindingImpl::class.java,
            R.layout.fragment_register to FragmentRegisterBindingImpl::class.java,
            R.layout.fragment_web to FragmentWebBindingImpl::class.java,
            R.layout.include_list to IncludeListBindingImpl::class.java,
            R.layout.include_recyclerview to IncludeRecyclerviewBindingImpl::class.java
        )
        for ((layout, impl) in layouts) {
            // With no parent and no attach, each layout inflates on its own.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layout, null, false)
            // Uses exact class equality rather than a subtype check.
            assertEquals(impl, binding.javaClass)
            // every view the binding keeps was found, and every view it found had its binding tag removed
            binding.javaClass.superclass.fields.filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull(impl.simpleName + "." + it.name, it.get(binding)) }
            // Collects every String tag that begins with "binding_" across the tree; comparing
            // against an empty list makes a failure print the leftover tags.
            assertEquals(impl.simpleName, emptyList<String>(),
                binding.root.allViews().mapNotNull { (it.tag as? String)?.takeIf { tag -> tag.startsWith("binding_") } })
        }
    }
}
