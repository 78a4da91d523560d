/*
 * Serves a caller-supplied list of fragments to a ViewPager2, one page per list entry, and lets
 * the whole list be swapped at runtime.
 */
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

    // 以 Fragment 本身作为 id，换了列表后 ViewPager2 才会换上新的 Fragment
    override fun getItemId(position: Int): Long = fragmentList[position].hashCode().toLong()

    /**
     * Must agree with getItemId: after a data change, FragmentStateAdapter keeps only the
     * fragments whose id this still reports as present.
     */
    override fun containsItem(itemId: Long): Boolean = fragmentList.any { it.hashCode().toLong() == itemId }

    fun setFragmentList(fragmentList: List<Fragment>){
        this.fragmentList = fragmentList
        notifyDataSetChanged()
    }
}
