/*
 * Shows three images, each with its own link, taken from one JSON object. setDataJson parses the
 * object into data. initView attaches the inflated layout, makes each image open its link through
 * UrlRouter and loads each URL into its image with ImageLoader. Because data is lateinit,
 * setDataJson must run before initView; otherwise reading data throws
 * UninitializedPropertyAccessException.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.ThreeImgEntryViewData
import com.torrerix.component.databinding.ComponentViewThreeImgEntryBinding
import unnamed.ImageLoader
import unnamed.UrlRouter

/**
 * 三张图片入口
 */
class ThreeImgEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, so any layout params on the XML root are dropped; the root is
     * attached with addView in initView.
     */
    private val binding = ComponentViewThreeImgEntryBinding.inflate(
        LayoutInflater.from(context)
    )

    private lateinit var data: ThreeImgEntryViewData

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        val data = Gson().fromJson(dataJson, ThreeImgEntryViewData::class.java)
        this.data = data
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        addView(binding.root)
        binding.img1.setOnClickListener {
            // The lambdas read data when they are clicked, so a later setDataJson changes the
            // targets without new listeners.
            UrlRouter.openUrl(context, data.jumpLink1)
        }
        binding.img2.setOnClickListener {
            UrlRouter.openUrl(context, data.jumpLink2)
        }
        binding.img3.setOnClickListener {
            UrlRouter.openUrl(context, data.jumpLink3)
        }
        ImageLoader.with(context).load(data.img1Url).into(binding.img1)
        ImageLoader.with(context).load(data.img2Url).into(binding.img2)
        ImageLoader.with(context).load(data.img3Url).into(binding.img3)
    }

    override fun onReset() {

    }

    override fun onRecycle() {

    }

    override fun onRelease() {

    }
}
