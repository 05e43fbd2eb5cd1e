/*
 * Detects when a RecyclerView with a LinearLayoutManager is scrolled near its last item and
 * requests the next page, exposing that as an RxJava Observable. onScrolled reads the visible and
 * total item counts and passes them to onScroll. onScroll keeps paging state across calls: a
 * loading flag is set when a page is requested and cleared once the item count grows. A shrinking
 * item count is treated as a reset back to the starting page.
 */
package com.k.telecom.tools

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class EndlessScrollListener(
    val onLoadMore: (currentPage: Int, totalItemsCount: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private var visibleThreshold = 0

    private var currentPage = 0

    private var previousTotalItemCount = 0

    private var loading = true

    private var startingPageIndex = 0


    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0
    private var visibleItemCount: Int = 0

    private fun onScroll(
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        // Fewer items than last seen means the list was replaced, so paging restarts; an empty
        // list keeps waiting for data before requesting more.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex
            this.previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }

        if (loading) {
            // Growth of the item count means the requested page has arrived.
            if (totalItemCount > previousTotalItemCount) {
                loading = false
                previousTotalItemCount = totalItemCount
                currentPage++
            }
        }
        // With threshold 0, 20 items and 5 visible, a request fires once the first visible
        // position reaches 15.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            previousTotalItemCount++

            onLoadMore(currentPage + 1, totalItemCount)
            loading = true
        }
    }

    override fun onScrolled(mRecyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(mRecyclerView, dx, dy)
        // The RecyclerView needs a LinearLayoutManager or a subclass: a missing one fails the !!
        // below, and another type fails this cast.
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager?

        visibleItemCount = mRecyclerView.childCount
        totalItemCount = layoutManager!!.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        onScroll(firstVisibleItem, visibleItemCount, totalItemCount)
    }
}

/**
 * Each subscription adds its own listener and emits LoadMore on every page request; disposing
 * removes that listener, after which isDisposed reports true.
 */
fun RecyclerView.loadMore(): Observable<LoadMore> {
    return Observable.create { emitter ->
        var ref: EndlessScrollListener? = EndlessScrollListener(onLoadMore = { currentPage, totalItemsCount ->
            emitter.onNext(LoadMore)
        })
        this.addOnScrollListener(ref!!)
        emitter.setDisposable(object : Disposable {

            override fun isDisposed() = ref == null

            override fun dispose() {
                ref?.let {
                    removeOnScrollListener(it)
                    ref = null
                }
            }
        })
    }
}
