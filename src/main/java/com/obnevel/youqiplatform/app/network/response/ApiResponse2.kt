package com.obnevel.youqiplatform.app.network.response

/**
 * One page of a list as the screens read it: whether the request succeeded and its message, whether it
 * was a refresh (page 1), whether the page is empty, whether more pages remain, whether the first page
 * is empty, and the rows.
 */
class ApiResponse2<T>(
    val isSuccess: Boolean,
    val errMessage: String?,
    val isRefresh: Boolean,
    val isEmpty: Boolean,
    val hasMore: Boolean,
    val isFirstEmpty: Boolean,
    val listData: ArrayList<T>
)
