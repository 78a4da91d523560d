/*
 * Shows a title, a link label and a horizontal strip of image items, all filled from JSON, and
 * opens a URL when an item or the link is tapped. setDataJson and setDataListJson parse Gson
 * payloads into styleData and dataList, and render reads them. render first wires the horizontal
 * layout manager, the adapter and both click handlers in setupRecyclerView, then fills the text
 * and hands the list to the adapter in bindTitle. The JSON setters therefore have to run before
 * render, because the list only reaches the adapter during render.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.HorizontalImgStyle1Adapter
import com.torrerix.component.data.HorizontalImgStyle1Data
import com.torrerix.component.data.HorizontalStyle1Data
import com.torrerix.component.databinding.ComponentViewHorizontalImageBinding
import unnamed.StringCipherUtil
import unnamed.UrlRouter

@Suppress("UNUSED")
class HorizontalImgStyle1View @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
) : JsonBaseView(context, attributeSet) {

    /**
     * Inflated without a parent, so init has to add the root as a child or nothing is shown.
     */
    val binding = ComponentViewHorizontalImageBinding.inflate(LayoutInflater.from(context))
    private var dataList: List<HorizontalImgStyle1Data> = arrayListOf()
    private var styleData: HorizontalStyle1Data = HorizontalStyle1Data()
    private val adapter = HorizontalImgStyle1Adapter()

    init {
        addView(binding.root)
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun onRecycle() {
    }

    private fun bindTitle() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would abort render before the list is bound.
        binding.titleText.setTextColor(Color.parseColor(StringCipherUtil.decode("")))
        binding.titleText.textSize = 16f
        binding.linkText.text = StringCipherUtil.decode("")
        binding.titleText.text = styleData.title
        // An empty list skips setList, so the adapter keeps whatever items it already held.
        if (dataList.isNotEmpty()) {
            adapter.setList(dataList)
        }
    }

    private fun setupRecyclerView() {

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // pos indexes dataList, so a tap maps to the right item only while dataList is the list
        // last passed to the adapter.
        adapter.setOnItemClickListener { _, _, pos ->
            val jumpUrl = dataList[pos].jumpUrl
            if (!jumpUrl.isNullOrBlank()) {
                UrlRouter.openUrl(context, jumpUrl)
            }
        }
        binding.linkText.setOnClickListener {
            val jumpUrl = styleData.jumpUrl
            if (!jumpUrl.isNullOrBlank()) {
                UrlRouter.openUrl(context, styleData.jumpUrl!!)
            }
        }
    }

    /**
     * Calling render again replaces the adapter's click listener and the link's click listener
     * rather than adding more.
     */
    override fun render() {
        setupRecyclerView()
        bindTitle()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous styleData, while malformed JSON makes Gson throw
        // JsonSyntaxException.
        dataJson.takeIf { it.isNotBlank() }?.let {
            styleData = Gson().fromJson(it, HorizontalStyle1Data::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
        dataListJson.takeIf { it.isNotBlank() }?.let {
            // The anonymous TypeToken keeps the element type, so Gson builds
            // HorizontalImgStyle1Data objects and not maps. Blank input keeps the previous list.
            dataList = Gson().fromJson(dataListJson, object : TypeToken<List<HorizontalImgStyle1Data>>() {}.type)
        }
    }
}
