package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface QuickAdapterFactory{


    fun providerHelper(baseQuickAdapter: BaseQuickAdapter<*,*>): AdapterHelper {
        return AdapterHelper(baseQuickAdapter)
    }


}
