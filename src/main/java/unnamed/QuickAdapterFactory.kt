/*
 * By default, each call returns a new LoadMoreHelper that wraps the given adapter.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface QuickAdapterFactory{


    fun providerHelper(baseQuickAdapter: BaseQuickAdapter<*,*>): LoadMoreHelper {
        return LoadMoreHelper(baseQuickAdapter)
    }


}
