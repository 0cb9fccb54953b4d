/*
 * Holds one page of a paged query result: its records plus the total count, current page, page
 * size and page count. Records stays null until set.
 */
package cn.net.talnelin.common.http

class PagingData<T> {
    /**
     * data
     */
    var records: List<T>? = null
        set

    /**
     * 数据总数量
     */
    var total: Int = 0
        set

    /**
     * 当前页
     */
    var current: Int = 0
        set

    /**
     * 每页条数
     */
    var size: Int = 0
        set

    /**
     * 查询数量
     */
    var searchCount: String? = null
        set

    /**
     * 总页数
     */
    var pages: Int = 0
        set
}
