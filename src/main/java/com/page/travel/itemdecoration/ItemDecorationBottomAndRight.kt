package com.page.travel.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [right] px after each cell but the last of a row and [bottom] px under each row of a [spanCount] grid. */
class ItemDecorationBottomAndRight(
    private val right: Int,
    private val bottom: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.right = if (position % spanCount == spanCount - 1) 0 else right
        outRect.bottom = bottom
    }
}
