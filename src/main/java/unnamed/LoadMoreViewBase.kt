/*
 * Drives the footer of a load-more list by showing exactly one of four subclass-supplied views for
 * the current load status. Subclasses build the footer item in createItemView and return its
 * loading, complete, failed and end views from the holder. bindLoadMoreStatus takes each of those
 * views from the same holder and switches visibility so that only the one matching the status
 * stays visible.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreViewBase {
    private fun setViewVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden state views take up no space in the footer layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    abstract fun createItemView(parent: ViewGroup): View

    abstract fun getLoadingView(holder: BaseViewHolder): View

    abstract fun getLoadComplete(holder: BaseViewHolder): View

    abstract fun getLoadFailed(holder: BaseViewHolder): View

    abstract fun getLoadEndView(holder: BaseViewHolder): View

    open fun bindLoadMoreStatus(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        // Any status outside these four falls to the empty branch and keeps whatever visibility
        // the views already had.
        when (loadMoreStatus) {
            LoadMoreStatus.Loading -> {
                setViewVisible(getLoadingView(holder), true)
                setViewVisible(getLoadComplete(holder), false)
                setViewVisible(getLoadFailed(holder), false)
                setViewVisible(getLoadEndView(holder), false)
            }

            LoadMoreStatus.Complete -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadComplete(holder), true)
                setViewVisible(getLoadFailed(holder), false)
                setViewVisible(getLoadEndView(holder), false)
            }

            LoadMoreStatus.Fail -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadComplete(holder), false)
                setViewVisible(getLoadFailed(holder), true)
                setViewVisible(getLoadEndView(holder), false)
            }

            LoadMoreStatus.End -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadComplete(holder), false)
                setViewVisible(getLoadFailed(holder), false)
                setViewVisible(getLoadEndView(holder), true)
            }

            else -> {}
        }
    }
}
