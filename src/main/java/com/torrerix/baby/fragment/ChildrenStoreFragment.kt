/*
 * Lists children's stories vertically and opens a detail dialog for the tapped one. The stories
 * and the widget data are read lazily from the arguments, then handed to the adapter, and the
 * widget's theme color goes to both the adapter and each dialog.
 */
package com.torrerix.baby.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.baby.adapter.ChildrenStoreAdapter
import com.torrerix.baby.data.ChildrenStoreData
import com.torrerix.baby.databinding.BabyFragmentChildrenStoreBinding
import com.torrerix.baby.dialog.ChildrenDetailDialog
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.fragment.BaseFragment
import unnamed.StringCipherUtil

class ChildrenStoreFragment() : BaseFragment<BabyFragmentChildrenStoreBinding>() {

    // The stories and the widget's data go in the arguments, so that the fragment the system makes again keeps them
    constructor(dataList: List<ChildrenStoreData>, data: BaseJsonViewData) : this() {
        arguments = Bundle().apply { putSerializable(StringCipherUtil.encode(""), ArrayList(dataList) to data) }
    }

    /**
     * Read on first use, after the fragment has arguments, so the fragment must be built with the
     * two-argument constructor or requireArguments fails.
     */
    @Suppress("UNCHECKED_CAST")
    private val args by lazy { requireArguments().getSerializable(StringCipherUtil.encode("")) as Pair<List<ChildrenStoreData>, BaseJsonViewData> }
    private val dataList get() = args.first
    private val data get() = args.second

    /**
     * The adapter is made with the fragment, so getAdapter returns it even before the view exists.
     */
    private val adapter = ChildrenStoreAdapter()

    override fun inflateBinding(): BabyFragmentChildrenStoreBinding {
        return BabyFragmentChildrenStoreBinding.inflate(LayoutInflater.from(requireContext()))
    }

    fun getAdapter() = adapter

    private fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        // The position indexes dataList directly, which matches the rows because setList below
        // receives that same list.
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
