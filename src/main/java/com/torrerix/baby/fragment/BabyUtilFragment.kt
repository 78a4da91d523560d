/*
 * Builds a checklist screen from a JSON list in the app's assets. The unselected items go to
 * `recycler`, the selected ones to `secondRecycler`, and substring search hits to `thirdRecycler`.
 * Selections are kept in `savedItems` and persisted through `BabyUtilManager.saveBaseBookData`
 * after every change. Each tab button reparses the asset and splits it against `savedItems`, then
 * recomputes the progress bar. Item clicks and searches end by programmatically clicking the
 * current tab's button, so that rebuild is the single place where the three lists are brought back
 * in sync.
 */
package com.torrerix.baby.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.baby.adapter.BabyUtilAdapter
import com.torrerix.baby.data.BabyUtilData
import com.torrerix.baby.data.BabyUtilManager
import com.torrerix.baby.databinding.BabyUtilMianLayoutBinding
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import java.io.InputStreamReader
import unnamed.StringCipherUtil

class BabyUtilFragment : BaseFragment<BabyUtilMianLayoutBinding>() {
    /**
     * Image address loaded into the root view's background by `GlideUtils` at inflate time.
     */
    val imageUrl = StringCipherUtil.encode("")
    /**
     * Selected tab, set only by `updateTabColors` to 0, 3 or 4. Every click handler branches on it
     * to re-trigger the matching tab button; any other value makes those `when` blocks do nothing.
     */
    var currentMode = 0
    /**
     * Adapter for `recycler`, showing the items not yet in `savedItems`.
     */
    val listAdapter = BabyUtilAdapter()
    /**
     * Replaced with a fresh parse of the asset on every rebuild, then trimmed of the saved items,
     * so it holds unselected items between rebuilds.
     */
    var allItems = mutableListOf<BabyUtilData>()
    var savedItems = mutableListOf<BabyUtilData>() // 已选清单列表项

    // 已选清单 Adapter：用于 secondRecycler（已选清单）
    val chosenAdapter = BabyUtilAdapter()
    /**
     * Adapter for `thirdRecycler`. Its item count alone decides that view's visibility in
     * `updateEmptyState`.
     */
    val searchAdapter = BabyUtilAdapter()

