package com.torrerix.baby.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BabyPlanViewPageAdapter (
    fragmentActivity: FragmentActivity,
    private var fragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // 只需返回适配器中保存的 Fragment 列表中对应位置的 Fragment
        return fragmentList[position]
    }

    override fun getItemCount(): Int = fragmentList.size

    fun setFragmentList(fragmentList: List<Fragment>){
        this.fragmentList = fragmentList
        notifyDataSetChanged()
    }
}
