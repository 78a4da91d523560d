package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import unnamed.ImageLoader

/** A banner widget of JSON pages: it turns through the images whose urls its data list JSON holds. */
class JsonBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    val banner = Banner<String, BannerImageAdapter<String>>(context)
    private var imageUrls: List<String> = emptyList()

    init {
        addView(banner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {}

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            imageUrls = Gson().fromJson(dataListJson, object : TypeToken<List<String>>() {}.type)
        }
    }

    override fun initView() {
        banner.addBannerLifecycleObserver(this)
            .setAdapter(object : BannerImageAdapter<String>(imageUrls) {
                override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                    ImageLoader.with(holder.imageView).load(data).into(holder.imageView)
                }
            })
            .setIndicator(CircleIndicator(context))
    }
}
