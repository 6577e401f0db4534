/*
 * Shows a searchable, paged list of feedback entries in a swipe-refresh list layout. initView
 * connects retry, pull-to-refresh and search to RequestMessageViewModel.getFeedBack with true, and
 * load-more with false, always passing the current keyword. Results come back through
 * feedBackLiveData and go to loadListData whether or not the request succeeded. Views are looked
 * up through a per-fragment cache that onDestroyView clears.
 */
package com.obnevel.youqiplatform.message.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.obnevel.youqiplatform.app.ext.initRecyclerView
import com.obnevel.youqiplatform.app.ext.initLoadMore
import com.obnevel.youqiplatform.app.ext.initRefresh
import com.obnevel.youqiplatform.app.ext.loadListData
import com.obnevel.youqiplatform.app.ext.initLoadService
import com.obnevel.youqiplatform.app.ext.showLoading
import com.obnevel.youqiplatform.app.ext.showMessage
import com.obnevel.youqiplatform.app.weight.recyclerview.SpaceItemDecoration
import com.obnevel.youqiplatform.data.model.bean.FeedBackEntity
import com.obnevel.youqiplatform.databinding.IncludeListBinding
import com.obnevel.youqiplatform.message.MineFeedBackDetailActivity
import com.obnevel.youqiplatform.message.adapter.MineFeedBackAdapter
import com.obnevel.youqiplatform.viewmodel.request.RequestMessageViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.util.ArrayList
import java.util.HashMap

class FeedBackMessageFragment : BaseFragment<RequestMessageViewModel,IncludeListBinding>() {
    companion object Factory {
        /**
         * Stores the given type in the fragment arguments under the key "type".
         */
        fun newInstance(type: String) = FeedBackMessageFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)            }
        }
    }

    override val viewModel by viewModels<RequestMessageViewModel>()
    private val adapter by lazy {
        MineFeedBackAdapter(ArrayList())
    }
    /** loadsir替换视图切换管理类 */
    private lateinit var loadService: LoadService<Any>

    /**
     * 搜索关键字
     */
    private var keyword: String = ""
    fun clearViewCache() {
        viewCache?.clear()
    }
    override fun initView(savedInstanceState: Bundle?) {
        //状态页替换，点击重试时重新加载
        loadService = findViewCached<SwipeRefreshLayout>(R.id.swipeRefresh)!!.initLoadService({
            // Retry on the status page shows the loading state, then asks for the list again with
            // true and the current keyword.
            showLoading(loadService)
            viewModel.getFeedBack(true,keyword)
        })

        findViewCached<SwipeRecyclerView>(R.id.recyclerView)!!.apply {
            // The adapter is qualified with this@FeedBackMessageFragment because inside apply,
            // this is the recycler view.
            initRecyclerView(LinearLayoutManager(hostActivity),this@FeedBackMessageFragment.adapter)
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    SizeUtils.dp2px(8f)
                )
            )
            initLoadMore {
                viewModel.getFeedBack(false,keyword)
            }

        }
        //初始化刷新
        findViewCached<SwipeRefreshLayout>(R.id.swipeRefresh)!!.initRefresh {
            viewModel.getFeedBack(true,keyword)
        }

        // The clicked item is cast to FeedBackEntity and passed as the Parcelable extra "info" to
        // MineFeedBackDetailActivity.
        adapter.setOnItemClickListener{ _, view, position ->
            val item=adapter.getItem(position) as FeedBackEntity
            Intent(hostActivity, MineFeedBackDetailActivity::class.java).apply {
                val bundle=Bundle()
                bundle.putParcelable("info",item)
                putExtras(bundle)
            }.run {
                startActivity(this)
            }
        }
        // loadData runs before initSearch sets keyword, so the first request always uses the empty
        // keyword.
        loadData()
        initSearch()
    }

    private fun initSearch() {
        findViewCached<EditText>(R.id.edt_search)!!.hint="企业名称，联系人，联系电话"

        findViewCached<TextView>(R.id.btn_search)!!.setOnClickListener{
            // The trimmed text stays in keyword, so later refresh and load-more requests reuse it
            // until the next search.
            keyword = findViewCached<EditText>(R.id.edt_search)!!.text.toString().trim()
            loadData()
        }
    }

    override fun loadData() {
        showLoading(loadService)
        viewModel.getFeedBack(true,keyword)
    }
    override fun observeViewModel() {
        viewModel.feedBackLiveData.observe(this, Observer {
            // Both branches call loadListData, so the list and refresh state are updated even on
            // failure. Only success first switches the status page to content.
            if (it.isSuccess) {
                loadService.showSuccess()

                  loadListData(it,adapter,loadService,findViewCached<SwipeRecyclerView>(R.id.recyclerView)!!,findViewCached<SwipeRefreshLayout>(R.id.swipeRefresh)!!)
            } else {
                showMessage(it.errMessage)
                loadListData(it,adapter,loadService,findViewCached<SwipeRecyclerView>(R.id.recyclerView)!!,findViewCached<SwipeRefreshLayout>(R.id.swipeRefresh)!!)

            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.include_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy. Clearing the cache makes the next
        // lookup search the new root view.
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View?>? = null

    // findViewById 优化(避免重复调用findViewById)
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![id]
        // A cached null also enters this branch, so an id that was not found is searched again on
        // every call.
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view as T?
    }
}