    override fun inflateBinding(): BabyUtilMianLayoutBinding {
        return BabyUtilMianLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Order matters here: listeners are registered before the final two `performClick` calls,
     * which fill the adapters for the first time.
     */
    override fun onViewInflate() {
        // 加载图片
        GlideUtils.loadImage(requireContext(), binding.root, imageUrl)

        // 初始控制 thirdRecycler 的可见性
        updateEmptyState()

        // 加载数据
        val inputStream = requireContext().assets.open(StringCipherUtil.encode( ""))
        // Gson needs the `TypeToken` to build a `List<BabyUtilData>` rather than raw maps.
        val reader = InputStreamReader(inputStream)
        val gson = Gson()
        val listType = object : TypeToken<List<BabyUtilData>>() {}.type
        allItems = gson.fromJson(reader, listType)

        // 初始化已选清单（savedItems），并从 allItems 中移除已选项
        savedItems = BabyUtilManager.saveData
        // `removeAll` matches through `BabyUtilData` equality, so saved entries must compare equal
        // to freshly parsed ones to be excluded.
        val savedSet = savedItems.toSet()
        allItems.removeAll(savedSet)
        // Toggles the unselected list between GONE and VISIBLE.
        binding.cocosLayout.setOnClickListener {
            binding.recycler.visibility =
                if (binding.recycler.visibility == View.GONE) View.VISIBLE else View.GONE
        }
        // Uses INVISIBLE rather than GONE, so the selected list keeps its layout space while
        // hidden.
        binding.constraintLayout.setOnClickListener {
            binding.secondRecycler.visibility =
                if (binding.secondRecycler.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
        }

        // 第三个 RecyclerView（用于搜索结果）
        binding.thirdRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.thirdRecycler.adapter = searchAdapter
        // At this point search results are every unselected item. The search performed at the end
        // of this method replaces them.
        searchAdapter.setItems(allItems)

        // 设置已选清单（secondRecycler）的 Adapter
        binding.secondRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.secondRecycler.adapter = chosenAdapter

        // 设置 recycler：展示 allItems（未选项）
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = listAdapter
        listAdapter.setItems(allItems)

        // 列表项点击事件
        listAdapter.setOnItemClickListener { adapter, view, position ->
            if(!listAdapter.getItem(position).isChecked){
                // Only unchecked rows are added, which keeps a row from being appended to
                // `savedItems` twice by repeated taps.
                savedItems.add(listAdapter.getItem(position))
                BabyUtilManager.saveBaseBookData(savedItems)
                listAdapter.refreshItem(position)//刷新
                // Re-clicking the active tab reparses the asset and rebuilds all three lists with
                // the new selection. It also updates the progress bar.
                when (currentMode) {
                    0 -> binding.firstSubButton.performClick()//默认
                    3 -> binding.thirdSubButton.performClick()
                    4 -> binding.fourthSubButton.performClick()
                }
            }
        }
        // 已选清单点击事件
        chosenAdapter.setOnItemClickListener { adapter, view, position ->
            chosenAdapter.getItem(position).isChecked = false
            // The adapter holds copies made in the tab handlers, so removal from `savedItems`
            // depends on equality, not identity.
            val removeItem = chosenAdapter.getItem(position)
            savedItems.remove(removeItem)
            BabyUtilManager.saveBaseBookData(savedItems)
            // Removes the row from the chosen list right away. The tab click below then rebuilds
            // that list from `savedItems` anyway.
            chosenAdapter.removeItem(removeItem)       //将选中对象删除
            when (currentMode) {
                0 -> binding.firstSubButton.performClick()//默认
                3 -> binding.thirdSubButton.performClick()
                4 -> binding.fourthSubButton.performClick()
            }
        }
        // 搜索结果点击事件
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            if(!searchAdapter.getItem(position).isChecked){
                // Same selection path as the main list. In addition, the item is pushed into
                // `listAdapter`, although the following tab rebuild resets that adapter from
                // `allItems`.
                savedItems.add(searchAdapter.getItem(position))
                BabyUtilManager.saveBaseBookData(savedItems)
                val add = searchAdapter.getItem(position)
                searchAdapter.refreshItem(position)//刷新
                listAdapter.addItem(add)
                when (currentMode) {
                    0 -> binding.firstSubButton.performClick()//默认
                    3 -> binding.thirdSubButton.performClick()
                    4 -> binding.fourthSubButton.performClick()
                }
            }
        }
        // 搜索
        binding.searchButton.setOnClickListener { view ->
            val query = binding.searchEdit.text.toString()

            // Apart from which tab button is clicked at the end, the three branches run identical
            // steps: reload, split, set progress, filter by `query`, then switch visibility on
            // blank input.
            when (currentMode) {
                0 -> {
                    // Default 模式
                    val inputStream = requireContext().assets.open(StringCipherUtil.encode( ""))
                    val reader = InputStreamReader(inputStream)
                    val gson = Gson()
                    val listType = object : TypeToken<List<BabyUtilData>>() {}.type
                    // Reparsing gives a complete list again, because the previous rebuild removed
                    // saved items from `allItems`.
                    allItems = gson.fromJson(reader, listType)

                    // 从 allItems 中取出已选项
                    val savedSet2 = savedItems.toSet()
                    // Keeps only asset items present in `savedItems` and copies each one. Setting
                    // `isChecked` on the copies therefore leaves `allItems` untouched.
                    val dataList = allItems.filter { item ->
                        savedSet2.contains(item)
                    }.map { item ->
                        // 返回一个新的实例
                        BabyUtilData(
                            item = item.item,
                            isChecked = item.isChecked,
                            quantity = item.quantity,
                            unit = item.unit
                        )
                    }.toMutableList()
                    for (i in dataList){
                        i.isChecked=true
                    }
                    // Total is taken before saved items are removed and is forced to at least 1 to
                    // avoid division by zero. Example: 3 saved of 40 gives 300/40 = 7 after
                    // integer division.
                    var dataSize2 = allItems.size
                    dataSize2 = if (dataSize2 != 0) dataSize2 else 1
                    binding.progressBar.progress = dataList.size*100/dataSize2
                    chosenAdapter.setItems(dataList)
                    chosenAdapter.notifyDataSetChanged()  //刷新页面数据
                    // After this line `allItems` holds only unselected items, which is what the
                    // search below filters.
                    allItems.removeAll(savedSet2)
                    listAdapter.setItems(allItems)

                    // `contains` is case-sensitive. An empty query matches every remaining item.
                    val searchResult = allItems.filter { it.item.contains(query) }.toMutableList()
                    searchAdapter.setItems(searchResult)
                    // The tab click below ends in `updateEmptyState`, which sets `thirdRecycler`
                    // visibility again from the result count. That click also clears `searchEdit`
                    // through `updateTabColors`.
                    if(binding.searchEdit.text.isBlank()){
                        binding.thirdRecycler.visibility = View.GONE
                    } else {
                        binding.thirdRecycler.visibility = View.VISIBLE
                    }
                    binding.firstSubButton.performClick()//默认
                }
                3 -> {
                    // 清单模式
                    val inputStream = requireContext().assets.open(StringCipherUtil.encode( ""))
                    val reader = InputStreamReader(inputStream)
                    val gson = Gson()
                    val listType = object : TypeToken<List<BabyUtilData>>() {}.type
                    allItems = gson.fromJson(reader, listType)

                    // 从 allItems 中取出已选项
                    val savedSet2 = savedItems.toSet()
                    val dataList = allItems.filter { item ->
                        savedSet2.contains(item)
                    }.map { item ->
                        // 返回一个新的实例
                        BabyUtilData(
                            item = item.item,
                            isChecked = item.isChecked,
                            quantity = item.quantity,
                            unit = item.unit
                        )
                    }.toMutableList()
                    for (i in dataList){
                        i.isChecked=true
                    }
                    var dataSize2 = allItems.size
                    dataSize2 = if (dataSize2 != 0) dataSize2 else 1
                    binding.progressBar.progress = dataList.size*100/dataSize2
                    chosenAdapter.setItems(dataList)
                    chosenAdapter.notifyDataSetChanged()  //刷新页面数据
                    allItems.removeAll(savedSet2)
                    listAdapter.setItems(allItems)

                    val searchResult = allItems.filter { it.item.contains(query) }.toMutableList()
                    searchAdapter.setItems(searchResult)
                    if(binding.searchEdit.text.isBlank()){
                        binding.thirdRecycler.visibility = View.GONE
                    } else {
                        binding.thirdRecycler.visibility = View.VISIBLE
                    }
                    // Keeps mode 3 selected while redoing the rebuild.
                    binding.thirdSubButton.performClick()//列表
                }
                4 -> {
                    // 收到模式
                    val inputStream = requireContext().assets.open(StringCipherUtil.encode( ""))
                    val reader = InputStreamReader(inputStream)
                    val gson = Gson()
                    val listType = object : TypeToken<List<BabyUtilData>>() {}.type
                    allItems = gson.fromJson(reader, listType)

                    // 从 allItems 中取出已选项
                    val savedSet2 = savedItems.toSet()
                    val dataList = allItems.filter { item ->
                        savedSet2.contains(item)
                    }.map { item ->
                        // 返回一个新的实例
                        BabyUtilData(
                            item = item.item,
                            isChecked = item.isChecked,
                            quantity = item.quantity,
                            unit = item.unit
                        )
                    }.toMutableList()
                    for (i in dataList){
                        i.isChecked=true
                    }
                    var dataSize2 = allItems.size
                    dataSize2 = if (dataSize2 != 0) dataSize2 else 1
                    binding.progressBar.progress = dataList.size*100/dataSize2
                    chosenAdapter.setItems(dataList)
                    chosenAdapter.notifyDataSetChanged()  //刷新页面数据
                    allItems.removeAll(savedSet2)
                    listAdapter.setItems(allItems)

                    val searchResult = allItems.filter { it.item.contains(query) }.toMutableList()
                    searchAdapter.setItems(searchResult)
                    if(binding.searchEdit.text.isBlank()){
                        binding.thirdRecycler.visibility = View.GONE
                    } else {
                        binding.thirdRecycler.visibility = View.VISIBLE
                    }
                    // Keeps mode 4 selected while redoing the rebuild.
                    binding.fourthSubButton.performClick()
                }
            }
        }

        // Default 模式按钮
        binding.firstSubButton.setOnClickListener { view ->
            updateTabColors(0)
            // `updateTabColors` (just above) has already set `currentMode` and cleared the search
            // text before the data is reloaded.
            val inputStream = requireContext().assets.open(StringCipherUtil.encode( ""))
            val reader = InputStreamReader(inputStream)
            val gson = Gson()
            val listType = object : TypeToken<List<BabyUtilData>>() {}.type
            allItems = gson.fromJson(reader, listType)

            // 从 allItems 中取出已选项
            val savedSet2 = savedItems.toSet()
            // The chosen list is rebuilt in asset order, not in the order items were selected.
            // Saved entries with no equal asset entry are not shown.
            val dataList = allItems.filter { item ->
                savedSet2.contains(item)
            }.map { item ->
                // 返回一个新的实例
                BabyUtilData(
                    item = item.item,
                    isChecked = item.isChecked,
                    quantity = item.quantity,
                    unit = item.unit
                )
            }.toMutableList()
            for (i in dataList){
                i.isChecked=true
            }
            // Progress is the percentage of asset items that are saved, from 0 to 100. Example: 10
            // saved of 40 gives 25.
            var dataSize = allItems.size
            dataSize = if (dataSize != 0) dataSize else 1
            binding.progressBar.progress = dataList.size*100/dataSize
            chosenAdapter.setItems(dataList)
            chosenAdapter.notifyDataSetChanged()  //刷新页面数据

            // Leaves `allItems` holding only unselected items for `listAdapter` and any later
            // search.
            allItems.removeAll(savedSet2)
            listAdapter.setItems(allItems)

            // The search results are left as they are, so this only hides `thirdRecycler` when the
            // last search found nothing.
            updateEmptyState()
        }

        // 清单 模式
        binding.thirdSubButton.setOnClickListener { view ->
            updateTabColors(3)
            // Same rebuild as the first tab button, with mode 3 recorded beforehand.
            val inputStream = requireContext().assets.open(StringCipherUtil.encode( ""))
            val reader = InputStreamReader(inputStream)
            val gson = Gson()
            val listType = object : TypeToken<List<BabyUtilData>>() {}.type
            allItems = gson.fromJson(reader, listType)

            // 从 allItems 中取出已选项
            val savedSet2 = savedItems.toSet()
            val dataList = allItems.filter { item ->
                savedSet2.contains(item)
            }.map { item ->
                // 返回一个新的实例
                BabyUtilData(
                    item = item.item,
                    isChecked = item.isChecked,
                    quantity = item.quantity,
                    unit = item.unit
                )
            }.toMutableList()
            for (i in dataList){
                i.isChecked=true
            }
            var dataSize3 = allItems.size
            dataSize3 = if (dataSize3 != 0) dataSize3 else 1
            binding.progressBar.progress = dataList.size*100/dataSize3
            chosenAdapter.setItems(dataList)
            chosenAdapter.notifyDataSetChanged()  //刷新页面数据
            allItems.removeAll(savedSet2)
            listAdapter.setItems(allItems)

            // Visibility again follows whatever `searchAdapter` currently holds.
            updateEmptyState()
        }

        // 收到 模式
        binding.fourthSubButton.setOnClickListener { view ->
            updateTabColors(4)
            // Same rebuild as the first tab button, with mode 4 recorded beforehand.
            val inputStream = requireContext().assets.open(StringCipherUtil.encode( ""))
            val reader = InputStreamReader(inputStream)
            val gson = Gson()
            val listType = object : TypeToken<List<BabyUtilData>>() {}.type
            allItems = gson.fromJson(reader, listType)

            // 从 allItems 中取出已选项
            val savedSet2 = savedItems.toSet()
            val dataList = allItems.filter { item ->
                savedSet2.contains(item)
            }.map { item ->
                // 返回一个新的实例
                BabyUtilData(
                    item = item.item,
                    isChecked = item.isChecked,
                    quantity = item.quantity,
                    unit = item.unit
                )
            }.toMutableList()
            for (i in dataList){
                i.isChecked=true
            }
            var dataSize4 = allItems.size
            dataSize4 = if (dataSize4 != 0) dataSize4 else 1
            // Same formula as the other tabs: saved count times 100 over the full asset size.
            binding.progressBar.progress = dataList.size *100/dataSize4

            chosenAdapter.setItems(dataList)
            chosenAdapter.notifyDataSetChanged()  //刷新页面数据
            allItems.removeAll(savedSet2)
            listAdapter.setItems(allItems)

            // Visibility again follows whatever `searchAdapter` currently holds.
            updateEmptyState()
        }

        // First real data load. It selects mode 3 and fills the chosen and unselected lists.
        binding.thirdSubButton.performClick()//列表
        // Runs the mode 3 search branch with the empty search text. That fills `searchAdapter` and
        // repeats the rebuild.
        binding.searchButton.performClick()
    }

    /**
     * 清空搜索框，切换按钮颜色并记录当前模式
     */
    private fun updateTabColors(selectedTab: Int) {
        // Clearing here means any search started from a tab click loses its text once it re-clicks
        // the tab.
        binding.searchEdit.setText("")
        // In each pair, `first` is the background color and `second` the text color.
        // `normalColors` is applied the same way to the unselected buttons.
        val selectedColors = Pair(Color.parseColor(StringCipherUtil.encode( "")), Color.parseColor(StringCipherUtil.encode( "")))
        val normalColors = Pair(Color.parseColor(StringCipherUtil.encode( "")), Color.parseColor(StringCipherUtil.encode( "")))
        // Values other than 0, 3 and 4 change no colors and leave `currentMode` unchanged.
        when (selectedTab) {
            0 -> {
                currentMode = 0
                binding.firstSubButton.setBackgroundColor(selectedColors.first)
                binding.firstSubButton.setTextColor(selectedColors.second)
                binding.thirdSubButton.setBackgroundColor(normalColors.first)
                binding.thirdSubButton.setTextColor(normalColors.second)
                binding.fourthSubButton.setBackgroundColor(normalColors.first)
                binding.fourthSubButton.setTextColor(normalColors.second)
            }
            3 -> {
                currentMode = 3
                binding.firstSubButton.setBackgroundColor(normalColors.first)
                binding.firstSubButton.setTextColor(normalColors.second)
                binding.thirdSubButton.setBackgroundColor(selectedColors.first)
                binding.thirdSubButton.setTextColor(selectedColors.second)
                binding.fourthSubButton.setBackgroundColor(normalColors.first)
                binding.fourthSubButton.setTextColor(normalColors.second)
            }
            4 -> {
                currentMode = 4
                binding.firstSubButton.setBackgroundColor(normalColors.first)
                binding.firstSubButton.setTextColor(normalColors.second)
                binding.thirdSubButton.setBackgroundColor(normalColors.first)
                binding.thirdSubButton.setTextColor(normalColors.second)
                binding.fourthSubButton.setBackgroundColor(selectedColors.first)
                binding.fourthSubButton.setTextColor(selectedColors.second)
            }
        }
    }

    /**
     * Called at startup before `searchAdapter` has items, which hides `thirdRecycler` at first.
     * After that it is called at the end of every tab rebuild.
     */
    fun updateEmptyState() {
        if (searchAdapter.getAllData().size == 0) {
            binding.thirdRecycler.visibility = View.GONE
        } else {
            binding.thirdRecycler.visibility = View.VISIBLE
        }
    }
}
