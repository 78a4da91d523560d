/*
 * Shows a store of children's entries as a full list with three tabs that switch to filtered
 * pages. setDataJson and setDataListJson must run before render, because render reads data and
 * storeList once: initViews wires the tab strip and the pager, then loadData draws the background,
 * builds the three group pages and adds the unfiltered list fragment. Tabs and pager pages share
 * positions 0 to 2. Tapping a tab swaps between the pager and the full list through child-fragment
 * hide/show transactions on the host fragment.
 */
package com.torrerix.baby.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.baby.R
import com.torrerix.baby.adapter.ChildrenItemTabAdapter
import com.torrerix.baby.data.ChildrenStoreData
import com.torrerix.baby.databinding.BabyViewChildrenStoreBinding
import com.torrerix.baby.fragment.ChildrenStoreFragment
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import unnamed.StepViewRenderer
import unnamed.StringCipherUtil

class ChildrenStoreView : JsonBaseView {
    /**
     * Holds the unfiltered list fragment that tab taps hide or show; it is assigned only in
     * showFragment, which render runs after initViews.
     */
    private lateinit var fragment: ChildrenStoreFragment
    val binding = BabyViewChildrenStoreBinding.inflate(LayoutInflater.from(context))
    /**
     * Replaced wholesale by setDataListJson; buildFragments groups it and showFragment shows it
     * unfiltered.
     */
    private var storeList: MutableList<ChildrenStoreData> = ArrayList()
    /**
     * One title per group built in buildFragments, so tab i lines up with pager page i.
     */
    private val tabTitles = mutableListOf(StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode(""))
    var data = BaseJsonViewData()
    val adapter = ChildrenItemTabAdapter()
    /**
     * Filled by buildFragments; the pager adapter returns the fragment at the page's index.
     */
    private val fragments: MutableList<ChildrenStoreFragment> = ArrayList()


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    private fun initViews() {

        binding.tabRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.tabRecycler.adapter = adapter
        adapter.setList(tabTitles)
        // A tap on a different tab shows the pager at that page and hides the full list; a tap on
        // the selected tab hides the pager and shows the full list again.
        adapter.setOnItemClickListener { _, _, position ->
            if (position != adapter.getSelectedPosition()) {
                adapter.setSelectedPosition(position)
                binding.viewPager.setCurrentItem(position, true)
                binding.viewPager.visibility = View.VISIBLE
                val manager = hostFragment().childFragmentManager.beginTransaction()
                manager.hide(fragment).commitAllowingStateLoss()
            } else {
                // Tapping the selected tab again returns to the full list
                binding.viewPager.visibility = View.GONE
                // -1 means no tab is selected, so the next tap on any tab takes the first branch.
                adapter.setSelectedPosition(-1)
                val manager = hostFragment().childFragmentManager.beginTransaction()
                manager.show(fragment).commitAllowingStateLoss()
            }

        }
        val fragmentAdapter = object : FragmentStateAdapter(getFragmentActivity()) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }

        }
        binding.viewPager.adapter = fragmentAdapter
        // Keeps the highlighted tab in step when the user swipes between pages rather than
        // tapping.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                adapter.setSelectedPosition(position)
            }
        })

    }

    /**
     * Sorts storeList into three groups and creates one fragment per group, all sharing the same
     * data.
     */
    private fun buildFragments() {
        // Group entries: 0 = with pinyin, 1 = with age and rhythm, 2 = the rest
        val tempList = mutableMapOf<Int, MutableList<ChildrenStoreData>>()
        storeList.forEach {
            // Checks run in order, so an entry with both pinyin and ageAndRhythm goes to group 0;
            // blank pinyin "  " with ageAndRhythm "x" goes to group 1.
            val type = when {
                !it.pinyin.isNullOrBlank() -> 0
                !it.ageAndRhythm.isNullOrBlank() -> 1
                else -> 2
            }

            val list = tempList[type]
            if (list == null) {
                tempList[type] = mutableListOf(it)
            } else {
                list.add(it)
            }

        }
        // All three fragments are added even for empty groups, so the page count stays equal to
        // the tab count; each call appends three more.
        fragments.add(ChildrenStoreFragment(tempList[0] ?: mutableListOf(), data))
        fragments.add(ChildrenStoreFragment(tempList[1] ?: mutableListOf(), data))
        fragments.add(ChildrenStoreFragment(tempList[2] ?: mutableListOf(), data))

    }

    private fun loadData() {
        // The background is drawn before the fragments are built.
        StepViewRenderer.render(data, binding.background)
        buildFragments()
        showFragment()
    }

    private fun showFragment() {
        // The full list starts visible and the pager hidden, so no group is shown until a tab is
        // tapped.
        fragment = ChildrenStoreFragment(storeList, data)
        val manager = hostFragment().childFragmentManager.beginTransaction()
        manager.add(R.id.container, fragment).commitAllowingStateLoss()
        binding.viewPager.visibility = View.GONE
    }

    override fun render() {
        initViews()
        loadData()
    }

    override fun reset() {
    }

    override fun recycle() {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * Blank input keeps the previous data.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    /**
     * Blank input keeps the previous list.
     */
    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            val type = object : TypeToken<MutableList<ChildrenStoreData>>() {}.type
            storeList = Gson().fromJson(dataListJson, type)
        }
    }

    override fun release() {
    }
}
