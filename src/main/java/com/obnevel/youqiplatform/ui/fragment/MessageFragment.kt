/*
 * Shows messages in tabs. initView first binds the pager and the MagicIndicator to the titles and
 * fragments lists, then initMagicIndicator refills those lists from BaseCode.getMessageSource()
 * and notifies both views. The search handler reads the query from the search field and asks
 * RequestMessageViewModel for a new message list. Order matters here: the pager and indicator are
 * set up with the lists before the lists are filled, and are only told about the contents
 * afterwards.
 */
package com.obnevel.youqiplatform.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseFragment
import com.obnevel.youqiplatform.app.ext.hideKeyboard
import com.obnevel.youqiplatform.app.ext.setupFragmentPager
import com.obnevel.youqiplatform.app.ext.setupMagicIndicator
import com.obnevel.youqiplatform.data.BaseCode
import com.obnevel.youqiplatform.databinding.FragmentMessageBinding
import com.obnevel.youqiplatform.message.fragment.ApplyMessageFragment
import com.obnevel.youqiplatform.message.fragment.FeedBackMessageFragment
import com.obnevel.youqiplatform.message.fragment.RepairMessageFragment
import com.obnevel.youqiplatform.viewmodel.request.RequestMessageViewModel
import android.widget.EditText
import net.lucode.hackware.magicindicator.MagicIndicator

class MessageFragment : BaseFragment<RequestMessageViewModel, FragmentMessageBinding>() {

    private val requestViewModel by viewModels<RequestMessageViewModel>()

    private val magic_indicator get() = requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
    private val view_pager get() = requireView().findViewById<ViewPager2>(R.id.view_pager)
    private val edt_search get() = requireView().findViewById<EditText>(R.id.edt_search)

    /**
     * initMagicIndicator clears and refills this list on each call, alongside titles.
     */
    private var fragments = ArrayList<Fragment>()

    private var titles = ArrayList<String>()

    private fun initMagicIndicator() {
        titles.clear()
        fragments.clear()
        val typeList = BaseCode.getMessageSource()
        Log.v("AppLog","typelist" + typeList.size.toString())
        titles.addAll(typeList.map { it.label })
        Log.v("AppLog","mDataList" + titles.size.toString())

        // Only the types apply, feedback and repair get a page. An item whose type is null or
        // something else still adds a title but adds no fragment.
        typeList.forEach { typeItem ->
            typeItem.type?.let {
                when(it) {
                    "apply" -> {
                        fragments.add(ApplyMessageFragment.newInstance(it))
                    }
                    "feedback" -> {
                        fragments.add(FeedBackMessageFragment.newInstance(it))
                    }
                    "repair" -> {
                        fragments.add(RepairMessageFragment.newInstance(it))
                    }
                }
            }
        }

        magic_indicator.navigator.notifyDataSetChanged()
        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Log.v("AppLog","切换====" + position)
            }
        })
        view_pager.adapter?.notifyDataSetChanged()
        // The limit equals the page count, so every page stays loaded. ViewPager2 rejects a limit
        // of 0, so an empty message source would throw here.
        view_pager.setOffscreenPageLimit(fragments.size)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.setProxyClick(SearchHandler())

        view_pager.setupFragmentPager(this, fragments)
        magic_indicator.setupMagicIndicator(view_pager, titles)

        initMagicIndicator()
    }

    override fun getLayoutId() = R.layout.fragment_message

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class SearchHandler {

        fun search() {
            hideKeyboard(hostActivity)

            // Leading and trailing whitespace is dropped, so a blank field sends an empty key.
            val key = edt_search.text.toString().trim()
            requestViewModel.getMsgList(true,key)
        }
    }

}
