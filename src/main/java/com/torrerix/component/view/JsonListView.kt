package com.torrerix.component.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.const_.JsonListType
import com.torrerix.component.jsonview.bean.WidgetBean
import unnamed.WidgetViewBuilder

/**
 * A list widget of JSON pages: its data list JSON holds one JSON widget per item, which
 * WidgetViewBuilder builds; the items lie in a vertical or horizontal list or a grid ([setListType]),
 * [setItemSpacing] px apart.
 */
class JsonListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    val recyclerView = RecyclerView(context)
    private var items: List<WidgetBean> = emptyList()
    private var listType = JsonListType.VERTICAL
    private var itemSpacing = 0

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        arrange()
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = items.size

            // each item is its own widget tree, so each position gets its own view
            override fun getItemViewType(position: Int): Int = position

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    WidgetViewBuilder.createView(parent.context, items[viewType], parent) ?: View(parent.context)
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
    }

    fun setListType(type: JsonListType) {
        listType = type
        arrange()
    }

    fun setItemSpacing(spacing: Int) {
        itemSpacing = spacing
        arrange()
    }

    private fun arrange() {
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        when (listType) {
            JsonListType.VERTICAL -> {
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.addItemDecoration(VerticalSpacingItemDecoration(itemSpacing, false))
            }
            JsonListType.HORIZONTAL -> {
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        if (parent.getChildAdapterPosition(view) > 0) outRect.left = itemSpacing
                    }
                })
            }
            JsonListType.GRID, JsonListType.GRID_FOUR_COLUMN -> {
                val spanCount = if (listType == JsonListType.GRID) 3 else 4
                recyclerView.layoutManager = GridLayoutManager(context, spanCount)
                recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, itemSpacing, itemSpacing, false))
            }
        }
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {}

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            items = Gson().fromJson(dataListJson, object : TypeToken<List<WidgetBean>>() {}.type)
            // set again, not notified: the holders built for the old items (view type = position) are dropped
            recyclerView.adapter = recyclerView.adapter
        }
    }
}
