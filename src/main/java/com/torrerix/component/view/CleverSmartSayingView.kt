/*
 * Shows one saying at a time (idiom, origin, explanation and introduction) from a list fetched
 * through JsonViewModel, styled by colours and images from CleverSmartSayingViewData. setDataJson
 * supplies that styling, and initView applies it and shows the current item. Each click on the
 * control advances index. applyColors and showCurrentItem both start a fetch while the list is
 * empty, and the observer redraws once data arrives. saveState and restoreState keep index in
 * MmkvRegistry so the position can be restored.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.data.CleverSmartSayingShowData
import com.torrerix.component.data.CleverSmartSayingViewData
import com.torrerix.component.databinding.ComponentCleverSmartSayingViewBinding
import com.torrerix.component.viewmodel.JsonViewModel

import unnamed.ImageLoader
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

class CleverSmartSayingView : JsonBaseView {
    constructor(context: Context) : this(context, null)

    private val binding = ComponentCleverSmartSayingViewBinding.inflate(LayoutInflater.from(context))
    private var viewData: CleverSmartSayingViewData? = null
    private var showDataList: MutableList<CleverSmartSayingShowData> = arrayListOf()
    /**
     * Position in showDataList; it may exceed the list size after clicks or a restore, and
     * showCurrentItem wraps it to 0.
     */
    private var index = 0

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    override fun setDataJson(dataJson: String) {
        // There is no blank check here, so viewData can end up null; applyColors then falls back
        // through its ?: defaults.
        viewData = Gson().fromJson(dataJson, CleverSmartSayingViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun initView() {
        ImageLoader.with(context).load(StringCipherUtil.encode("")).into(binding.sayingBtmTitleImg)
        applyColors()
        showCurrentItem()
        binding.sayingControl.setOnClickListener {
            // Not bounded here: with three items, a click at index 2 gives 3, which
            // showCurrentItem resets to 0.
            index += 1
            showCurrentItem()
        }
    }

    override fun onRelease() {
    }

    override fun saveState() {
        MmkvRegistry.getInstance(context).putInt(StringCipherUtil.encode(""), index)
    }

    override fun restoreState() {
        // Defaults to 0 when saveState has never stored a value.
        index = MmkvRegistry.getInstance(context).getInt(StringCipherUtil.encode(""), 0)
    }

    private fun getHttpData() {
        val viewmodel: JsonViewModel = JsonViewModel()
        // The view itself is the lifecycle owner. Showing only non-empty results keeps an empty
        // response from calling showCurrentItem, which would request again.
        viewmodel.getListData().observe(this) { data ->
            showDataList = data as MutableList<CleverSmartSayingShowData>
            if (showDataList.isNotEmpty()) showCurrentItem()
        }
        // Requests page 1 with 50 items, delivered into the same LiveData observed above.
        viewmodel.loadListData(StringCipherUtil.encode(""), 1, 50, CleverSmartSayingShowData::class.java, viewmodel.getListData())
    }

    private fun applyColors() {
        // Color.parseColor throws on a string it cannot read, so themeColor and docColor must be
        // valid colour strings.
        val themeColor = Color.parseColor(viewData?.themeColor ?: StringCipherUtil.encode(""))
        val sayContainerColor = Color.parseColor(viewData?.docColor ?: StringCipherUtil.encode(""))
        ImageLoader.with(context).load(viewData?.docImgUrl).into(binding.sayingTopDecorateImg)
        ImageLoader.with(context).load(viewData?.docImgUrl).into(binding.sayingBtmDecorateImg)
        ImageLoader.with(context).load(viewData?.titleImgUrl).into(binding.sayingTopTitleImg)
        binding.sayingTopTitleText.setTextColor(themeColor)
        binding.sayingTopTitleOut.setTextColor(themeColor)
        binding.sayingTopTitleExplain.setTextColor(themeColor)
        binding.sayingBtmTitleText.setTextColor(themeColor)
        binding.sayingControl.setTextColor(themeColor)
        binding.sayingContentContainer.setBackgroundColor(sayContainerColor)
        binding.sayingBtmContentContainer.setBackgroundColor(sayContainerColor)
        getHttpData()
    }

    private fun showCurrentItem() {
        // Lets a long introduction scroll inside its TextView.
        binding.sayingBtmContentText.movementMethod = ScrollingMovementMethod.getInstance()
        if (showDataList.isNotEmpty()){
            // Wrap around past the end of the list, including a stored index from a longer list
            if (index >= showDataList.size){index = 0}
            binding.sayingTopTitleText.text = showDataList[index].idiom
            binding.sayingTopTitleOutText.text = showDataList[index].origin
            binding.sayingTopTitleExplainText.text = showDataList[index].explanation
            binding.sayingBtmContentText.text = showDataList[index].introduction
        }else{
            getHttpData()
        }
    }
}
