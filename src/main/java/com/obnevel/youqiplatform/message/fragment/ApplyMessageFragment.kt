/*
 * Shows the user's apply records in a paged, pull-to-refresh list filtered by a search keyword,
 * and opens a detail screen for a tapped entry. initView builds the LoadService over the swipe
 * layout, wires the list, load-more, refresh, item clicks and search, then makes the first
 * request. Every request goes through applyViewModel.getPersonApply, passing true on first load,
 * retry, refresh and search and false on load-more. Results return through applyLiveData to
 * observeViewModel, where loadListData fills the adapter and drives the loading and refresh views
 * using the shared loadService.
 */
package com.obnevel.youqiplatform.message.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SizeUtils
import com.kingja.loadsir.core.LoadService
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseFragment
import com.obnevel.youqiplatform.app.ext.showMessage
import com.obnevel.youqiplatform.app.ext.initRefresh
import com.obnevel.youqiplatform.app.ext.initRecyclerView
import com.obnevel.youqiplatform.app.ext.initLoadMore
import com.obnevel.youqiplatform.app.ext.loadListData
import com.obnevel.youqiplatform.app.ext.initLoadService
import com.obnevel.youqiplatform.app.ext.showLoading
import com.obnevel.youqiplatform.app.weight.recyclerview.SpaceItemDecoration
import com.obnevel.youqiplatform.data.model.bean.MyApplyEntity
import com.obnevel.youqiplatform.databinding.IncludeListBinding
import com.obnevel.youqiplatform.message.MineApplyDetailActivity
import com.obnevel.youqiplatform.message.adapter.MineApplyAdapter
import com.obnevel.youqiplatform.viewmodel.request.RequestMessageViewModel
import com.obnevel.youqiplatform.viewmodel.request.RequestMyApplyViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class ApplyMessageFragment :
    BaseFragment<RequestMessageViewModel, IncludeListBinding>() {

    /**
     * Assigned at the start of initView; the retry lambda, loadData and the observer all read it,
     * so none of them may run before that assignment.
     */
    private lateinit var loadService: LoadService<Any>
    private val mineApplyAdapter: MineApplyAdapter by lazy { MineApplyAdapter(arrayListOf()) }
    private val applyViewModel: RequestMyApplyViewModel by viewModels()
    /**
     * Holds the last submitted search text, empty until the search button is pressed, and is
     * reused by every later refresh, retry and load-more.
     */
    private var keyword: String = ""

    override fun initView(instanceState: Bundle?) {
        loadService = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).initLoadService {
            // Retry shows the loading layer, then asks again for the first page of the keyword.
            showLoading(loadService)
            applyViewModel.getPersonApply(true, keyword)//点击重试，重新请求数据
        }

        //recyclerview
        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.initRecyclerView(
            linearLayoutManager,
            mineApplyAdapter
        )
        // Adds a gap of 8 dp, converted to pixels for the screen density, through
        // SpaceItemDecoration.
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                SizeUtils.dp2px(
                    8F
                )
            )
        )
        recyclerView.initLoadMore(
            object : SwipeRecyclerView.LoadMoreListener {
                override fun onLoadMore() {
                    // Passing false asks for the next page for the same keyword instead of
                    // reloading from the first page.
                    applyViewModel.getPersonApply(false, keyword)
                }
            }
        )

        //下拉刷新监听器
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).initRefresh {
            applyViewModel.getPersonApply(true, keyword)
        }
        //adapter中条目的点击监听
        mineApplyAdapter.setOnItemClickListener { adapter, view, position ->
            val applyItem = adapter.getItem(position) as MyApplyEntity
            val intent = Intent(requireContext(), MineApplyDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("applyInfo", applyItem)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The first request runs before the search listener is set, so it always uses the empty
        // keyword.
        loadData()
        initSearch()
    }

    private fun initSearch() {
        requireView().findViewById<EditText>(R.id.edt_search).setHint("企业名称")
        requireView().findViewById<TextView>(R.id.btn_search).setOnClickListener {
            // keyword changes only here, so text edited but not submitted is ignored by refresh
            // and load-more; trimming turns blank input into an empty keyword.
            keyword = requireView().findViewById<EditText>(R.id.edt_search)
                .text.toString().trim()
            // Restarts from the first page with the new keyword, behind the loading layer.
            loadData()
        }
    }


    override fun observeViewModel() {
        applyViewModel.applyLiveData.observe(this, Observer {
            // On success the loading layer is cleared before the result goes to loadListData. On
            // failure a message is shown and loadListData shows the error layer for a first page.
            if (it.isSuccess) {
                loadService.showSuccess()
                loadListData(
                    it,
                    mineApplyAdapter,
                    loadService,
                    requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView),
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                )
            } else {
                showMessage(
                    it.errMessage
                )
                loadListData(it, mineApplyAdapter, loadService,
                    requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView),
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh))
            }
        })
    }

    companion object Factory {
        /**
         * The type is stored in arguments under the key "type".
         */
        fun newInstance(type: String): ApplyMessageFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = ApplyMessageFragment()
            fragment.setArguments(args)
            return fragment
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.include_list
    }

    /**
     * Shows the loading layer and requests the first page for the current keyword; used for the
     * first load and for each search.
     */
    override fun loadData() {
        showLoading(loadService)
        applyViewModel.getPersonApply(true, keyword)
    }


}
