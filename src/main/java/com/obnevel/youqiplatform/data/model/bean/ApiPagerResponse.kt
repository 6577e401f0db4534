/*
 * Carries one page of a paged list so callers can test it for items and for further pages.
 */
package com.obnevel.youqiplatform.data.model.bean

import java.io.Serializable

/**
 * One page of a list: its items, the 1-based page index, the page size and the total over all pages.
 */
data class ApiPagerResponse<T : List<*>>(
    val items: T,
    val pageIndex: Int,
    val pageSize: Int,
    val totalCount: Int
) : Serializable {
    /**
     * Counts only this page's items, not totalCount.
     */
    fun isEmpty() = items.isEmpty()

    /** More pages remain while the pages up to this one hold fewer rows than the total. */
    fun hasMore() = pageIndex * pageSize < totalCount
}
