/*
 * Shows the user's repair records as a paged, searchable list, and lets them open a record's
 * detail screen or its attached files. initView sets up the load-state layer, the list,
 * pull-to-refresh, load-more and click handling, then requests the first page and sets up the
 * search box. Every request goes through viewModel.getPersonRepair with the shared keyword. It
 * passes true when the list restarts and false when the next page is appended. Results arrive
 * through repairLiveData, and observeViewModel hands each one to loadListData with the same
 * adapter and load service.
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
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseFragment
import com.obnevel.youqiplatform.app.ext.initLoadMore
import com.obnevel.youqiplatform.app.ext.initLoadService
import com.obnevel.youqiplatform.app.ext.initRecyclerView
import com.obnevel.youqiplatform.app.ext.initRefresh
import com.obnevel.youqiplatform.app.ext.loadListData
import com.obnevel.youqiplatform.app.ext.showMessage
import com.obnevel.youqiplatform.app.ext.showLoading
import com.obnevel.youqiplatform.app.weight.recyclerview.SpaceItemDecoration
import com.obnevel.youqiplatform.data.model.bean.MyRepairInfoEntity
import com.obnevel.youqiplatform.databinding.IncludeListBinding
import com.obnevel.youqiplatform.message.MineRepairDetailActivity
import com.obnevel.youqiplatform.message.adapter.MineRepairAdapter
import com.obnevel.youqiplatform.ui.dialog.DialogSeeFileFragment
import com.obnevel.youqiplatform.viewmodel.request.RequestMessageViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class RepairMessageFragment : BaseFragment<RequestMessageViewModel, IncludeListBinding>() {
    companion object {
        /**
         * Builds the fragment with the given value stored in its arguments under "type".
         */
        fun newInstance(type: String): RepairMessageFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = RepairMessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.include_list
    }

    /**
     * Created on first use, so the observer and the click handlers in initView all work on one
     * adapter instance.
     */
    private val adapter: MineRepairAdapter by lazy {
        MineRepairAdapter(arrayListOf())
    }


    override val viewModel: RequestMessageViewModel by viewModels()

    /**
     * Assigned in initView. loadData and the observer both use it, so they must not run before
     * initView has set it.
     */
    private lateinit var loadService: LoadService<Any>

    /**
     * Stays empty until the search button is pressed. Refresh, retry and load-more all reuse the
     * last submitted value, so paging stays within the same search.
     */
    private var keyword: String = ""

    private fun initSearch() {
        requireView().findViewById<EditText>(R.id.edt_search).hint = "单号，企业，联系人，电话，设备"
        requireView().findViewById<TextView>(R.id.btn_search).setOnClickListener {
            // Whitespace is trimmed, so a blank entry becomes an empty keyword before the list
            // restarts from the first page.
            keyword = requireView().findViewById<EditText>(R.id.edt_search).text.toString().trim()
            loadData()
        }
    }

    override fun observeViewModel() {
        // On success the loading state is cleared before the page is bound. A failure reports
        // errMessage, and a failed first page shows the error layer.
        viewModel.repairLiveData.observe(this, Observer {
            if (it.isSuccess) {
                loadService.showSuccess()
                loadListData(
                    it,
                    adapter,
                    loadService,
                    requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView),
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                )
            } else {
                showMessage(it.errMessage)
                loadListData(it, adapter, loadService,
                    requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView),
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh))
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadService = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .initLoadService {
                showLoading(loadService)
                viewModel.getPersonRepair(true, keyword)
            }

        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
            .initRecyclerView(LinearLayoutManager(this.context), adapter)
            .addItemDecoration(
                SpaceItemDecoration(
                    0,
                    SizeUtils.dp2px(8f)
                )
            )


        // Load-more asks for the following page by passing false, and keeps the current keyword.
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
            .initLoadMore {
                viewModel.getPersonRepair(false, keyword)
            }


        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .initRefresh {
                viewModel.getPersonRepair(true, keyword)
            }


        // Tapping a row opens MineRepairDetailActivity with that row's entity in the extras under
        // "info".
        adapter.setOnItemClickListener { defQuickAdapter, view, position ->
            val data = defQuickAdapter.getItem(position) as MyRepairInfoEntity

            val intent = Intent(this.context, MineRepairDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("info", data)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Only views registered here trigger the child click listener below, so the image view is
        // added before that listener is set.
        adapter.addChildClickViewIds(R.id.iv_image)
        adapter.setOnItemChildClickListener { adapter, view, position ->

            val data = adapter.getItem(position) as MyRepairInfoEntity
            // For the image view, a dialog is given attr_FilesList when file_AttrList is not null;
            // otherwise a short toast appears.
            when (view.id) {
                R.id.iv_image -> {
                    if (data.file_AttrList != null) {
                        val fragment = DialogSeeFileFragment()
                        fragment.setFileList(data.attr_FilesList)
                        fragment.show(childFragmentManager, "")
                    } else
                        ToastUtils.showShort("暂无图片")
                }
            }
        }

        // The first page is requested only after loadService has been assigned above, because
        // loadData shows the loading layer on it.
        loadData()

        initSearch()
    }

    /**
     * Shows the loading layer and restarts the list from the first page with the current keyword.
     * The search button also uses this path.
     */
    override fun loadData() {
        showLoading(loadService)
        viewModel.getPersonRepair(true, keyword)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
