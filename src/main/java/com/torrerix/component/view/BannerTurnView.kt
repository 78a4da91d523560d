/*
 * Shows a list of banner pages that the user steps through with two arrow buttons instead of
 * automatic paging. setDataListJson fills dataList from a JSON array. initView then wraps that
 * list in a BannerTurnAdapter, attaches it to the banner with a circle indicator and wires the two
 * buttons. The other state and JSON hooks do nothing.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.BannerTurnAdapter
import com.torrerix.component.data.BannerTurnViewData
import com.torrerix.component.databinding.ComponentViewBannerTurnBinding
import com.youth.banner.indicator.CircleIndicator

import unnamed.ImageLoader
import unnamed.StringCipherUtil

class BannerTurnView : JsonBaseView {
    constructor(context: Context) : this(context, null)

    val binding = ComponentViewBannerTurnBinding.inflate(LayoutInflater.from(context))
    private var dataList: MutableList<BannerTurnViewData> = mutableListOf()
    private lateinit var adapter: BannerTurnAdapter
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet){
        addView(binding.root)
    }

    override fun restoreState() {
    }

    override fun setDataJson(dataJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
        if(dataListJson.isNotBlank()){
            // The TypeToken carries the generic element type so Gson builds BannerTurnViewData
            // items; blank input leaves the previous list in place.
            val list = Gson().fromJson<MutableList<BannerTurnViewData>>(dataListJson, object : TypeToken<MutableList<BannerTurnViewData>>(){}.type)
            dataList = list
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun initView() {
        // The adapter takes the list held at this moment, so setDataListJson has to run before
        // initView for the pages to appear.
        adapter = BannerTurnAdapter(dataList, context)
        binding.banner.addBannerLifecycleObserver(this).setAdapter(adapter)
        binding.banner.setIndicator(CircleIndicator(context))
        // Looping is switched off and the banner stopped, so pages change only through the up and
        // back clicks below.
        binding.banner.isAutoLoop(false)
        binding.banner.stop()
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.back)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.up)

        binding.up.setOnClickListener {
            binding.banner.setCurrentItem(binding.banner.currentItem + 1)
        }
        binding.back.setOnClickListener {
            binding.banner.setCurrentItem(binding.banner.currentItem - 1)
        }
    }

    override fun onRelease() {
    }

    override fun saveState() {
    }
}
