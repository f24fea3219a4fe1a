/*
 * Asks for the next page when a list stops scrolling near its end. The listener registers itself
 * on the RecyclerView and captures its layout manager at construction, so a manager set later is
 * not seen. Subclasses supply the loading and refreshing state, the next page id and the loading
 * action.
 */
package app.scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import strings.StringDecoder

abstract class PagingScrollListener(view: RecyclerView) : RecyclerView.OnScrollListener() {
    init {
        StringDecoder.decode(-1935920829230031L)
        view.addOnScrollListener(this)
    }

    private val layoutManager: RecyclerView.LayoutManager? = view.layoutManager

    private val prefetchDistance: Int = 2
    private val retryDelay: Long = 50L

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        StringDecoder.decode(-1935976663804879L)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return

        // Throws if the RecyclerView had no layout manager at construction.
        val visibleCount = layoutManager!!.childCount
        val totalCount = layoutManager!!.itemCount
        // For any other layout manager type, the first visible position counts as 0.
        val firstVisible = when (val manager = layoutManager) {
            is LinearLayoutManager -> manager.findFirstVisibleItemPosition()
            is GridLayoutManager -> manager.findFirstVisibleItemPosition()
            else -> 0
        }

        // No request is made while a refresh or a load is running.
        if (isRefreshing()) return
        if (isLoading()) return

        // For example, 10 visible items, first visible 38, prefetch 2 and a total of 50 give 50 >=
        // 50, so the next page loads.
        if (visibleCount + firstVisible + prefetchDistance >= totalCount) {
            loadNextPage(getNextPageId(), retryDelay)
        }
    }

    abstract fun loadNextPage(pageId: Long, retryDelay: Long)
    abstract fun isLoading(): Boolean
    abstract fun isRefreshing(): Boolean
    abstract fun getNextPageId(): Long
}
