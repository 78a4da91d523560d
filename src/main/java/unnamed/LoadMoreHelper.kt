/*
 * Drives the load-more row at the end of a BaseQuickAdapter: whether it is shown, its
 * LoadMoreStatus, and when the registered Task2 runs. onResult stores the task and turns enabled
 * on. loadMore, checkPreload and clicks on the row set status to Loading and run the task. The
 * caller then reports back with finishLoadMore, loadMoreEnd or loadMoreFail, each of which does
 * nothing unless canLoadMore holds. Each change to whether the row shows is matched by a
 * notifyItem call at loadMorePosition. checkScrollPosition checks after a delay whether the list
 * overflows the screen, and that result gates automatic preloading through shouldCheck.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class LoadMoreHelper(adapter: BaseQuickAdapter<*, *>) : ResultCallback {
    private val adapter: BaseQuickAdapter<*, *>
    /**
     * 是否允许加载更多。
     * 当此属性为[true]，并且加载数据有回调的时候，才会自动调用加载更多的界面；
     * 当此属性为[false]，或者加载数据没有回调，那么Adapter端就不会自动添加加载更多的界面。
     *
     * @see status
     */
    var enabled = false
        set(value) {
            // Compares canLoadMore before and after the change, so the row is inserted or removed
            // only when its visibility actually flips. For example, enabling with a listener and
            // non-empty data inserts the row and first resets status to Complete.
            val hasLoadMore = canLoadMore()
            field = value
            val newHasLoadMore = canLoadMore()
            if (hasLoadMore) {
                if (!newHasLoadMore) {
                    this.adapter.notifyItemRemoved(loadMorePosition)
                }
            } else {
                if (newHasLoadMore) {
                    status = LoadMoreStatus.Complete
                    this.adapter.notifyItemInserted(loadMorePosition)
                }
            }
        }
    /**
     * 当此属性为[true]，加载更多的状态为[LoadMoreStatus.End]时，点击加载更多的布局也会触发加载更多。
     */
    var loadMoreOnEnd = false
    /**
     * While this is null, canLoadMore returns false whatever enabled holds.
     */
    private var listener: Task2? = null
    /**
     * 为[true]时，不检查列表是否满一屏。
     */
    var skipNotify = false
    var status = LoadMoreStatus.Complete
        private set
    var loadMoreView = SdkProviderHolder.provider
    var isGone: Boolean = false
        private set
    var preloadEnabled: Boolean = true
    var preloadCount: Int = 1
        set(value) {
            // Only values above 1 are stored. Assigning 0 or 1 keeps the previous value, which
            // starts at 1.
            if (value > 1) {
                field = value
            }
        }
    /**
     * 是否允许自动预加载，列表不满一屏时为[false]。
     */
    private var shouldCheck: Boolean = true

    init {
        // Because skipNotify starts true, checkScrollPosition returns at once and shouldCheck
        // stays true until a caller clears skipNotify.
        skipNotify = true
        this.adapter = adapter
    }

    private fun findMaxPosition(positions: IntArray?): Int {
        // Returns -1 for a null or empty array; for example, [3, 7, -1] gives 7.
        var maxPosition = -1
        if (positions != null && positions.isNotEmpty()) {
            for (position in positions) {
                if (position > maxPosition) {
                    maxPosition = position
                }
            }
        }
        return maxPosition
    }

    private fun invokeListener() {
        listener?.execute()
    }

    private fun requestLoadMore() {
        // Sets Loading without a notify call. When the adapter has no RecyclerView, the null-aware
        // call yields null and the task runs at once on the calling thread.
        status = LoadMoreStatus.Loading
        val handled = adapter.recyclerViewOrNull?.post { invokeListener() }
        if (handled == null) {
            listener?.execute()
        }
    }

    @SensorsDataInstrumented
    private fun onLoadMoreClick(view: View?) {
        // Clicks while Loading are ignored, and End retries only when loadMoreOnEnd is set. The
        // tracking call runs for every click.
        if (status == LoadMoreStatus.Fail) {
            loadMore()
        } else if (status == LoadMoreStatus.Complete) {
            loadMore()
        } else if (loadMoreOnEnd && status == LoadMoreStatus.End) {
            loadMore()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    private fun isNotFullyVisible(llm: LinearLayoutManager): Boolean {
        // True when the last or the first item is not completely visible. For example, with 20
        // items and item 9 as the last fully visible one, 9 + 1 != 20 gives true.
        return llm.findLastCompletelyVisibleItemPosition() + 1 != adapter.itemCount || llm.findFirstCompletelyVisibleItemPosition() != 0
    }

    private fun checkLinearLayout(layoutManager: RecyclerView.LayoutManager) {
        // Turns shouldCheck back on only when the content overflows the screen. A list that fits
        // on one screen leaves it false, which stops checkPreload.
        if (isNotFullyVisible(layoutManager as LinearLayoutManager)) {
            shouldCheck = true
        }
    }

    private fun checkStaggeredLayout(layoutManager: RecyclerView.LayoutManager) {
        layoutManager as StaggeredGridLayoutManager
        val positions = IntArray(layoutManager.spanCount)
        layoutManager.findLastCompletelyVisibleItemPositions(positions)
        // Uses the largest last-visible position across all spans and does not check the first
        // row.
        if (findMaxPosition(positions) + 1 != adapter.itemCount) {
            shouldCheck = true
        }
    }

    /**
     * 已设置回调时，开启加载更多，并将状态重置为[LoadMoreStatus.Complete]。
     */
    fun loadMoreComplete() {
        if (listener != null) {
            // Setting enabled may insert the row through its setter before status is reset.
            enabled = true
            status = LoadMoreStatus.Complete
        }
    }

    /**
     * 当有数据加载更多的回调的时候，会调用此方法，并且设置[enabled]为[true]。
     *
     */
    override fun onResult(listener: Task2?) {
        this.listener = listener
        enabled = true
    }

    /**
     * 本次加载更多完成，刷新加载更多的布局，并检查列表是否满一屏。
     */
    fun finishLoadMore() {
        if (!canLoadMore()) {
            return
        }
        status = LoadMoreStatus.Complete
        adapter.notifyItemChanged(loadMorePosition)
        // Re-measures the screen fill, because the newly loaded data may still leave the list
        // shorter than one screen.
        checkScrollPosition()
    }

    /**
     * 给加载更多的布局添加点击事件
     *
     */
    fun bindClickListener(vh: BaseViewHolder) {
        // Must be called on the load-more view holder, or Fail and End give no way to retry by
        // tapping.
        vh.itemView.setOnClickListener { onLoadMoreClick(it) }
    }

    /**
     * 当前是否显示加载更多的布局
     *
     * @return [true] - 显示加载更多的布局；[false] - 不显示加载更多的布局。
     */
    fun canLoadMore(): Boolean {
        if (listener == null || !enabled) {
            return false
        }
        // For example, after loadMoreEnd(true) the status is End and isGone is true, so the row is
        // hidden.
        return if (status == LoadMoreStatus.End && isGone) {
            false
        } else {
            adapter.data.isNotEmpty()
        }
    }

    /**
     * 加载到底部，是否隐藏[加载更多]的布局
     *
     * @param gone 是否隐藏
     * - [true] -- 如果已经显示，那么现在要隐藏掉
     * - [false] -- 隐藏或者显示都可以，只用修改当前的状态
     */
    @JvmOverloads
    fun loadMoreEnd(gone: Boolean = false) {
        if (!canLoadMore()) {
            return
        }
        // isGone is set before the notify call, so canLoadMore is already false when the removal
        // is reported and the adapter's row count matches.
        isGone = gone
        status = LoadMoreStatus.End
        if (isGone) {
            adapter.notifyItemRemoved(loadMorePosition)
        } else {
            adapter.notifyItemChanged(loadMorePosition)
        }
    }

    /**
     * 加载数据失败
     */
    fun loadMoreFail() {
        if (!canLoadMore()) {
            return
        }
        status = LoadMoreStatus.Fail
        adapter.notifyItemChanged(loadMorePosition)
    }

    /**
     * 手动加载更多数据
     */
    fun loadMore() {
        // Guards against starting a second load. The notify call redraws the row in its loading
        // state before the task runs.
        if (status === LoadMoreStatus.Loading) {
            return
        }
        status = LoadMoreStatus.Loading
        adapter.notifyItemChanged(loadMorePosition)
        requestLoadMore()
    }

    /**
     * 滑动到距离末尾[preloadCount]以内的位置时，自动预加载
     */
    fun checkPreload(position: Int) {
        if (!preloadEnabled) return
        if (!canLoadMore()) return
        // For example, with an itemCount of 21 and preloadCount 1, only positions 20 and above
        // pass. The next check also rules out Fail and End, so neither retries automatically.
        if (position < adapter.itemCount - preloadCount) return
        if (status != LoadMoreStatus.Complete) return
        if (status == LoadMoreStatus.Loading) return
        if (!shouldCheck) return
        requestLoadMore()
    }

    /**
     * 当前是否正在加载更多
     * @return [true] - 正在加载更多；[false] - 加载更多已经结束。
     */
    fun isLoading(): Boolean {
        return status === LoadMoreStatus.Loading
    }

    /**
     * 列表不满一屏时，停止自动预加载
     */
    fun checkScrollPosition() {
        // Clears shouldCheck first. The layout is checked 50 ms later on the RecyclerView, and
        // only linear and staggered layout managers can set shouldCheck back to true.
        if (skipNotify) return
        shouldCheck = false
        val rv = adapter.recyclerViewOrNull ?: return
        val layoutManager = rv.layoutManager ?: return
        if (layoutManager is LinearLayoutManager) {
            rv.postDelayed({ checkLinearLayout(layoutManager) }, 50)
            return
        }
        if (layoutManager is StaggeredGridLayoutManager) {
            rv.postDelayed({ checkStaggeredLayout(layoutManager) }, 50)
            return
        }
    }

    /**
     * 加载更多界面的位置，相对于Adapter的整体位置
     *
     * @return [Int] - Adapter中加载更多的位置
     */
    val loadMorePosition: Int
        get() {
            // Returns -1 while the adapter shows its empty view. Otherwise, for example, 1 header,
            // 10 items and 0 footers give position 11.
            return if (adapter.hasEmptyView()) {
                -1
            } else adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount
        }
}
