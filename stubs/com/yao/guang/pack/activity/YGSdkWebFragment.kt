// Stands in for the ad SDK's (com.yao.guang) web page fragment: a plain Fragment whose view is set up in initView.
package com.yao.guang.pack.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

open class YGSdkWebFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    open fun initView() {
    }

    fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)
}
