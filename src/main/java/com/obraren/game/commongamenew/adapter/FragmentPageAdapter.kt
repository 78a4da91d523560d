/*
 * Serves a ViewPager2 from a fixed list of already-built fragments: the page count is the list
 * size, and each position returns the list element at that index.
 */
package com.obraren.game.commongamenew.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPageAdapter(fragment: FragmentManager, lifecycle: Lifecycle, fragmentList: List<Fragment>
) : FragmentStateAdapter(fragment, lifecycle) {

    private val fragments: List<Fragment>

    init {
        fragments = fragmentList
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Position must lie in 0 until the list size.
        return fragments[position]
    }
}
