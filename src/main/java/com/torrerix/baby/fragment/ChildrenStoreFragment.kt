package com.torrerix.baby.fragment

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.baby.adapter.ChildrenStoreAdapter
import com.torrerix.baby.data.ChildrenStoreData
import com.torrerix.baby.databinding.BabyFragmentChildrenStoreBinding
import com.torrerix.baby.dialog.ChildrenDetailDialog
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.fragment.BaseFragment

class ChildrenStoreFragment(
    private val dataList: List<ChildrenStoreData>,
    private val data: BaseJsonViewData
) : BaseFragment<BabyFragmentChildrenStoreBinding>() {

    private val adapter = ChildrenStoreAdapter()

    override fun inflateBinding(): BabyFragmentChildrenStoreBinding {
        return BabyFragmentChildrenStoreBinding.inflate(LayoutInflater.from(requireContext()))
    }

    fun getAdapter() = adapter

    private fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ChildrenDetailDialog(
                requireContext(),
                dataList[position],
                data.themeColor
            ) { }.show()
        }

        adapter.setList(dataList)
    }

    override fun onViewInflate() {
        initView()
        adapter.setColor(data.themeColor)
    }
}
