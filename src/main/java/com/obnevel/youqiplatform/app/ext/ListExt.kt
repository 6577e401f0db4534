/*
 * Helpers that wire up a list screen: the SwipeRecyclerView's layout, adapter and load-more
 * footer, the pull-to-refresh colour, and the LoadSir layers over the content. loadListData takes
 * each page the view model delivers and always ends the refresh spinner first. It then chooses
 * among replacing rows, appending them, the empty layer, the error layer, and the footer's error.
 */
package com.obnevel.youqiplatform.app.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.obnevel.youqiplatform.app.network.response.ApiResponse2
import com.obnevel.youqiplatform.app.util.AppPrefs
import com.obnevel.youqiplatform.app.weight.loadCallBack.EmptyCallback
import com.obnevel.youqiplatform.app.weight.loadCallBack.ErrorCallback
import com.obnevel.youqiplatform.app.weight.loadCallBack.LoadingCallback
import com.yanzhenjie.recyclerview.SwipeRecyclerView

fun SwipeRecyclerView.initRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>
): SwipeRecyclerView {
    this.layoutManager = layoutManager
    // Lets the list skip re-measuring itself when its rows change, which assumes the list's own
    // size does not depend on its contents.
    setHasFixedSize(true)
    this.adapter = adapter
    return this
}

/** The default footer, which loads the next page when the list reaches its end. */
fun SwipeRecyclerView.initLoadMore(loadMore: SwipeRecyclerView.LoadMoreListener) {
    useDefaultLoadMore()
    setLoadMoreListener(loadMore)
}

fun SwipeRefreshLayout.initRefresh(onRefresh: () -> Unit) {
    // The spinner takes the stored theme colour.
    setColorSchemeColors(AppPrefs.getThemeColor(context))
    setOnRefreshListener { onRefresh() }
}

/** Registers the view for the loading, empty and error layers; a tap on the empty or error layer retries. */
fun View.initLoadService(onRetry: () -> Unit): LoadService<Any> =
    LoadSir.getDefault().register(this) { onRetry() }

fun showLoading(loadService: LoadService<*>) = loadService.showCallback(LoadingCallback::class.java)

/**
 * Binds one page into the list: the first page replaces the rows, later pages append, an empty first page
 * shows the empty layer, a failed first page the error layer; the footer says whether more pages remain.
 */
fun <T> loadListData(
    data: ApiResponse2<T>,
    adapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    swipeRefresh: SwipeRefreshLayout
) {
    swipeRefresh.isRefreshing = false
    if (data.isSuccess) {
        // Tells the footer whether this page was empty and whether more pages remain.
        recyclerView.loadMoreFinish(data.isEmpty, data.hasMore)
        // For example, a successful page 1 with rows calls setList, page 3 calls addData, and page
        // 1 with no rows shows the empty layer instead.
        when {
            data.isFirstEmpty -> loadService.showCallback(EmptyCallback::class.java)
            data.isRefresh -> adapter.setList(data.listData)
            else -> adapter.addData(data.listData)
        }
    } else if (data.isRefresh) {
        loadService.showCallback(ErrorCallback::class.java)
    } else {
        // A later page that fails keeps the rows already shown and puts the message in the footer,
        // with code 0.
        recyclerView.loadMoreError(0, data.errMessage ?: "")
    }
}

/** Mode 0 shows rows without animation; mode n animates them with the n-th BaseQuickAdapter animation. */
fun setAdapterMode(adapter: BaseQuickAdapter<*, *>, mode: Int) {
    adapter.animationEnable = mode > 0
    // mode must not exceed the number of AnimationType values; mode 1 picks the first of them.
    if (mode > 0) adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[mode - 1])
}
