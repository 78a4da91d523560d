// Stands in for the ad SDK's (com.yao.guang) web page fragment: a plain Fragment showing the SDK's web page layout
// (yg_sdk_web_fragment, which the app overrides with its own web view under the SDK's id), set up in initView.
package com.yao.guang.pack.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ju.lang.ad.R

open class YGSdkWebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.yg_sdk_web_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    open fun initView() {
    }

    fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)
}
