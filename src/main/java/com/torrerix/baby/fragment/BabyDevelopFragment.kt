/*
 * Shows saved BabyMainData records in a vertical RecyclerView backed by the default MMKV store.
 * onViewInflate draws the fixed background, loads the saved list into the shared babyList and
 * hands that list to a BabyDevelopAdapter. The add button starts BabyDevelopActivity without
 * extras for request 200. An OK result appends the returned record, saves the list and refreshes
 * the adapter, and onDestroy saves the list once more.
 */
package com.torrerix.baby.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.baby.activity.BabyDevelopActivity
import com.torrerix.baby.adapter.BabyDevelopAdapter
import com.torrerix.baby.data.BabyMainData
import com.torrerix.baby.data.BabyMainDataList
import com.torrerix.baby.databinding.BabyDevelopFragmentBinding
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.VerticalSpacingItemDecoration
import com.tencent.mmkv.MMKV

import unnamed.StringCipherUtil

class BabyDevelopFragment : BaseFragment<BabyDevelopFragmentBinding>() {
    /**
     * The adapter holds this same instance, so appending here and then notifying is enough to
     * update the screen.
     */
    private var babyList = mutableListOf<BabyMainData>()
    private lateinit var adapter : BabyDevelopAdapter
    val imageUrl = StringCipherUtil.decrypt("")

    override fun onViewInflate() {
        GlideUtils.refresh(requireContext(),binding.bg,imageUrl)
        val babyList = loadBabyList()
        // The `this.` prefix reaches the field past the shadowing local. A missing stored list
        // leaves the field as it is.
        babyList?.babyList?.let { this.babyList.clear(); this.babyList.addAll(it) }
        // 初始化RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the field's list reference, not a copy made here.
        adapter = BabyDevelopAdapter(this.babyList, requireContext())
        binding.recyclerView.adapter = adapter

        val spacingPx = 10 // 间距

        // 创建一个 ItemDecoration 实例
        val itemDecoration = VerticalSpacingItemDecoration(spacingPx,false)

        // 将 ItemDecoration 添加到 RecyclerView
        binding.recyclerView.addItemDecoration(itemDecoration)

        // 设置添加按钮点击事件
        binding.babyAdd.setOnClickListener {
            val intent = Intent(requireContext(), BabyDevelopActivity::class.java)
            // The request code 200 has to match the check in onActivityResult.
            startActivityForResult(intent, 200)
        }
    }

    // 保存 babyList 到 MMKV
    fun saveBabyList(datalist : List<BabyMainData>) {
        val mmkv = MMKV.defaultMMKV()
        // The whole list is stored as one wrapped parcelable, so each save overwrites the previous
        // one.
        val dataList = BabyMainDataList(datalist)
        Log.d(StringCipherUtil.decrypt(""),StringCipherUtil.decrypt("") + dataList)
        mmkv.encode(StringCipherUtil.decrypt(""), dataList)
    }

    // 从 MMKV 加载 babyList
    fun loadBabyList(): BabyMainDataList? {
        val mmkv = MMKV.defaultMMKV()
        // This is null when the key holds nothing, which happens on first use.
        val datalist = mmkv.decodeParcelable(StringCipherUtil.decrypt(""), BabyMainDataList::class.java)
        Log.d(StringCipherUtil.decrypt(""),StringCipherUtil.decrypt("") + datalist)
        return datalist
    }

    override fun createBinding(): BabyDevelopFragmentBinding {
        return BabyDevelopFragmentBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 200 && resultCode == RESULT_OK){
            // If the result lacks the record extra, this throws and nothing is added.
            val baby = data?.getParcelableExtra<BabyMainData>(StringCipherUtil.decrypt("")) ?: throw NullPointerException(StringCipherUtil.decrypt(""))
            babyList.add(baby)
            Log.d(StringCipherUtil.decrypt(""),StringCipherUtil.decrypt("") + baby)
            // The list is saved immediately so that the new record is kept even without a later
            // onDestroy.
            saveBabyList(babyList)
            // A full refresh redraws every row, although only one row was appended at the end.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // This saves before calling the superclass so the final list is kept.
        saveBabyList(babyList)
        super.onDestroy()
    }


}
