/*
 * Shows a list of BabyMainData records in a vertical RecyclerView and keeps it in the default MMKV
 * store. onViewInflate loads the saved list, binds it to a BabyDevelop2Adapter, wires the add
 * button, then runs initData, which can swap the background, the add-button image and the adapter
 * theme based on a fragment argument. The add button starts BabyDevelopActivity for request 200,
 * and an OK result appends the returned record, saves the list and redraws it. The list is saved
 * again in onDestroy.
 */
package com.torrerix.baby.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.baby.activity.BabyDevelopActivity
import com.torrerix.baby.adapter.BabyDevelop2Adapter
import com.torrerix.baby.data.BabyMainData
import com.torrerix.baby.data.BabyMainDataList
import com.torrerix.baby.databinding.BabyFragmentBabyDevelopBinding
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.VerticalSpacingItemDecoration
import com.tencent.mmkv.MMKV

import unnamed.ImageLoader
import unnamed.StringCipherUtil

class BabyDevelop2Fragment : BaseFragment<BabyFragmentBabyDevelopBinding>() {
    /**
     * The same list instance is handed to the adapter and is only cleared and refilled here, so
     * the adapter always sees its changes once notified.
     */
    private var babyList = mutableListOf<BabyMainData>()
    private lateinit var adapter : BabyDevelop2Adapter
    /**
     * Background image address, which initData may replace before it is drawn again.
     */
    var imageUrl = StringCipherUtil.decrypt("")
    /**
     * Sent to BabyDevelopActivity as an extra, so a value set by initData changes what the add
     * screen receives.
     */
    var sourceImage = StringCipherUtil.decrypt("")

    override fun onViewInflate() {
        ImageLoader.with(requireContext().applicationContext).load(StringCipherUtil.decrypt("")).into(binding.theme)
        ImageLoader.with(requireContext().applicationContext).load(StringCipherUtil.decrypt("")).into(binding.titleButton)
        ImageLoader.with(requireContext().applicationContext).load(StringCipherUtil.decrypt("")).into(binding.babyAdd)
        // Draws the background with the initial imageUrl, and initData may redraw it with another
        // one.
        GlideUtils.refresh(requireContext(),binding.bg,imageUrl)

        val babyList = loadBabyList()
        // The local val shadows the field, so the `this.` prefix is needed. With nothing stored or
        // a null inner list, the field keeps its current contents.
        babyList?.babyList?.let { this.babyList.clear(); this.babyList.addAll(it) }

        // 初始化RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = BabyDevelop2Adapter(this.babyList, requireContext())
        binding.recyclerView.adapter = adapter

        // Ten is passed to the decoration as the gap between items.
        val spacingPx = 10 // 间距

        // 创建一个 ItemDecoration 实例
        val itemDecoration = VerticalSpacingItemDecoration(spacingPx,false)

        // 将 ItemDecoration 添加到 RecyclerView
        binding.recyclerView.addItemDecoration(itemDecoration)

        // 设置添加按钮点击事件
        binding.babyAdd.setOnClickListener {
            val intent = Intent(requireContext(), BabyDevelopActivity::class.java)
            intent.putExtra(StringCipherUtil.decrypt(""), sourceImage)
            // Request code 200 must match the check in onActivityResult, or the returned record is
            // ignored.
            startActivityForResult(intent, 200)
        }

        // This runs after the adapter is assigned because initData calls adapter.updateTheme, and
        // calling it earlier would hit an uninitialized lateinit.
        initData()
    }

    private fun initData() {
        // Falls back to an empty string when there are no arguments or the key is absent, and that
        // value then goes through the same comparison.
        val imageSourceId = arguments?.getString(StringCipherUtil.decrypt("")) ?: ""

        if (imageSourceId == StringCipherUtil.decrypt("")) {
            imageUrl = StringCipherUtil.decrypt("")
            GlideUtils.refresh(requireContext(),binding.bg,imageUrl)
            sourceImage = StringCipherUtil.decrypt("")
            ImageLoader.with(requireContext().applicationContext)
                .load(StringCipherUtil.decrypt(""))
                .into(binding.babyAdd)
            adapter.updateTheme(
                StringCipherUtil.decrypt(""),
                imageUrl,
                null
            )
        }
    }

    // 保存 babyList 到 MMKV
    fun saveBabyList(datalist: List<BabyMainData>) {
        val mmkv = MMKV.defaultMMKV()
        // The list is wrapped so that it can be stored as one parcelable under a single key,
        // replacing whatever was saved there before.
        val dataList = BabyMainDataList(datalist)
        Log.d(StringCipherUtil.decrypt(""),StringCipherUtil.decrypt("") + dataList)
        mmkv.encode(StringCipherUtil.decrypt(""), dataList)
    }

    // 从 MMKV 加载 babyList
    fun loadBabyList(): BabyMainDataList? {
        val mmkv = MMKV.defaultMMKV()
        // Returns null when nothing is stored under the key, and onViewInflate then leaves the
        // list unchanged.
        val datalist = mmkv.decodeParcelable(StringCipherUtil.decrypt(""), BabyMainDataList::class.java)
        Log.d(StringCipherUtil.decrypt(""),StringCipherUtil.decrypt("") + datalist)
        return datalist
    }

    override fun createBinding(): BabyFragmentBabyDevelopBinding {
        return BabyFragmentBabyDevelopBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 200 && resultCode == RESULT_OK){
            // A result without the expected extra throws instead of adding nothing.
            val baby = data?.getParcelableExtra<BabyMainData>(StringCipherUtil.decrypt("")) ?: throw NullPointerException(StringCipherUtil.decrypt(""))
            babyList.add(baby)
            Log.d(StringCipherUtil.decrypt(""),StringCipherUtil.decrypt("") + baby)
            // Saving right away keeps the new record even if onDestroy is never reached.
            saveBabyList(babyList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // The current list is written before the superclass tears the fragment down.
        saveBabyList(babyList)
        super.onDestroy()
    }
}
